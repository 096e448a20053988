/*
 * Shows a basketball league standings table for one group and season, switches between table types
 * through a floating tab, and adds a footer with a promotion legend and ranking rules. initVM
 * reads the ids stored by newInstance and gets the view model; initView builds the list and the
 * tab; bindEvent wires the clicks and the result observer. Both initVM and initView must have run
 * before bindEvent and initData, because those use mPresenter, quickAdapter and the views.
 * initData, pull-to-refresh, error retry and tab selection each send a request. Each result comes
 * back through basketballListData, where the shared floatTabType picks the button label and
 * whether the footer is rebuilt.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.BasketBallExendBean;
import com.talvitia.sports.baselib.api.data.IntegralBasketballUseData;
import com.talvitia.sports.baselib.api.data.IntegralUseData;
import com.talvitia.sports.baselib.api.data.Promotion;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.utils.AnimUtils;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.MatchFloatTab;
import com.talvitia.sports.gsb.ui.y.activity.WActivity;
import com.talvitia.sports.gsb.ui.y.adapter.IntegralBasketAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibIntegralVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

//球库 篮球 联赛 积分榜
public class MatchLibBasketIntegralFragment extends BaseRefreshFragment {


    /**
     * Holds the table rows; its footer views are removed and optionally rebuilt on every
     * successful load.
     */
    private BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> quickAdapter;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout smartRefresh;
    private Button btnSelectedType;
    /**
     * Table type sent with each rank request; starts at 1 (all). Tab selection writes it, and the
     * result observer reads it to pick the label and decide on the footer.
     */
    private int floatTabType = 1;
    private int sportType ;
    private int delayMilli = 5000;
    private MatchFloatTab matchFloatTab;
    private String groupId;
    private String seasonId;
    private MatchLibIntegralVM mPresenter;
    protected LifecycleHandler lifecycleHandler;
    /**
     * Builds a footer with a legend list of promotion entries and a rules text, then attaches it
     * to the table; with a null or empty list it returns before adding anything, so the table has
     * no footer.
     */
    private void addFooterItem(List<Promotion> list) {

        if (list == null || list.size() == 0) return;
        View fview = View.inflate(mContext, R.layout.zq3, null);
        RecyclerView itemFView = fview.findViewById(R.id.s10);
        itemFView.setAdapter(new BaseQuickAdapter<Promotion, BaseViewHolder>(R.layout.zqh, list) {
            @Override
            protected void convert(BaseViewHolder helper, Promotion item, int position) {
                ImageView icon = helper.getView(R.id.s18);
                try {
                    // A malformed colour string makes parseColor throw; catching it leaves the
                    // icon untinted and still sets the entry's name below.
                    icon.setColorFilter(Color.parseColor(item.getPromotionColour()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.s1s, item.getPromotionCnName());
            }
        });

        TextView rulesText = fview.findViewById(R.id.s1a);
        TextView titleText = fview.findViewById(R.id.s1e);
        // Casts the host to WActivity, so the fragment throws ClassCastException if it is placed
        // in any other activity.
        titleText.setText(((WActivity) getActivity()).getNameCnTvText() + "赛制规则");
        // Each load of type 1 or 10 rebuilds the footer; removing the earlier observer first keeps
        // old observers from writing into detached footers' text views.
        mPresenter.basketBallExend.removeObservers(this);
        // LiveData hands a newly added observer its latest value while active, so a rebuilt footer
        // gets the last rules at once without a new request.
        mPresenter.basketBallExend.observe(this, new Observer<BasketBallExendBean>() {
            @Override
            public void onChanged(BasketBallExendBean basketBallExendBean) {
                String cnRankingRule=basketBallExendBean.getCnRankingRule();
                String enRankingRule=basketBallExendBean.getEnRankingRule();
                // An empty Chinese rule falls back to the English one, and a missing result
                // becomes an empty string before the HTML is parsed.
                String outRule=TextUtils.isEmpty(cnRankingRule)?enRankingRule:cnRankingRule;
                rulesText.setText(Html.fromHtml(outRule == null ? "" : outRule));
            }
        });
        quickAdapter.addFooterView(fview);
    }


    /**
     * Stores both ids in the arguments under the keys initVM reads back; the season id goes under
     * the "LEAGUE" key.
     */
    public static MatchLibBasketIntegralFragment newInstance(String groupId,String seasonId) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_GROUP_ID", groupId);
        args.putString("MATCH_LIB_LEAGUE_ID", seasonId);
        MatchLibBasketIntegralFragment fragment = new MatchLibBasketIntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8r;
    }

    private void setSuspendVisibility(boolean visible) {

        if (visible) {
            if (btnSelectedType.getVisibility() == View.VISIBLE) return;
            btnSelectedType.setAnimation(AnimationUtils.makeInAnimation(mContext, false));
            btnSelectedType.setVisibility(View.VISIBLE);
        } else {
            if (btnSelectedType.getVisibility() == View.GONE) return;
            btnSelectedType.setVisibility(View.GONE);
            btnSelectedType.setAnimation(AnimationUtils.makeOutAnimation(mContext, true));
        }
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefresh;
    }

    @Override
    protected void bindEvent() {

        btnSelectedType.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Ignores clicks that arrive while the button is hidden; otherwise it fades the
                // floating tab back in.
                if (btnSelectedType.getVisibility() == View.GONE) return;
                showMatchFloatTabs();
            }
        });

        /**
         * 浮动 选择 积分榜类型
         */
        matchFloatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnFloatTabSelectedListener() {
            @Override
            public void onTabSelected(String text, int code) {
                // Football codes map to types 1 to 5 and basketball codes to 1 to 3, so for
                // example basketball host gives 2, the same as football host. An unmatched code
                // leaves the type and label unchanged but still reloads.
                if (code == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    floatTabType = 1;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                } else if (code == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    floatTabType = 2;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                } else if (code == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    floatTabType = 3;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    floatTabType = 4;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    floatTabType = 5;
                    btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                } else if (code == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    floatTabType = 1;
                    btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                } else if (code == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    floatTabType = 2;
                    btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                } else if (code == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    floatTabType = 3;
                    btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                }
                // Shows full-page loading and refetches with the new type; the answer arrives in
                // the basketballListData observer below.
                showPageLoading();
                mPresenter.getBasketballTeamRank(groupId, seasonId, floatTabType);
            }
        });

        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {

                showPageLoading();
                // Retry calls loadData with the season, type and sportType, not the rank request
                // used elsewhere.
                mPresenter.loadData(seasonId, floatTabType, sportType);
            }
        });

        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    IntegralUseData.IntegralBean integralBean = (IntegralUseData.IntegralBean) adapter.getData().get(position);
                    if (integralBean == null) return;
                    if (TextUtils.isEmpty(integralBean.getTeamId())) return;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        mPresenter.basketballListData.observe(this, new Observer<Resource<IntegralBasketballUseData>>() {
            @Override
            public void onChanged(Resource<IntegralBasketballUseData> resource) {

                // Loading indicators and the refresh spinner are cleared before branching, so they
                // stop on success, empty data and error alike.
                hideDialogLoading();
                hidePageLoading();
                smartRefresh.finishRefresh();
                if (resource.isSuccess()) {
                    if (resource.getData() != null) {
                        // Rows are replaced and all footers dropped before one is maybe re-added,
                        // so footers never pile up across loads.
                        quickAdapter.setNewData(resource.getData().getIntegralList());
                        quickAdapter.removeAllFooterView();
                        // The label is reset from floatTabType, and only types 1 and 10 get the
                        // rules footer; for example type 2 shows the host label and the legend
                        // disappears.
                        if (floatTabType == 1) {
                            btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                            addFooterItem(resource.getData().getDesc());
                        } else if (floatTabType == 2) {
                            btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                        } else if (floatTabType == 3) {
                            btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                        } else if (floatTabType == 4) {
                            btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                        } else if (floatTabType == 5) {
                            btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                        } else if (floatTabType == 10) {
                            btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                            addFooterItem(resource.getData().getDesc());
                        } else if (floatTabType == 11) {
                            btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                        } else if (floatTabType == 12) {
                            btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                        }

                    } else {
                        // Only a null payload shows the empty page; a payload with an empty list
                        // still shows an empty table.
                        showPageEmpty("暂无数据~");
                    }
                } else {
                    showPageError(resource.getMessage());
                }
            }
        });
    }

    //=========================== android lifeCycle message ========================
    @Override
    protected void initData() {

        // Requests the rank for the current type and the season's extended info; the latter feeds
        // the rules text once a footer observer exists.
        showPageLoading();
        mPresenter.getBasketballTeamRank(groupId, seasonId, floatTabType);
        mPresenter.getBasketBallExtend(seasonId);
    }

    @Override
    public void initVM() {

        mPresenter = getViewModel(MatchLibIntegralVM.class);
        lifecycleHandler = new LifecycleHandler(this);
        // getArguments returns null if the fragment was not made through newInstance, and the
        // getString call would then throw NullPointerException.
        groupId=getArguments().getString("MATCH_LIB_GROUP_ID");
        seasonId=getArguments().getString("MATCH_LIB_LEAGUE_ID");
    }

    @Override
    protected void initView() {

        smartRefresh = (SmartRefreshLayout) findViewById(R.id.sah);
        initRefreshView();
        // Only pull-to-refresh is used; the table is loaded whole, with no paging.
        smartRefresh.setEnableLoadMore(false);
        placeholderView = (PlaceholderView) findViewById(R.id.l9);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.sa3);
        quickAdapter = getUseAdapter();
        recyclerView.setAdapter(quickAdapter);

        btnSelectedType = (Button) findViewById(R.id.sak);

        matchFloatTab = (MatchFloatTab) findViewById(R.id.sar);
        matchFloatTab.setSportType(2);

        showMatchFloatTabs();

        /**
         * 滚动时隐藏显示浮动标签
         */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Fades the floating tab out when a drag starts and back in once scrolling stops, so
            // it does not cover rows while the user scrolls.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        showMatchFloatTabs();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        AnimUtils.fadeOut(matchFloatTab, 100L, sportType);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {

        // Refresh refetches only the rank for the current type; the extended rules are not
        // requested again.
        showMatchFloatTabs();
        mPresenter.getBasketballTeamRank(groupId, seasonId, floatTabType);
    }


    /**
     * get use adapter
     */
    private BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> getUseAdapter() {

        // Starts with an empty list that later setNewData calls replace.
        return new IntegralBasketAdapter(new ArrayList<IntegralBasketballUseData.IntegralBean>(), getContext());
    }

    /**
     * 显示浮动按钮
     */
    private void showMatchFloatTabs() {
        // Fades the tab in over 400 ms; called at start-up, on idle scroll, on refresh and on
        // button click.
        AnimUtils.fadeIn(matchFloatTab, 400L);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


}

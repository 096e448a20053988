/*
 * Loads and shows a standings list for one season and sport, with a floating tab that picks which
 * standings category to request. getIntentData takes the season id from a WActivity host and the
 * sport type from the arguments. Every reload (first load, tab change, season event, error retry,
 * pull-to-refresh) passes the shared seasonId, floatTabType and sportType to
 * MatchLibIntegralVM.loadData. A single observer on listData turns each result into list rows, a
 * button label, an optional promotion-legend footer, or an empty or error page.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.talvitia.sports.baselib.api.data.IntegralUseData;
import com.talvitia.sports.baselib.api.data.MatchLibSeason;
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
import com.talvitia.sports.gsb.ui.y.adapter.IntegralAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MatchLibIntegralFragment extends BaseRefreshFragment {

    /**
     * Created in initVM and tied to this fragment's lifecycle.
     */
    protected LifecycleHandler lifecycleHandler;

    private SmartRefreshLayout smartRefresh;
    private PlaceholderView placeholderView;
    private MatchLibIntegralVM mPresenter;
    private BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> quickAdapter;


    /**
     * Starts as the WActivity host's season and is replaced only by season-select events that
     * carry a non-empty id.
     */
    private String seasonId;
    private int sportType;
    /**
     * Category code sent to loadData: 1 to 5 are the football categories and 10 to 12 the
     * basketball ones. It starts at 1, so the first load asks for football overall. The result
     * observer reads it to pick the button text and decide whether to add the footer.
     */
    private int floatTabType = 1;//浮动Tab选中的状态

    private Button btnSelectedType;
    private MatchFloatTab matchFloatTab;

    private int delayMilli = 5000;

    /**
     * Builds a footer holding a nested RecyclerView with one row per Promotion, showing a tinted
     * icon and the name. Null or empty data returns early, so no empty footer is added. The caller
     * clears footers first, so reloads never stack them.
     */
    private void addFooterItem(List<Promotion> data) {
        if (data == null || data.size() == 0) return;

        View inflate = View.inflate(mContext, R.layout.zq3, null);
        RecyclerView rv = inflate.findViewById(R.id.s10);
        BaseQuickAdapter sqAdapter = new BaseQuickAdapter<Promotion, BaseViewHolder>(R.layout.zqh, data) {
            @Override
            protected void convert(BaseViewHolder helper, Promotion item, int position) {
                ImageView img = helper.getView(R.id.s18);
                // Color.parseColor throws on a colour string it cannot parse. The catch keeps that
                // row: the icon stays untinted and the name is still set.
                try {
                    img.setColorFilter(Color.parseColor(item.getPromotionColour()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextView text = helper.getView(R.id.s1s);
                text.setText(item.getPromotionCnName());
            }
        };
        rv.setAdapter(sqAdapter);
        quickAdapter.addFooterView(inflate);

    }

    /**
     * 按运动项目类型实例化Fragment
     */
    public static MatchLibIntegralFragment newInstance(int sportType) {
        Bundle bundle = new Bundle();
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        MatchLibIntegralFragment fragment = new MatchLibIntegralFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 设置浮动按钮的动画和显示
    private void setSuspendVisibility(boolean isDown) {
        // Each branch returns early when the button already has the target visibility, so the
        // slide animation is not replayed.
        if (isDown) {
            // 如果已经是显示状态则不做反应
            if (btnSelectedType.getVisibility() == View.VISIBLE) {
                return;
            }
            // 显示浮动按钮并做相应的动画
            btnSelectedType.setAnimation(AnimationUtils.makeInAnimation(mContext, false));
            btnSelectedType.setVisibility(View.VISIBLE);
        } else {
            // 如果已经是隐藏状态则不做反应
            if (btnSelectedType.getVisibility() == View.GONE) {
                return;
            }
            // 隐藏浮动按钮并做相应的动画
            btnSelectedType.setVisibility(View.GONE);
            btnSelectedType.setAnimation(AnimationUtils.makeOutAnimation(mContext, true));
        }
    }

    @Override
    protected void bindEvent() {

        btnSelectedType.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A debounced click on a hidden button does nothing; otherwise it fades the tab
                // bar back in.
                if (btnSelectedType.getVisibility() == View.GONE) {
                    return;
                }
                showMatchFloatTabs();
            }
        });

        matchFloatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnFloatTabSelectedListener() {
            @Override
            public void onTabSelected(String label, int code) {

                // Maps the tab's MatchEnum code to the category code and button text, for example
                // MATCH_BASKETBALL_HOST gives 11. A code with no match keeps the previous
                // floatTabType and label, but the reload below still runs.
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
                    floatTabType = 10;
                    btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                } else if (code == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    floatTabType = 11;
                    btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                } else if (code == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    floatTabType = 12;
                    btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                }
                showPageLoading();
                mPresenter.loadData(seasonId, floatTabType, sportType);
            }
        });

        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Retry from the error page repeats the last request with the current season,
                // category and sport.
                showPageLoading();
                mPresenter.loadData(seasonId, floatTabType, sportType);
            }
        });
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    IntegralUseData.IntegralBean bean = (IntegralUseData.IntegralBean) adapter.getData().get(position);
                    if (bean != null) {
                        TextUtils.isEmpty(bean.getTeamId());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason event) {
                Log.d("打印赛季选择器消息分发", "收到消息6");
                // A null event or an empty season id keeps the current season and skips the
                // reload.
                if (event == null || TextUtils.isEmpty(event.getSeasonId())) {

                } else {
                    // The new season is loaded with the current category, so the tab selection
                    // survives a season change.
                    seasonId = event.getSeasonId();
                    showPageLoading();
                    mPresenter.loadData(seasonId, floatTabType, sportType);
                }
            }
        });

        // Handles every load. Loading and refresh indicators are stopped before any branch, so
        // they end on success, empty and error alike.
        mPresenter.listData.observe(this, rankData -> {
            hidePageLoading();
            smartRefresh.finishRefresh();
            if (rankData.isSuccess()) {

                if (rankData.getData() != null) {
                    // The list is replaced, not appended, and old footers are removed before any
                    // new one is added.
                    quickAdapter.setNewData(rankData.getData().getIntegralList());
                    quickAdapter.removeAllFooterView();

                    // Only the two overall categories, 1 and 10, get the promotion footer. The
                    // other categories only set the label, which keeps the button text in step
                    // with the data actually shown.
                    if (floatTabType == 1) {
                        btnSelectedType.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                        addFooterItem(rankData.getData().getDesc());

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
                        addFooterItem(rankData.getData().getDesc());
                    } else if (floatTabType == 11) {
                        btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                    } else if (floatTabType == 12) {
                        btnSelectedType.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                    }


                } else {
                    // A successful response with no data shows the empty page instead of clearing
                    // the list.
                    showPageEmpty("暂无数据~");
                }
            } else {
                showPageError(rankData.getMessage());
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

        // For any other host activity, seasonId stays null until a season-select event arrives.
        if (getActivity() instanceof WActivity)
            seasonId = ((WActivity) getActivity()).getSeasonId();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without this key, getInt returns 0.
            sportType = arguments.getInt("MATCH_LIB_SPORT_TYPE");
        }
    }

    @Override
    protected void initData() {
        // First request, using the default category 1 and the season and sport from getIntentData.
        showPageLoading();
        mPresenter.loadData(seasonId, floatTabType, sportType);
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    public void initVM() {
        this.mPresenter = getViewModel(MatchLibIntegralVM.class);
        this.lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void initView() {
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.sah);
        initRefreshView();
        // Only pull-to-refresh is enabled, because each load replaces the whole list.
        smartRefresh.setEnableLoadMore(false);
        placeholderView = (PlaceholderView) findViewById(R.id.l9);

        RecyclerView rv = (RecyclerView) findViewById(R.id.sa3);
        quickAdapter = getUseAdapter();
        rv.setAdapter(quickAdapter);

        btnSelectedType = (Button) findViewById(R.id.sak);

        matchFloatTab = (MatchFloatTab) findViewById(R.id.sar);
        // Uses sportType from getIntentData, so that must have run before initView for the tab bar
        // to match the sport.
        matchFloatTab.setSportType(sportType);
        showMatchFloatTabs();

        // Dragging fades the tab bar out in 100 ms with the sport type passed along, and coming to
        // rest fades it back in over 400 ms. Other scroll states leave it unchanged.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    showMatchFloatTabs();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //滚动隐藏按钮动画
                    AnimUtils.fadeOut(matchFloatTab, 100L, sportType);
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh shows the tab bar again and reloads without the page loading state. The
        // refresh header is closed by finishRefresh in the listData observer.
        showMatchFloatTabs();
        mPresenter.loadData(seasonId, floatTabType, sportType);
    }

    private BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> getUseAdapter() {
        // Starts empty and is filled by setNewData when the first result arrives.
        return new IntegralAdapter(new ArrayList<>());
    }

    private void showMatchFloatTabs() {
        AnimUtils.fadeIn(matchFloatTab, 400L);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8w;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefresh;
    }
}

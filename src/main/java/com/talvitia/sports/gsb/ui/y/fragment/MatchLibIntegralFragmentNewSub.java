/*
 * Shows one group's points table. It requests the table rows and the ranking-rule text for a group
 * and season, then fills a row adapter and a bottom promotion adapter. Parameters come from
 * fragment arguments on creation, or from setParms when the parent reuses the instance. Each
 * reload path checks that groupId and seasonId are non-empty before sending a request, and shows
 * the placeholder otherwise. Every table response clears loading and posts an event so the parent
 * can clear its own loading state.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.HidePageLoading;
import com.talvitia.sports.baselib.api.data.IntegralAppendInfo;
import com.talvitia.sports.baselib.api.data.Promotion;
import com.talvitia.sports.baselib.api.data.ScoreData;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.adapter.IntegralScoreAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.IntegralScoreBottomAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public class MatchLibIntegralFragmentNewSub extends BaseRefreshFragment {
    /**
     * Its integralScoreList and integralAppendInfo LiveData are observed in bindEvent.
     */
    private MatchLibIntegralVM mPresenter;
    private PlaceholderView placeholderView;
    private String groupId = "";
    private String seasonId = "";
    /**
     * Request type set on creation or by setParms; used by initData and onRefreshData.
     */
    private int type = 0;
    private String tabName = "";
    private int sportType = 0;
    /**
     * Last type sent from the parent's selector; handed to the row adapter on every list update.
     */
    private int floatTabType = 1;  // 浮标 数据类型  1-全部 2-主 3-客
    private RecyclerView rcv_integral;
    private IntegralScoreAdapter integralScoreAdapter;
    private RecyclerView rcv_integral_bottom;
    private IntegralScoreBottomAdapter integralScoreBottomAdapter;
    private TextView tv_explain_des, tv_title_des;
    private LinearLayout ll_content;

    @Override
    protected void bindEvent() {
        // Each group produces two rows, a header carrying its group name and then the group
        // itself. For example, items A and B give [header A (indexType 1), A (indexType 2), header
        // B, B]. The indexType is set on the response objects themselves.
        mPresenter.integralScoreList.observe(this, new Observer<Resource<List<ScoreData>>>() {
            @Override
            public void onChanged(Resource<List<ScoreData>> resourceListResource) {
                hidePageLoading();
                ll_content.setVisibility(View.VISIBLE);

                // Posted on every response, including empty or failed ones, so the parent never
                // keeps its loading state waiting on this table.
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class).post(new HidePageLoading());
                if (resourceListResource != null && resourceListResource.getData() != null) {
                    List<ScoreData> list = resourceListResource.getData();
                    List<ScoreData> ll = new ArrayList<>();
                    if (list.size() > 0) {
                        for (int index = 0; index < list.size(); index++) {
                            ScoreData data = list.get(index);
                            data.setIndexType(2);
                            ScoreData xl = new ScoreData(data.groupName, 1);
                            ll.add(xl);
                            ll.add(data);
                        }
                        updateScoreListUI(ll);
                        // Promotions come only from the first group; when they are null, the
                        // bottom list keeps its previous contents.
                        List<Promotion> promotions = list.get(0).getPromotions();
                        if (promotions != null) {
                            updateBottomUI(promotions);
                        }
                    } else {
                        ll_content.setVisibility(View.GONE);
                        showPageEmpty();
                    }
                } else {
                    ll_content.setVisibility(View.GONE);
                    showPageEmpty();
                }
            }
        });

        // The Chinese rule text is preferred, with English as a fallback. When both are empty, the
        // previous text is kept.
        mPresenter.integralAppendInfo.observe(this, new Observer<Resource<IntegralAppendInfo>>() {
            @Override
            public void onChanged(Resource<IntegralAppendInfo> resourceResource) {
                if (resourceResource != null && resourceResource.getData() != null) {
                    if (!resourceResource.getData().cnRankingRule.isEmpty()) {
                        tv_explain_des.setText(resourceResource.getData().cnRankingRule);
                    } else if (!resourceResource.getData().enRankingRule.isEmpty()) {
                        tv_explain_des.setText(resourceResource.getData().enRankingRule);
                    }

                    Log.d("赛事规则", resourceResource.getData().cnRankingRule);
                }
            }
        });
    }

    @Override
    protected void getIntentData() {
        // Without arguments, the empty-string defaults remain and initData shows the placeholder.
        if (getArguments() == null) {
            return;
        }
        groupId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_GroupId");
        seasonId = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_seasonId");
        type = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_Type");
        tabName = getArguments().getString("MATCH_LIB_INTEGRAL_TAB_TabName");
        sportType = getArguments().getInt("MATCH_LIB_INTEGRAL_TAB_sportType");
    }

    /**
     * A seasonId that is not a number is logged and sent as 0; for example, "123" gives 123. Two
     * requests follow: the table using type, and the rule text for the season.
     */
    @Override
    protected void initData() {
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            ll_content.setVisibility(View.GONE);
            showPageEmpty();
            return;
        }
        showPageLoading();
        long l = 0;
        try {
            l = Long.parseLong(seasonId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.getIntegralCurrentTabData(groupId, l, type);
        mPresenter.getIntegralCurrentTabAppendInfo(l);
    }

    /**
     * The argument keys must match those read in getIntentData.
     */
    public static MatchLibIntegralFragmentNewSub newInstance(String groupId, String seasonId, int type, String tabName, int sportType) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_INTEGRAL_TAB_GroupId", groupId);
        args.putString("MATCH_LIB_INTEGRAL_TAB_seasonId", seasonId);
        args.putInt("MATCH_LIB_INTEGRAL_TAB_Type", type);
        args.putString("MATCH_LIB_INTEGRAL_TAB_TabName", tabName);
        args.putInt("MATCH_LIB_INTEGRAL_TAB_sportType", sportType);
        MatchLibIntegralFragmentNewSub fragment = new MatchLibIntegralFragmentNewSub();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibIntegralVM.class);
    }

    @Override
    protected void initView() {
        placeholderView = findViewById(R.id.zv);
        rcv_integral = findViewById(R.id.sad);
        ll_content = findViewById(R.id.dh);
        // Default params are overridden so each row fills the list width and wraps its height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_integral.setLayoutManager(layoutManager);

        // Both adapters start empty and are filled later through setNewData.
        integralScoreAdapter = new IntegralScoreAdapter(new ArrayList<>());
        rcv_integral.setAdapter(integralScoreAdapter);
        //底部
        rcv_integral_bottom = findViewById(R.id.s48);
        integralScoreBottomAdapter = new IntegralScoreBottomAdapter(new ArrayList<>());
        rcv_integral_bottom.setAdapter(integralScoreBottomAdapter);

        tv_title_des = findViewById(R.id.s4s);
        tv_explain_des = findViewById(R.id.s40);
        enableLoadMore(false);
    }

    /**
     * The type is passed to the adapter before the new rows replace the old ones.
     */
    private void updateScoreListUI(List<ScoreData> list) {
        integralScoreAdapter.setFloatTabType(floatTabType);
        integralScoreAdapter.setNewData(list);
    }

    private void updateBottomUI(List<Promotion> list) {
        integralScoreBottomAdapter.setNewData(list);
        // The title comes from a stored MmkvStore value, not from the response.
        tv_title_des.setText(MmkvStore.getString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME"));
    }

    @Override
    protected void onRefreshData() {
        // Refresh reloads only the table; the rule text is not requested again.
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            ll_content.setVisibility(View.GONE);
            showPageEmpty();
            return;
        }
        showPageLoading();
        // As in initData, a seasonId that is not a long is sent as 0. This request uses type,
        // not floatTabType.
        mPresenter.getIntegralCurrentTabData(groupId, ParseUtils.parseLong(seasonId), type);
    }

    /**
     * Only stores the fields; the caller must call initData to reload. Neither floatTabType nor
     * tabName is changed.
     */
    void setParms(String groupId, String seasonId, int type, int sportType) {
        this.groupId = groupId;
        this.seasonId = seasonId;
        this.type = type;
        this.sportType = sportType;
    }

    /**
     * Stores the type for the adapter and sends it as the request type for this load only. A later
     * refresh goes back to type. As in initData, a seasonId that is not a long is sent as 0.
     */
    public void updateDataByFloatBtn(int floatTabType) {
        this.floatTabType = floatTabType;
        if (groupId.isEmpty() || seasonId.isEmpty()) {
            ll_content.setVisibility(View.GONE);
            showPageEmpty();
            return;
        }
        showPageLoading();
        mPresenter.getIntegralCurrentTabData(groupId, ParseUtils.parseLong(seasonId), floatTabType);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z86;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void processClick(View v) {
    }
}

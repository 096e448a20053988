/*
 * Loads the basketball stage groups for a season through the view model and shows them as a group
 * selector above a pager. The pager holds one child fragment per group: a promotion list when the
 * group's flag is set, or group standings otherwise. seasonId starts from the arguments read in
 * initVM and is replaced when a season-select event arrives. All three loading paths call
 * getBasketballBankSeasonStage. Its single result observer either rebuilds the pager or shows the
 * empty or error state.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.baselib.api.data.SeasonStageGroup;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.widget.SeasonStageGroupLayout;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * > function : 积分-篮球分组积分赛事列表
 */
public class MatchLibBasketRankingFragment extends BaseRefreshIntervalFragment {
    private PlaceholderView placeholder;
    private List<SeasonStageGroup> groupList;
    private SeasonStageGroupLayout seasonStageGroupLayout;
    private NoScrollViewPager viewPager;
    private String seasonId;

    private MatchLibIntegralVM matchLibIntegralVM;

    /**
     * Rebuilds the selector data and a fresh pager adapter on every call, so a newly selected
     * season replaces every page from the previous one.
     */
    private void initViewPager(List<SeasonStageGroup> dataList) {
        //联赛分组
        seasonStageGroupLayout.setData(dataList);
        // The selector only matters with two or more groups. With exactly one group it is hidden,
        // and with three groups it stays visible.
        if (dataList == null || dataList.size() == 1) {
            seasonStageGroupLayout.setVisibility(View.GONE);
        } else {
            seasonStageGroupLayout.setVisibility(View.VISIBLE);
        }

        List<Fragment> fragments = new ArrayList<>();
        if (dataList != null) {
            // Pages are added in the same order as the selector's data, so the selector's position
            // can be used directly as the pager index.
            for (SeasonStageGroup result : dataList) {
                if (result.isPromotionFlag()) {
                    //晋级列表
                    fragments.add(MatchLibBasketPromotionFragment.newInstance(result.getGroupId(), seasonId));
                } else {
                    //分组积分
                    fragments.add(MatchLibBasketIntegralFragment.newInstance(result.getGroupId(), seasonId));
                }
            }
        }

        CommonFragmentStateAdapter adapter =
                new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Each rebuild starts on the first group, even if another group was selected for the
        // previous season.
        viewPager.setCurrentItem(0);
    }

    /**
     * The id is stored under MATCH_LIB_LEAGUE_ID, and initVM reads it back as seasonId.
     */
    public static MatchLibBasketRankingFragment newInstance(String leagueId) {
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_LIB_LEAGUE_ID", leagueId);
        MatchLibBasketRankingFragment fragment = new MatchLibBasketRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8o;
    }

    @Override
    protected void initView() {
        seasonStageGroupLayout = findViewById(R.id.san);
        viewPager = findViewById(R.id.sb);
        placeholder = findViewById(R.id.l9);
    }

    @Override
    protected void initData() {
        // The page loading state is hidden by the result observer on both success and failure.
        showPageLoading();
        matchLibIntegralVM.getBasketballBankSeasonStage(seasonId);
    }

    @Override
    public void initVM() {
        matchLibIntegralVM = getViewModel(MatchLibIntegralVM.class);
        // An empty string is used when the key is absent, so the request is still made with a
        // non-null id.
        seasonId = getArguments().getString("MATCH_LIB_LEAGUE_ID", "");
    }

    @Override
    protected void bindEvent() {
        // whichGroup indexes the pager directly, which depends on initViewPager keeping pages in
        // selector order.
        seasonStageGroupLayout.setGroupItemListener(new SeasonStageGroupLayout.OnGroupItemListener() {
            @Override
            public void onGroupSelected(SeasonStageGroup data, int whichGroup) {
                viewPager.setCurrentItem(whichGroup);
            }
        });
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the request for whatever seasonId is current, including one set by
                // a season event.
                showPageLoading();
                matchLibIntegralVM.getBasketballBankSeasonStage(seasonId);
            }
        });
    }

    @Override
    protected void observeEvent() {
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this,
                new Observer<MatchLibSeason>() {
                    @Override
                    public void onChanged(@Nullable MatchLibSeason matchLibBestGroup) {
                        // Null events and events with an empty season id are ignored, so the
                        // current seasonId and the pages shown are kept.
                        if (matchLibBestGroup != null && !TextUtils.isEmpty(matchLibBestGroup.getSeasonId())) {
                            seasonId = matchLibBestGroup.getSeasonId();
                            matchLibIntegralVM.getBasketballBankSeasonStage(seasonId);
                        }
                    }
                });

        matchLibIntegralVM.seasonStageGroupResult.observe(this, new LiveDataObserver<List<SeasonStageGroup>>() {
            @Override
            public void onSuccess(@Nullable List<SeasonStageGroup> result) {
                groupList = result;
                // Both loading indicators are hidden because the request may have come from
                // initData, a retry, or a season event.
                hideDialogLoading();
                hidePageLoading();
                // A null or empty list shows the empty state. In that case the pager is not
                // rebuilt and keeps any previous pages.
                if (result != null && result.size() > 0) {
                    initViewPager(result);
                } else {
                    showPageEmpty();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                hideDialogLoading();
                hidePageLoading();
                // The server message is shown in the placeholder, whose retry listener re-requests
                // the same season.
                showPageError(message);
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}

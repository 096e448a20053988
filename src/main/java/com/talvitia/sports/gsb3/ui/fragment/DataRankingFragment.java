/*
 * Hosts three ranking tabs for one league and sport in a pager that cannot be swiped: team and
 * player rankings for every sport, plus a map ranking for CS or a hero ranking for any other
 * sport. The pager is built in initData. That needs initView to have found the pager and tab
 * layout, and getIntentData to have read leagueId and sportId from the arguments.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.widget.ScoreInfoTabLayout;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsFragment;
import com.talvitia.sports.gsb3.ui.adapter.CommonVpStateAdapter;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;

/**
 * @Description: 比赛数据排行Fragment
 */
public class DataRankingFragment extends BaseESportsFragment {

    private long leagueId;
    private int sportId;
    private NoScrollViewPager viewPager;
    private ScoreInfoTabLayout tabLayout;

    /**
     * Titles and fragments are built in the same order, so titles[i] labels fragments.get(i) in
     * the adapter.
     */
    private void initViewPager() {
        String[] titles;
        List<Fragment> fragments = new ArrayList<>();
        if (sportId == MatchEnum.CS.code) {
            titles = new String[]{"战队榜", "选手榜", "地图榜"};
            fragments.add(CompetitionTeamRankingFragment.newInstance(leagueId, sportId));
            fragments.add(PlayerRankingFragment.newInstance(leagueId, sportId));
            fragments.add(MapRankingFragment.newInstance(leagueId));
        } else {
            titles = new String[]{"战队榜", "选手榜", "英雄榜"};
            fragments.add(CompetitionTeamRankingFragment.newInstance(leagueId, sportId));
            fragments.add(PlayerRankingFragment.newInstance(leagueId, sportId));
            fragments.add(HeroRankingFragment.newInstance(leagueId, sportId));
        }

        CommonVpStateAdapter dataDetailsVpAdapter = new CommonVpStateAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(dataDetailsVpAdapter);
        // The offscreen limit equals the page count, 3, so every tab's fragment stays alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setGradientIndicatorDrawable(ColorUtils2.getDrawable(getContext(), R.drawable.s7));
        tabLayout.setUnSelectIndicatorDrawable(ColorUtils2.getDrawable(getContext(), R.color.transparent));
        // With swiping off, tab clicks are the only way to change pages; reselecting the current
        // tab only triggers a vibration.
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                TouchVibrationManager.instance.vibrate();
            }
        });
        viewPager.setScroll(false);
    }

    /**
     * The arguments are read back in getIntentData under the same keys.
     */
    public static DataRankingFragment newInstance(long leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putLong("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        DataRankingFragment fragment = new DataRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle arguments = getArguments();
        // Without arguments, leagueId and sportId keep their default 0.
        if (arguments == null) {
            return;
        }
        leagueId = arguments.getLong("leagueId");
        sportId = arguments.getInt("sportId");
    }

    @Override
    protected void initView() {
        viewPager = findView(R.id.zc1);
        tabLayout = findView(R.id.zdo);
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initVM() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ht;
    }

    @Override
    protected void initData() {
        initViewPager();
    }
}

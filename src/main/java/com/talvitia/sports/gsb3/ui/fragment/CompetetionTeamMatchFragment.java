/*
 * Hosts two copies of the recent-match list, one for recent matches and one for the schedule, in a
 * pager that cannot be swiped and is switched by two text tabs. initView finds the views and sets
 * the starting backgrounds, and initData then builds the pager and sets the starting selection and
 * colours, so the views must already be found. Each tab click vibrates, turns the pager and swaps
 * the selected state, background and text colour between the two tabs.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsFragment;
import com.talvitia.sports.gsb3.ui.adapter.CommonVpStateAdapter;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;

/**
 * @Description: 赛事球队tab-近期比赛
 */
public class CompetetionTeamMatchFragment extends BaseESportsFragment {
    private int leagueId;
    private int sportId;
    private TextView tvTeam;
    private TextView tvPlayer;
    private NoScrollViewPager viewPager;

    public static CompetetionTeamMatchFragment newInstance(int leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putInt("sportId", sportId);
        CompetetionTeamMatchFragment fragment = new CompetetionTeamMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Both ids are only forwarded to the two child fragments.
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void initView() {
        tvTeam = findView(R.id.z5s);
        tvPlayer = findView(R.id.z50);
        viewPager = findView(R.id.zc1);
        // Starting look: the first tab has the highlighted drawable and the second a transparent
        // background.
        tvTeam.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.s7));
        tvPlayer.setBackground(ColorUtils2.getDrawable(mContext, R.color.transparent));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        initViewPager();
        tvTeam.setSelected(true);
        tvPlayer.setSelected(false);
        tvTeam.setTextColor(getResources().getColor(R.color.white));
        tvPlayer.setTextColor(getResources().getColor(R.color.color_959db0));
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The flag picks which list each child loads: true at index 0 and false at index 1,
        // matching the tab that shows that page.
        fragmentList.add(CompetetionTeamRecentMatchFragment.newInstance(leagueId, sportId, true));// 近期比赛
        fragmentList.add(CompetetionTeamRecentMatchFragment.newInstance(leagueId, sportId, false));// 近期赛程
        CommonVpStateAdapter vpStateAdapter = new CommonVpStateAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(vpStateAdapter);
        // A limit equal to the page count (2) keeps both children alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Swiping is off, so the tabs are the only way to change page and the tab styling stays in
        // step with the shown page.
        viewPager.setScroll(false);

        tvTeam.setOnClickListener(v -> {
            TouchVibrationManager.INSTANCE.vibrate();
            // Page 0 belongs to tvTeam; each style change here is mirrored in reverse by the
            // tvPlayer handler.
            viewPager.setCurrentItem(0);
            tvTeam.setSelected(true);
            tvPlayer.setSelected(false);
            tvTeam.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.s7));
            tvPlayer.setBackground(ColorUtils2.getDrawable(mContext, R.color.transparent));
            tvTeam.setTextColor(getResources().getColor(R.color.white));
            tvPlayer.setTextColor(getResources().getColor(R.color.color_959db0));
        });

        tvPlayer.setOnClickListener(v -> {
            TouchVibrationManager.INSTANCE.vibrate();
            tvTeam.setBackground(ColorUtils2.getDrawable(mContext, R.color.transparent));
            tvPlayer.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.s7));
            viewPager.setCurrentItem(1);
            tvTeam.setSelected(false);
            tvPlayer.setSelected(true);
            tvTeam.setTextColor(getResources().getColor(R.color.color_959db0));
            tvPlayer.setTextColor(getResources().getColor(R.color.white));
        });
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.uw;
    }
}

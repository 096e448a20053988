/*
 * Shows a two-page analysis screen for one football match, with a sliding tab strip over a
 * ViewPager. newInstance copies the match fields from a MatchItemBean into a MatchTeamInfo stored
 * under the "data" argument. getIntentData reads that object back, and initView hands the same
 * object to both child pages and binds the tabs to them. getIntentData must run before initView,
 * because getFragments reads matchTeamInfo.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * 足球-数据-分析
 */
public class FootballAnalysisFragment extends BaseRefreshFragment {

    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;

    private MatchTeamInfo matchTeamInfo;

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // Reads the key that newInstance writes. A missing value is replaced by an empty
        // MatchTeamInfo, so the child pages still receive an object.
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
    }

    /**
     * Returns the two child pages in tab order: index 0 is the basic analysis and index 1 the pro
     * analysis. The titles from getTitles must keep the same order.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = null;
        if (matchTeamInfo != null) {
            fragments = new ArrayList<>(2);
            fragments.add(FBBasicAnaFragment.newInstance(matchTeamInfo));
            fragments.add(FBProAnaFragment.newInstance(matchTeamInfo));
        }
        return fragments;
    }

    private List<String> getTitles() {
        List<String> titles = new ArrayList<>(2);
        titles.add(AppUtils.getString2(R.string.oh));
        titles.add(AppUtils.getString2(R.string.o3));
        return titles;
    }


    @Override
    protected void initView() {
        xTabLayout = findView(R.id.lpe);
        viewPager = findView(R.id.sb);

        List<Fragment> fragments = getFragments();
        List<String> titles = getTitles();
        // With no team info, no adapter is set, a toast is shown and the tab strip stays unbound.
        if (fragments == null) {
            ToastUtils.show(AppUtils.getString2(R.string.fa));
            return;
        }
        BaseFragmentStateAdapter fragmentStateAdapter = new BaseFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentStateAdapter);
        // The limit equals the page count (2), so every page stays alive and switching tabs never
        // rebuilds a child fragment.
        viewPager.setOffscreenPageLimit(fragmentStateAdapter.getCount());
        // Titles are matched to pages by position, so both lists must have the same length.
        xTabLayout.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);

        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            // Only reselecting the current tab vibrates; a plain selection is handled by the pager
            // alone.
            @Override
            public void onTabReselect(int position) {
                TouchVibrationManager.INSTANCE.vibrate();
            }
        });
        TouchVibrationManager.INSTANCE.attachFeedback(xTabLayout);
    }

    public static FootballAnalysisFragment newInstance(MatchItemBean matchItemBean) {
        // A null bean gives a null fragment, so callers must check the result.
        if (matchItemBean == null) return null;
        FootballAnalysisFragment fragment;
        Bundle bundle = new Bundle();
        MatchTeamInfo info = new MatchTeamInfo();
        info.setMatchId(String.valueOf(matchItemBean.getMatchId()));
        info.setLeagueId(matchItemBean.getLeagueId());
        // Appending "" turns the value into a String; a null field becomes the text "null".
        info.setLeagueName(matchItemBean.leagueName + "");
        info.setAsiaRate(matchItemBean.getAsiaRate());
        info.setHostTeamId(matchItemBean.getHostTeamId());
        info.setHostTeamName(matchItemBean.getHostTeamName());
        info.setHostTeamLogo(matchItemBean.getHostTeamLogo());
        info.setGuestTeamId(matchItemBean.getGuestTeamId());
        info.setGuestTeamName(matchItemBean.getGuestTeamName());
        info.setGuestTeamLogo(matchItemBean.getGuestTeamLogo());
        info.setSeasonId(matchItemBean.seasonId + "");
        // Stored as Serializable under "data", the key that getIntentData reads.
        bundle.putSerializable("data", info);
        fragment = new FootballAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zbl;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void processClick(View view) {

    }
}

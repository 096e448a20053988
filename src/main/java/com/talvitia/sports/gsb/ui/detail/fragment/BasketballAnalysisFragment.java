/*
 * Hosts a two-tab basketball analysis page whose tabs are child fragments for basic and pro
 * analysis. newInstance copies the match's ids, names, logos and asia rate from a MatchItemBean
 * into a MatchTeamInfo and passes it as the "data" argument. getIntentData reads it back, and
 * initView hands the same object to both child fragments, then links the pager to the sliding tab
 * strip.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Description: 篮球分析
 */
public class BasketballAnalysisFragment extends BaseRefreshFragment {

    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;
    private MatchTeamInfo matchTeamInfo;

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zbb;
    }

    /**
     * Returns null for a null bean, so callers must check the result before adding it.
     */
    public static BasketballAnalysisFragment newInstance(MatchItemBean matchItemBean) {
        if (matchItemBean == null) return null;

        MatchTeamInfo matchTeamInfo = new MatchTeamInfo();
        //基础信息

        matchTeamInfo.setMatchId(String.valueOf(matchItemBean.getMatchId()));
        //赛事ID
        matchTeamInfo.setLeagueId(matchItemBean.getLeagueId());
        //亚盘
        matchTeamInfo.setAsiaRate(matchItemBean.getAsiaRate());
        //主队ID
        matchTeamInfo.setHostTeamId(matchItemBean.getHostTeamId());
        //主队名字
        matchTeamInfo.setHostTeamName(matchItemBean.getHostTeamName());
        //主队logo
        matchTeamInfo.setHostTeamLogo(matchItemBean.getHostTeamLogo());
        //客队ID
        matchTeamInfo.setGuestTeamId(matchItemBean.getGuestTeamId());
        //客队名字
        matchTeamInfo.setGuestTeamName(matchItemBean.getGuestTeamName());
        //客队logo
        matchTeamInfo.setGuestTeamLogo(matchItemBean.getGuestTeamLogo());

        BasketballAnalysisFragment fragment = new BasketballAnalysisFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", matchTeamInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Reads the object stored by newInstance under "data"; falls back to an empty
        // MatchTeamInfo so the child fragments still get a non-null value.
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        if (matchTeamInfo == null) {
            matchTeamInfo = new MatchTeamInfo();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        xTabLayout = (SlidingTabLayout) findView(R.id.lpe);
        viewPager = (ViewPager) findView(R.id.sb);

        // Needs matchTeamInfo to be set beforehand by getIntentData, because getFragments passes
        // it to both children.
        List<Fragment> list = getFragments();
        List<String> titles = getTitles();

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps both analysis pages alive when switching tabs,
        // instead of rebuilding them.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        // Titles are matched to pages by position, so getTitles must keep the same order as
        // getFragments.
        xTabLayout.setViewPager(viewPager, titles);
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                // Only a reselected tab gives feedback, by vibrating; selecting a tab does nothing
                // extra because the strip already moves the pager.
                TouchVibrationManager.INSTANCE.vibrate();
            }
        });
        viewPager.setCurrentItem(0);
    }

    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>(2);
        list.add(BBBasicAnaFragment.newInstance(matchTeamInfo));
        list.add(BBProAnaFragment.newInstance(matchTeamInfo));
        return list;
    }

    private List<String> getTitles() {
        List<String> list = new ArrayList<>(2);
        list.add(AppUtils.getString2(R.string.oh));
        list.add(AppUtils.getString2(R.string.o3));
        return list;
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void processClick(View v) {
    }
}

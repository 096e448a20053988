/*
 * Hosts two pages for the same match, a head-to-head history page and a recent-data page, in a
 * ViewPager driven by a sliding tab layout. getIntentData reads the match from the arguments and
 * initView finds the views and builds the pager. The fragment loads nothing itself, so its data,
 * view-model and event hooks are empty.
 */
package com.talvitia.sports.gsb3.ui.fragment.dota;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsFragment;
import com.talvitia.sports.gsb3.ui.adapter.CommonVpStateAdapter;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/E_MATCH/DOTA_DATA_FRAGMENT")
public class DotaDataESportsFragment extends BaseESportsFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private MatchInfo matchInfo;

    private void initViewPager() {
        // Tab i is labelled by titles[i], so this order must follow the order of fragmentList
        // below.
        String[] titles = {"历史交手", "近期数据"};
        List<Fragment> fragmentList = new ArrayList<>();
        // Both child pages receive the same match object read in getIntentData.
        fragmentList.add(DotaDataHistoryESportsFragment.newInstance(matchInfo));
        fragmentList.add(DotaDataRecentESportsFragment.newInstance(matchInfo));
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), fragmentList));
        tabLayout.setViewPager(viewPager, titles);
        // Tapping a tab jumps straight to its page instead of scrolling there.
        tabLayout.setSnapOnTabClick(true);
        // With the limit equal to the page count (2), neither page is destroyed when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        TouchVibrationManager.INSTANCE.attachFeedback(tabLayout);
    }

    public static DotaDataESportsFragment newInstance(MatchInfo matchInfo) {
        DotaDataESportsFragment fragment = new DotaDataESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();

        // With no arguments matchInfo stays null; the fallback below only covers a missing entry.
        if (bundle == null) {
            return;
        }

        matchInfo = bundle.getParcelable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void initView() {
        tabLayout = findView(R.id.tab_layout);
        viewPager = findView(R.id.view_pager);
        initViewPager();
    }

    @Override
    protected void initVM() { }

    @Override
    protected void observeEvent() { }

    //-----------------------获取布局--------------------------
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dota_data;
    }

    //-----------------------前端控件变化--------------------------
    @Override
    protected void initData() { }

    //-----------------------事件处理--------------------------
    @Override
    protected void setListener() { }
}

/*
 * A tab host page that shows at most two child pages in a ViewPager with a SlidingTabLayout: an
 * information page and a match-library page, each included only when its DeviceGate flag is on.
 * initView builds the title and fragment lists, wraps them in an adapter, binds the tab strip to
 * the pager and records the tab the user selects. The page listener and most lifecycle hooks are
 * left empty.
 */
package com.talvitia.sports.gsb1;

import feature.DeviceGate;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.common.api.bean.NewLableBean;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Registered with ARouter under this path so the fragment can be created from a route lookup.
 */
@Route(path = "/INFORMATION/HomeInformationFragment")
public class HomeInformationFragment extends BaseFragment {

    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;
    private FrameLayout fl_top;
    private List<NewLableBean> newLableBeans;
    /**
     * Written only by the tab-select callback in intTabAndFragment.
     */
    int selectPosition;

    private CommonFragmentStateAdapter adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Filled in step with fragments: each tab adds one title and one fragment, so index i of both
     * lists is the same tab.
     */
    private ArrayList<String> titles = new ArrayList<>();


    /**
     * Linear search that returns the first label whose name equals name. It returns null when the
     * list is null, when name is null or empty, or when nothing matches.
     */
    private NewLableBean containsName(String name) {
        if (newLableBeans != null) {
            for (NewLableBean lable : newLableBeans) {
                if (!TextUtils.isEmpty(name) && lable.getLableName().equals(name)) {
                    return lable;
                }
            }
        }
        return null;
    }


    private void initViews() {
        xTabLayout = (SlidingTabLayout) findView(R.id.zeh);
        viewPager = (ViewPager) findView(R.id.zek);
        intTabAndFragment();
    }

    private void intTabAndFragment() {
        // With both flags off, both lists stay empty and the pager gets an adapter with no pages.
        if (DeviceGate.isInformationEnabled()) {
            titles.add(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.tt));
            fragments.add(MainInformationFragment.newInstance());
        }
        if (DeviceGate.isMatchLibEnabled()) {
            titles.add(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.bg));
            fragments.add(MatchLibFragment.newInstance());
        }
        adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeps every page alive while switching tabs; ViewPager treats a limit below 1, such as 0
        // for an empty list, as 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The adapter is set first, so the tab strip binds to a pager that already has its pages.
        xTabLayout.setViewPager(viewPager, titles);
        xTabLayout.setCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                selectPosition = position;
            }

        });
        TouchVibrationManager.INSTANCE.attachFeedback(xTabLayout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wn;
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {


    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}

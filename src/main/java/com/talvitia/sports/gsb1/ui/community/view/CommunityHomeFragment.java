/*
 * Builds the community home screen: a sliding tab bar over a ViewPager whose pages depend on two
 * feature switches, plus a tappable collect area that opens another page. initView finds the views
 * and builds the tabs, and bindEvent then attaches the click handler. When a tab is selected, the
 * matching child fragment's initData runs. Data loading is lazy, and this fragment's own initData
 * does nothing.
 */
package com.talvitia.sports.gsb1.ui.community.view;

import switches.AppSwitches;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.binding.Navigator;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.ArrayList;

public class CommunityHomeFragment extends BaseRefreshFragment {

    private SlidingTabLayout xTabLayout;
    private ViewPager viewPager;
    private CommonFragmentStateAdapter adapter;
    /**
     * fragments and titles are parallel lists filled together, so index i of each describes the
     * same tab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private RelativeLayout rlCollect;


    private void initViews() {
        xTabLayout = (SlidingTabLayout) findView(R.id.zeh);
        viewPager = (ViewPager) findView(R.id.zek);
        // Has to run after the two findView calls above, because it reads viewPager and
        // xTabLayout.
        intTabAndFragment();
        rlCollect = (RelativeLayout) findView(R.id.lpc);
    }


    private void intTabAndFragment() {
        if (AppSwitches.isHotEnabled()) {
            titles.add("热门");
            fragments.add(CommunityHotFragmentNew.newInstance());
        }
        if (AppSwitches.isFollowEnabled()) {
            titles.add("关注");
            fragments.add(CommunityFollowFragment.newInstance());
        }
        // If both switches are off, the lists stay empty and the pager gets no pages. The child
        // fragment manager ties the pages to this fragment's lifecycle.
        adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so with two tabs both pages stay alive instead of being
        // destroyed when off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        xTabLayout.setViewPager(viewPager, titles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The bounds check skips positions that have no backing fragment; other fragment
                // types are ignored.
                if (position < fragments.size()) {
                    Fragment fragment = fragments.get(position);
                    if (fragment instanceof CommunityHotFragmentNew) {
                        ((CommunityHotFragmentNew) fragment).initData();
                    } else if (fragment instanceof CommunityFollowFragment) {
                        ((CommunityFollowFragment) fragment).initData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        TouchVibrationManager.instance.attachFeedback(xTabLayout);
    }

    private void initClickEvent() {
        // rlCollect must already have been found by initViews, otherwise this call throws
        // NullPointerException.
        rlCollect.setOnClickListener(v -> {
            try {
                // Any exception from navigation is caught and printed, so the tap cannot crash the
                // screen.
                Navigator.navigateToPage(getContext(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static CommunityHomeFragment newInstance() {
        return new CommunityHomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wo;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    protected void bindEvent() {
        initClickEvent();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View view) {

    }
}

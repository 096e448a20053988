/*
 * Hosts three LiveRankFansDataFragment pages in a ViewPager with a sliding tab bar: week, month
 * and overall boards. A page-change listener switches two divider views so that each shows on one
 * page only.
 */
package com.talvitia.sports.main.liveroom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.base.BaseFragmentStateAdapter;
import com.talvitia.sports.main.R;

import java.util.ArrayList;
import java.util.List;

public class LiveRankFansFragment extends BaseFragment {

    private View viewLine1;
    private View viewLine2;

    private ViewPager viewPager;

    public static LiveRankFansFragment newInstance() {
        Bundle args = new Bundle();
        LiveRankFansFragment fragment = new LiveRankFansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ms;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        SlidingTabLayout tlTitle = (SlidingTabLayout) findView(R.id.z2r);
        viewLine1 = findViewById(R.id.z1t);
        viewLine2 = findViewById(R.id.z18);
        viewPager = (ViewPager) findView(R.id.t0);

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("周榜");
        titles.add("月榜");
        titles.add("总榜");

        // The fragment order must match the titles: 2 is the week board, 3 the month board and 0
        // the overall board.
        fragments.add(LiveRankFansDataFragment.newInstance(2));
        fragments.add(LiveRankFansDataFragment.newInstance(3));
        fragments.add(LiveRankFansDataFragment.newInstance(0));

        viewPager.setAdapter(new BaseFragmentStateAdapter(getChildFragmentManager(), fragments));
        tlTitle.setViewPager(viewPager, titles);
        // Turns off snapping on tab clicks for the tab layout.
        tlTitle.setSnapOnTabClick(false);
    }

    @Override
    protected void bindEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 shows the first divider, page 0 shows the second, and page 1 hides both.
                // Before any page is selected, the dividers keep their layout visibility.
                boolean line1is = position == 2;
                boolean line2is = position == 0;

                viewLine1.setVisibility(line1is ? View.VISIBLE : View.GONE);
                viewLine2.setVisibility(line2is ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public boolean enableLazyData() {
        // Returns true so the base class treats this fragment as lazily loaded.
        return true;
    }

}

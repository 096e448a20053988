/*
 * Hosts three anchor-ranking pages in a ViewPager with a sliding tab strip. The week, month and
 * overall tabs hold LiveRankAnchorDataFragment pages with loadType 2, 3 and 0. Page changes toggle
 * two divider views: viewLine1 shows only on the third page and viewLine2 only on the first.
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

public class LiveRankAnchorFragment extends BaseFragment {
    private View viewLine1;
    private View viewLine2;

    private ViewPager viewPager;

    public static LiveRankAnchorFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveRankAnchorFragment fragment = new LiveRankAnchorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findView(R.id.slt_sliding_gift_home_title);
        viewLine1 = findViewById(R.id.viewLine1);
        viewLine2 = findViewById(R.id.viewLine2);
        viewPager = (ViewPager) findView(R.id.vp_room_user_home_page);

        List<String> tabTitles = new ArrayList<>();
        List<Fragment> listData = new ArrayList<>();

        // Titles and pages pair up by index, so these two lists must stay in the same order.
        tabTitles.add("周榜");
        tabTitles.add("月榜");
        tabTitles.add("总榜");

        // Each page's loadType sets which ranking it loads and which countdown it shows.
        listData.add(LiveRankAnchorDataFragment.newInstance(2));
        listData.add(LiveRankAnchorDataFragment.newInstance(3));
        listData.add(LiveRankAnchorDataFragment.newInstance(0));

        // The pages are child fragments, held by getChildFragmentManager, so they follow this
        // fragment's lifecycle.
        viewPager.setAdapter(new BaseFragmentStateAdapter(getChildFragmentManager(), listData));
        slidingTabLayout.setViewPager(viewPager,tabTitles);
        slidingTabLayout.setSnapOnTabClick(false);
    }

    @Override
    protected void bindEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 shows viewLine1, position 0 shows viewLine2, and the middle page
                // hides both. This listener runs only when the page changes, so the first
                // visibility comes from the layout.
                int result1 = 0;
                int result2 = 0;
                if (position == 2) {
                    result1 = 1;
                } else if (position == 0) {
                    result2 = 1;
                }
                viewLine1.setVisibility((result1 != 0) ? View.VISIBLE : View.GONE);
                viewLine2.setVisibility((result2 != 0) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_rank_anchor;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View view) {

    }

}

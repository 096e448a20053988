/*
 * Shows an anchor's ranking as two pager pages, a day list (type 0) and a week list (type 1), each
 * an AnchorRankDayWeekFragment built from the anchor id in the LiveRoomParams argument. The
 * Selector tab strip and the ViewPager drive each other: a tab tap moves the pager, and a page
 * change marks the tab and reloads that page. loadData reloads both pages together. It runs from
 * initView, from initData, and when the live-tab bus event for this room carries the ranking tab
 * name.
 */
package com.talvitia.sports.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.widget.Selector;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.vm.AnchorRankVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import util.BundleUtils;

public class AnchorRankFragment extends BaseRefreshFragment {


    /**
     * Fetched in initVM but not otherwise used in this class.
     */
    private AnchorRankVM           mPresenter;
    /**
     * Read by initView and bindEvent, so initVM replaces a missing argument with an empty
     * LiveRoomParams rather than leaving it null.
     */
    private LiveRoomParams         params;
    private ViewPager              viewPager;
    private Selector               selectorView;
    private List<Fragment>         fragments = new ArrayList<>();

    /**
     * Relies on initView's add order: index 0 is the day page and index 1 is the week page. The
     * catch prints any exception from the casts or loads instead of letting it escape.
     */
    private void loadData() {
        try {
            if (fragments != null && !fragments.isEmpty()) {
                AnchorRankDayWeekFragment day = (AnchorRankDayWeekFragment) fragments.get(0);
                day.setType(0);
                day.loadData(true);

                AnchorRankDayWeekFragment week = (AnchorRankDayWeekFragment) fragments.get(1);
                week.setType(1);
                week.loadData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AnchorRankFragment newInstance(LiveRoomParams params) {
        AnchorRankFragment fragment = new AnchorRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorRankVM.class);
        params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        // On first creation the fragments list is still empty here, so loadData returns without
        // loading anything. The pages are loaded later, from initData, a page selection or the bus
        // event.
        getLocalData();
        viewPager = (ViewPager) findView(R.id.zbb);

        selectorView = (Selector) findView(R.id.zbl);
        selectorView.setItems("日榜", "周榜");
        fragments.add(AnchorRankDayWeekFragment.newInstance(params.getAnchorId(), 0));
        fragments.add(AnchorRankDayWeekFragment.newInstance(params.getAnchorId(), 1));

        final FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both child fragments alive, so swiping between day
        // and week does not destroy either one.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        selectorView.setSelectItemNoAction(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A tab tap arrives here too, through the click listener's setCurrentItem, so both
                // swipes and taps take this reload path.
                selectorView.setSelectItemNoAction(position);
                try {
                    Fragment f = fragments.get(position);
                    if (f != null && f instanceof AnchorRankDayWeekFragment) {
                        // The position is mapped back to the list type before reloading: position
                        // 0 is the day list and any other position is the week list.
                        if (position == 0) {
                            ((AnchorRankDayWeekFragment) f).setType(0);
                            ((AnchorRankDayWeekFragment) f).loadData(true);
                        } else {
                            ((AnchorRankDayWeekFragment) f).setType(1);
                            ((AnchorRankDayWeekFragment) f).loadData(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectorView.setOnItemClickListener(position -> viewPager.setCurrentItem(position));

        TouchVibrationManager.instance.attachFeedback(selectorView);
    }


    private void getLocalData() {
        loadData();
    }

    /**
     * Keeps the caller's list reference and serves pages from it by index, so getCount and getItem
     * always reflect that same list.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    protected void initData() {
        getLocalData();
    }

    @Override
    protected void bindEvent() {
        // The room UUID in the key limits events to this live room, and observing with this
        // lifecycle owner stops delivery once the fragment is gone. Only the value "排行榜" (the
        // ranking tab) triggers a reload.
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + params.getLiveUUID(), String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if ("排行榜".equals(s)) {
                    loadData();
                }
            }
        });
    }
}

/*
 * Hosts five match-list pages for one match type under a sliding tab bar and keeps a badge showing
 * the followed-match count up to date. getIntentData reads the match type and an optional league
 * id, and initView finds the views and builds the pager. observeEvent listens on the event bus for
 * follow-count changes and for logout. The selected page index is kept in mCurTabPosition so
 * getTabText can report the visible tab. Callers can hook page changes through
 * setOnPageChangeListener either before or after the pager exists.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.data.MatchItem;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsFragment;
import com.talvitia.sports.gsb3.ui.adapter.CommonVpStateAdapter;
import com.talvitia.sports.manager.MatchFollowManager;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 电竞-赛事首页
 *
 */
public class MatchHomeSubESportsFragment extends BaseESportsFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private int matchType = 0;
    /**
     * -1 marks "no league"; getIntentData falls back to it when the argument is absent.
     */
    private int leagueId = -1;

    private TextView attentionCountTv;

    /**
     * Titles are matched to pages by index, so this order must stay in step with the page list
     * built in initViewPager.
     */
    private String[] titleArr = {"完整", "进行中", "赛程", "赛果", "关注"};

    private ViewPager.OnPageChangeListener onPageChangeListener;


    public static MatchHomeSubESportsFragment newInstance(MatchEnum matchEnum, int leagueId) {

        Bundle args = new Bundle();

        args.putInt("matchType", matchEnum.code);
        args.putInt("leagueId", leagueId);
        MatchHomeSubESportsFragment fragment = new MatchHomeSubESportsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.jd;
    }

    @Override
    protected void getIntentData() {

        Bundle arguments = getArguments();
        // Without arguments the field defaults stay in place: type 0 and league -1.
        if (arguments == null) return;
        matchType = arguments.getInt("matchType");
        leagueId = arguments.getInt("leagueId", -1);
    }

    private void initViewPager() {


        List<Fragment> list = new ArrayList<>();

        // The second argument runs 0, 2, 1, 3, 4 across the pages, so for the second and third
        // tabs it differs from the tab index.
        list.add(MatchListESportsFragment.newInstance(matchType, 0, leagueId));
        list.add(MatchListESportsFragment.newInstance(matchType, 2, leagueId));
        list.add(MatchListESportsFragment.newInstance(matchType, 1, leagueId));
        list.add(MatchListESportsFragment.newInstance(matchType, 3, leagueId));
        list.add(MatchListESportsFragment.newInstance(matchType, 4, leagueId));

        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), list));
        // The offscreen limit equals the page count, which keeps all five pages alive off screen
        // so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(list.size());
        tabLayout.setViewPager(viewPager, titleArr);
        tabLayout.setSnapOnTabClick(true);

        // A listener set before the pager existed is attached here; a listener set later is
        // attached by setOnPageChangeListener itself.
        if (onPageChangeListener != null) {
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected index is recorded here; getTabText reads it.
                mCurTabPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

        setCollectionNum();
    }

    @Override
    protected void initView() {

        tabLayout = findView(R.id.zcb);
        viewPager = findView(R.id.zc1);
        attentionCountTv = findView(R.id.zip);

        if (getLeagueId() != -1) {
            findViewById(R.id.ziq).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ziq).setVisibility(View.GONE);
        }


        initViewPager();
    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void observeEvent() {

        // The event key includes matchType, so only follow changes for this match type refresh the
        // badge.
        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + matchType, Boolean.class).observe(this, aBoolean -> setCollectionNum());
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, event -> {
            // INVISIBLE hides the badge but keeps its layout space.
            attentionCountTv.setVisibility(View.INVISIBLE);
        });
    }


    @Override
    protected void setListener() {

        findViewById(R.id.ziq).setOnClickListener(v -> {

            LiveEventBus.get("MATCH_NOTICE_CONFIG", String.class).post("");

        });
    }

    int mCurTabPosition = 0;

    public String getTabText() {

        // This check guards the index: a position beyond the five titles yields an empty string.
        if (titleArr.length > mCurTabPosition) {

            return titleArr[mCurTabPosition];
        } else {
            return "";
        }
    }


    private void setCollectionNum() {

        // Returns early when initView has not yet found the badge view.
        if (attentionCountTv == null) return;

        List<MatchItem> list = MatchFollowManager.getInstance().getMatchList(matchType);
        int collectionSum = list.size();

        if (collectionSum == 0) {
            attentionCountTv.setVisibility(View.INVISIBLE);
        } else if (collectionSum > 99) {
            attentionCountTv.setVisibility(View.VISIBLE);
            attentionCountTv.setText("99");
        } else {
            attentionCountTv.setVisibility(View.VISIBLE);
            attentionCountTv.setText(String.valueOf(list.size()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, attaching the vibration feedback to the tab bar again each time.
        TouchVibrationManager.INSTANCE.attachFeedback(tabLayout);
    }


    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this.onPageChangeListener);
        }
    }

    public int getLeagueId() {
        return leagueId;
    }
}

/*
 * Route-registered football live-data page that hides the tab strip and shows only an analysis
 * page for the match. A request for the match goes out through the shared view model in loadData.
 * The observer in bindEvent stores the result and lets the base class build the page, or shows the
 * error state when the request fails.
 */
package com.talvitia.sports.gsb.ui.detail.fragment.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.fragment.FootballAnalysisFragment;

@Route(path = "/SCORE/LiveDataFootballFragment")
public class LiveDataFootballFragment extends LiveScoreBaseFragment {
    /**
     * matchId travels as a string argument, and the base class turns it into an int, with 0 for
     * anything unparsable.
     */
    public static LiveDataFootballFragment newInstance(String matchId) {
        LiveDataFootballFragment fragment = new LiveDataFootballFragment();
        Bundle args = new Bundle();
        args.putString("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean hideTabLayout() {
        return true;
    }

    @Override
    protected void loadData() {
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }

    @Override
    protected void initTabPages() {
        llSlidingTabLayout.setVisibility(View.GONE);
        titles.clear();
        fragments.clear();
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;
            // Sets a fixed 25 px top gap above the pager, since margins are pixel values, and only
            // when its parent uses RelativeLayout params.
            relativeParams.topMargin = 25;
        }
        titles.add(AppUtils.getString2(R.string.wf));
        // This page is created from the match item stored by the observer just before, so it needs
        // that item to be in place first.
        fragments.add(FootballAnalysisFragment.newInstance(matchItemBean));
    }

    @Override
    protected void bindEvent() {
        liveScoreBaseVM.data.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                // Keeping this assignment ahead of loadMatchInfoSuccess is what lets initTabPages
                // see the loaded match.
                matchItemBean = data;
                loadMatchInfoSuccess();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                loadMatchInfoFailure(errCode, errMsg);
            }
        });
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
    }
}

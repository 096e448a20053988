/*
 * Route-registered basketball live-data page that shows one analysis page with its tab strip
 * hidden. loadData asks the shared view model for the match by id, and bindEvent observes the
 * answer. On success, the base class's loadMatchInfoSuccess calls initTabPages to build the page
 * from the match item just stored.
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

@Route(path = "/SCORE/LiveDataBasketballFragment")
public class LiveDataBasketballFragment extends LiveScoreBaseFragment {
    /**
     * The id is kept as a string under "matchId"; the base class's getMatchId parses it, so a
     * non-numeric id is requested as 0.
     */
    public static LiveDataBasketballFragment newInstance(String matchId) {
        LiveDataBasketballFragment fragment = new LiveDataBasketballFragment();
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
            // Layout-param margins are in pixels, so this is a fixed 25 px gap that is not scaled
            // by density, and it only applies when the pager sits in a RelativeLayout.
            relativeParams.topMargin = 25;
        }
        titles.add(AppUtils.getString2(R.string.wf));
        // With a single title, the base class gives this one tab the whole screen width.
        fragments.add(FootballAnalysisFragment.newInstance(matchItemBean));
    }

    @Override
    protected void bindEvent() {
        liveScoreBaseVM.data.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                // The match must be stored before loadMatchInfoSuccess runs, because initTabPages
                // reads matchItemBean when it creates the analysis page; on failure the base class
                // shows its error page instead.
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

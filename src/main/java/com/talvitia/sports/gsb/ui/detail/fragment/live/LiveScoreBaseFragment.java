/*
 * Base for match-detail live pages that load one match and then show its pages in a ViewPager
 * under a sliding tab strip, with a placeholder for the loading and error states. initData reads
 * the arguments and then calls the subclass's loadData, whose request goes through
 * liveScoreBaseVM, so initVM must have set that model first. When a match arrives,
 * loadMatchInfoSuccess has the subclass refill the shared titles and fragments lists, attaches a
 * new adapter and tab strip, and hides loading. Failures reach the error page, whose retry
 * reloads.
 */
package com.talvitia.sports.gsb.ui.detail.fragment.live;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.vm.LiveScoreBaseVM;
import com.talvitia.sports.manager.TouchVibrationManager;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveScoreBaseFragment extends BaseFragment {
    protected LiveScoreBaseVM liveScoreBaseVM;
    private PlaceholderView placeholder;

    protected LinearLayout llSlidingTabLayout;
    protected ViewPager viewPager;
    protected SlidingTabLayout slidingTabLayout;
    protected List<String> titles;
    /**
     * Created once in the constructor and refilled on each initTabPages call; tabs and pages are
     * paired by index, so both lists must keep the same length and order.
     */
    protected List<Fragment> fragments;

    protected String anchorId, matchId;
    protected MatchItemBean matchItemBean = null;
    /**
     * Set by onMatchTipSuccess; hasMatchTip treats only the value 1 as true.
     */
    protected int matchTip = 0;
    /**
     * A value of 0 or less from the arguments makes loadMatchInfoSuccess measure the screen
     * instead.
     */
    protected int screenWidth;

    @Override
    protected int getLayoutId() {
        return R.layout.zb6;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    public LiveScoreBaseFragment() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    /**
     * A null or non-numeric id such as "abc" ends in NumberFormatException and yields 0, while
     * "123" yields 123.
     */
    protected int getMatchId() {
        int result = 0;
        try {
            result = Integer.parseInt(matchId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            matchId = args.getString("matchId");
            anchorId = args.getString("anchorId");
            screenWidth = args.getInt("screenWidth");
        }
        loadData();
    }

    @Override
    protected void initVM() {
        super.initVM();
        liveScoreBaseVM = getViewModel(LiveScoreBaseVM.class);
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.l9);
        llSlidingTabLayout = findView(R.id.ag);
        slidingTabLayout = findViewById(R.id.av);
        slidingTabLayout.setSnapOnTabClick(true);
        viewPager = findView(R.id.sb);
        // This is only the starting value; loadMatchInfoSuccess resets it once the pages exist.
        viewPager.setOffscreenPageLimit(2);
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                loadData();
            }
        });
        if (hideTabLayout()) {
            slidingTabLayout.setVisibility(View.GONE);
        }
    }

    public void onMatchItemSuccess(MatchItemBean data) {
        matchItemBean = data;
    }

    public void onMatchItemError(String error) {
        loadMatchInfoFailure(-1, error);
    }

    /**
     * The Integer is unboxed, so a null tip would throw.
     */
    public void onMatchTipSuccess(Integer tip) {
        matchTip = tip;
    }

    protected void loadMatchInfoFailure(int code, String error) {
        hidePageLoading();
        // Only these two codes show the given message; every other code gets an error page with an
        // empty message.
        if (code == 200 || code == 100200) {
            showPageError(error);
        } else {
            showPageError("");
        }
    }

    protected void loadMatchInfoSuccess() {
        initTabPages();
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeps every page alive; three pages, for example, give a limit of 2.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        if (screenWidth <= 0) {
            screenWidth = DisplayUtils.getScreenWidth(getContext());
        }

        try {
            // Splits the width evenly across the tabs; 1080 over 3 titles, for example, gives 360
            // per tab.
            float tabWidth = screenWidth * 1.0f / titles.size();
            slidingTabLayout.setTabWidth(tabWidth);
            slidingTabLayout.setViewPager(viewPager, titles);
            TouchVibrationManager.instance.attachFeedback(slidingTabLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (matchItemBean != null) {
            // Rewrites matchId from the loaded match, so later getMatchId calls use the match's
            // own id.
            matchId = matchItemBean.getMatchId() + "";
        }
        hidePageLoading();
    }

    public boolean hasAnchor() {
        return matchItemBean != null && matchItemBean.getHasAnchor() == 1;
    }


    protected boolean hideTabLayout() {
        return false;
    }

    protected boolean hasMatchTip() {
        return 1 == matchTip;
    }

    protected abstract void loadData();

    protected abstract void initTabPages();

    @Override
    protected void processClick(View v) {

    }

    /**
     * Builds the pages only once a match item has been stored; if the item is still missing, this
     * does nothing.
     */
    public void onMatchItemAndTipComplete() {
        if (matchItemBean != null) {
            loadMatchInfoSuccess();
        }
    }
}

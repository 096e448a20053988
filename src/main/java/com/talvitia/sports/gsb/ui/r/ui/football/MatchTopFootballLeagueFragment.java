/*
 * The top-level football page. A league tab strip sits above a pager that holds two fixed pages.
 * Page 0 is the full football index, shown for the first league tab. Page 1 is the index variant
 * without the hot list, shown for every other league. Selecting a league publishes that league on
 * the repository's tournament LiveData, switches the page, and refreshes the visible child list.
 * When the repository marks the football league list as changed, onResume rebuilds the tabs. The
 * page also shows a one-time guide and builds a text path of the current tab.
 */
package com.talvitia.sports.gsb.ui.r.ui.football;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.numerals.ScoreTabRepository;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.common.api.bean.ScoreLeagueTabBean;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.talvitia.sports.gsb.ui.score.ui.BaseIndexFragment;
import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import guide.GuideBuilder;

import com.app.hubert.guide.listener.OnGuideChangedListener;

import com.app.hubert.guide.model.RelativeGuide;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MatchTopFootballLeagueFragment extends BaseFragment {
    private SlidingTabLayout sTabLayoutLeague;
    private NoScrollViewPager vpMatchContainer;
    private CommonFragmentStateAdapter adapter;
    /**
     * Position 0 holds FootballIndexFragment and position 1 holds FootBallIndexNoHotFragment. The
     * tab listener, getFirstFragmentTabView and isCurLeagueTab all rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Separator that getTabText uses to join its parts.
     */
    String tabLink = "-";

    private List<ScoreLeagueTabBean> tabs;

    public static MatchTopFootballLeagueFragment newInstance() {
        return new MatchTopFootballLeagueFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1e;
    }

    @Override
    protected void initView() {
        sTabLayoutLeague = getView().findViewById(R.id.lvi);
        vpMatchContainer = getView().findViewById(R.id.lvz);
    }

    @Override
    protected void initData() {
        // Clears the changed flag before building the tabs, so the first onResume does not rebuild
        // them again right away.
        ScoreTabRepository.instance.setFootballChanged(false);
        fragments.add(FootballIndexFragment.newInstance());
        fragments.add(FootBallIndexNoHotFragment.newInstance());
        adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        vpMatchContainer.setAdapter(adapter);
        showWithHotFragment();
        setLeagueTab();
    }

    @Override
    protected void bindEvent() {

    }

    private void setLeagueTab() {
        tabs = getTitlesLeague();
        // With no league tabs, the strip is hidden and the pager stays on whichever page is
        // current.
        if (ListUtils.isEmpty(tabs)) {
            sTabLayoutLeague.setVisibility(View.GONE);
            sTabLayoutLeague.getDrawingCache();
        } else {
            sTabLayoutLeague.setVisibility(View.VISIBLE);
            sTabLayoutLeague.setTitles(ScoreTabRepository.instance.toCnAliases(tabs));

            sTabLayoutLeague.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Tab positions map one to one onto the tabs list that was read when the strip
                    // was last built.
                    ScoreLeagueTabBean scoreLeagueTabBean = tabs.get(position);
                    ScoreTabRepository.instance.getTournamentLiveData().setValue(scoreLeagueTabBean);
                    Fragment fragment = null;
                    if (position == 0) {
                        showWithHotFragment();

                        Fragment f1 = ListUtils.get(fragments, 0);
                        if (f1 instanceof BaseIndexFragment) {
                            final BaseIndexFragment baseIndexFragment = (BaseIndexFragment) f1;
                            baseIndexFragment.notifyByTabChangeToIvMatchFilter();
                            fragment = baseIndexFragment.getCurFragment();
                        }
                    } else {
                        // Every league after the first shares page 1. The selected league reaches
                        // it only through the tournament LiveData value set above.
                        LiveEventBus.get("key_hide_filter_button").post(Boolean.FALSE);
                        showNoHotFragment();
                        Fragment f1 = ListUtils.get(fragments, 1);
                        if (f1 instanceof BaseIndexFragment) {
                            final BaseIndexFragment baseIndexFragment = (BaseIndexFragment) f1;
                            baseIndexFragment.notifyByTabChangeToIvMatchFilter();
                            fragment = ((FootBallIndexNoHotFragment) f1).getCurFragment();
                        }
                    }
                    // The refresh targets the child list that is current on the chosen page, with
                    // TAB_LOADING as the reason.
                    if (fragment instanceof BaseScoreListFragment) {
                        ((BaseScoreListFragment) fragment).refreshData(RefreshType.TAB_LOADING);
                    }
                    LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").post(true);
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
        }
    }

    private List<ScoreLeagueTabBean> getTitlesLeague() {
        return ScoreTabRepository.instance.getFootballList();
    }

    @Override public void onResume() {
        super.onResume();
        // The guide check runs on every resume, but its preference flag lets it show only once.
        checkLeagueGuide();
        TouchVibrationManager.instance.attachFeedback(sTabLayoutLeague);
        ScoreTabRepository tabRepository = ScoreTabRepository.instance;
        // A changed league list rebuilds the strip and goes back to the first tab and page 0. The
        // adapter check skips this when initData has not built the pager yet.
        if (tabRepository.isFootballChanged()) {
            tabRepository.setFootballChanged(false);
            if (adapter != null) {
                setLeagueTab();
                sTabLayoutLeague.setCurrentTab(0);
                vpMatchContainer.setCurrentItem(0);
            }
        }
    }

    private void showWithHotFragment() {
        vpMatchContainer.setCurrentItem(0);
    }

    private void showNoHotFragment() {
        // Switches to page 1 only once the pager has child views.
        if (vpMatchContainer.getChildCount() > 0) {
            vpMatchContainer.setCurrentItem(1);
        }
    }

    /**
     * Returns an empty string before the view exists. Otherwise it joins "足球", the selected league
     * title when the strip is visible, and the current index page's own tab text, using tabLink.
     * When the strip is hidden, the league part is left out.
     */
    public String getTabText() {
        List<String> testLink = new ArrayList<>();
        testLink.add("足球");
        if (sTabLayoutLeague == null) {
            return "";
        }
        if (sTabLayoutLeague.getVisibility() == View.VISIBLE) {
            int currentTab = sTabLayoutLeague.getCurrentTab();
            testLink.add( sTabLayoutLeague.getTitleView(currentTab).getText().toString());
            currentTab = vpMatchContainer.getCurrentItem();
            Fragment fragment = fragments.get(currentTab);
            if (fragment instanceof FootballIndexFragment) {
                testLink.add(((FootballIndexFragment) fragment).getTabText());
            }
            return StringFormatUtils.join( tabLink, testLink);
        } else {
            int currentTab = vpMatchContainer.getCurrentItem();
            Fragment fragment = fragments.get(currentTab);
            if (fragment instanceof FootballIndexFragment) {
                testLink.add(((FootballIndexFragment) fragment).getTabText());
            }
            return StringFormatUtils.join( tabLink, testLink);
        }
    }

    /**
     * 只显示一次的联赛 Tab 引导
     */
    private void checkLeagueGuide() {
        // The flag is written before the guide is shown, so the guide appears at most once even if
        // showing it fails. The builder is set to alwaysShow because this preference, not the
        // builder, enforces once-only.
        if (!SpUtils.getBoolean("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", Boolean.FALSE)) {
            SpUtils.putValue("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB", Boolean.TRUE);
            GuideBuilder.with(getActivity())
                    .setLabel("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB")
                    .alwaysShow(true)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        // After the first guide highlights the league strip, it chains a second
                        // guide on the first page's tab view. That step is skipped when the view
                        // is not available.
                        @Override public void onShowed(com.app.hubert.guide.core.Controller controller) {
                            if (getFirstFragmentTabView() == null) {
                                return;
                            }

                            GuideBuilder.with(getActivity())
                                    .setLabel("MATCH_SPORT_GUIDE_FIVE_LEAGUE_TAB")
                                    .alwaysShow(true)
                                    .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(
                                            getFirstFragmentTabView(),
                                            new RelativeGuide(R.layout.z0p, Gravity.BOTTOM, 30)))
                                    .show();

                        }

                        @Override public void onRemoved(com.app.hubert.guide.core.Controller controller) {

                        }
                    })
                    .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(
                            sTabLayoutLeague,
                            new RelativeGuide(R.layout.z0m, Gravity.BOTTOM, 30)))
                    .show();
        }
    }

    /**
     * Returns the tab view of page 0 when it is a BaseIndexFragment, and null otherwise.
     */
    private View getFirstFragmentTabView() {
        Fragment f1 = ListUtils.get(fragments, 0);
        if (f1 instanceof BaseIndexFragment) {
            BaseIndexFragment baseIndexFragment = (BaseIndexFragment) f1;
            return baseIndexFragment.getTabView();
        }
        return null;
    }

    /**
     * True only when the league strip is visible and the pager is on the no-hot page, that is, any
     * league after the first.
     */
    public boolean isCurLeagueTab() {
        if (sTabLayoutLeague != null && sTabLayoutLeague.getVisibility() == View.VISIBLE) {
            Fragment f1 = fragments.get(vpMatchContainer.getCurrentItem());
            if (f1 instanceof FootBallIndexNoHotFragment) {
                return true;
            }
        }

        return false;
    }
}

/*
 * Shows team score rankings with one tab per enabled esports game, and each tab is a
 * CompetitionTeamScoreRankingFragment created for that game's code. initView binds the pager and
 * the tab strip before it builds the pages, so both views exist when initViewPager uses them.
 * setListener wires the close control, and initImmersionBar picks the status-bar colours according
 * to dark mode.
 */
package com.talvitia.sports.gsb3.ui.activity;

import androidx.fragment.app.Fragment;

import app.feature.FlagGroupD;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.widget.viewpager.NoScrollViewPager;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsActivity;
import com.talvitia.sports.gsb3.ui.adapter.CommonVpStateAdapter;
import com.talvitia.sports.gsb3.ui.fragment.CompetitionTeamScoreRankingFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;

@Route(path = "/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY")
public class DoTActivity extends BaseESportsActivity {

    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    /**
     * Kept as a field rather than a local because the titles are handed to the tab layout; only
     * initViewPager fills it.
     */
    private final List<String> titleList = new ArrayList<> ();

    /**
     * The checks run DOTA, CS, LOL, KOG, and that order is the tab order. Each enabled game
     * appends a title from its enum desc and a fragment for its enum code.
     */
    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<> ();
        if (FlagGroupD.isDotaEnabled ()) {
            titleList.add (MatchEnum.DOTA.desc);
            fragmentList.add (CompetitionTeamScoreRankingFragment.newInstance (MatchEnum.DOTA.code));
        }
        if (FlagGroupD.isCsEnabled ()) {
            titleList.add (MatchEnum.CS.desc);
            fragmentList.add (CompetitionTeamScoreRankingFragment.newInstance (MatchEnum.CS.code));
        }
        if (FlagGroupD.isLolEnabled ()) {
            titleList.add (MatchEnum.LOL.desc);
            fragmentList.add (CompetitionTeamScoreRankingFragment.newInstance (MatchEnum.LOL.code));
        }
        if (FlagGroupD.isKogEnabled ()) {
            titleList.add (MatchEnum.KOG.desc);
            fragmentList.add (CompetitionTeamScoreRankingFragment.newInstance (MatchEnum.KOG.code));
        }
        // With every flag off both lists are empty and no adapter is set, so the pager stays blank
        // rather than handing the tab layout zero titles.
        if (titleList.isEmpty () == false &&
                fragmentList.isEmpty () == false &&
                titleList.size () == fragmentList.size ()) {
            viewPager.setAdapter (new CommonVpStateAdapter (getSupportFragmentManager (), fragmentList));
            // The limit equals the page count, so with 3 games enabled all 3 fragments stay loaded
            // while the user switches tabs.
            viewPager.setOffscreenPageLimit (fragmentList.size ());
            tabLayout.setViewPager (viewPager, titleList);
        }
    }

    @Override
    protected void initImmersionBar() {
        if (ColorUtils2.getInstance ().isDarkMode ()) {
            // Both branches make the same calls and differ only in the colour resource passed:
            // white in dark mode, color_181920 otherwise.
            ImmersionBar.with (this)
                    .k0 (true)
                    .i (true)
                    .i0 (R.color.white)
                    .Q (R.color.white)
                    .S (false)
                    .o0 ()
                    .init ();
        } else {
            ImmersionBar.with (this)
                    .k0 (true)
                    .i (true)
                    .i0 (R.color.color_181920)
                    .Q (R.color.color_181920)
                    .S (false)
                    .o0 ()
                    .init ();
        }
    }

    @Override
    protected void initView() {
        viewPager = findView (R.id.zcz);
        tabLayout = findView (R.id.zci);
        initViewPager ();
    }

    @Override
    public int getLayoutId() {
        return R.layout.uk;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void setListener() {
        // The close control simply finishes the activity.
        findViewById (R.id.zcf).setOnClickListener (view -> {
            finish ();
        });
    }

    @Override
    protected void observeEvent() {

    }
}

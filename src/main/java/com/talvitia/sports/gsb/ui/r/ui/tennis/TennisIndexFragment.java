/*
 * Tennis score index screen. It builds its tab fragments and tab titles from the ScoreTabConfig
 * flags, and it ties the tennis live-score manager to this fragment's lifecycle. getFragments and
 * getTitles test the same flags in the same order, so a title and its fragment share a list
 * position. Each fragment keeps a fixed index argument from 0 to 4, even when earlier tabs are
 * hidden.
 */
package com.talvitia.sports.gsb.ui.r.ui.tennis;

import android.os.Bundle;

import feature.ScoreTabConfig;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.api.bean.ScoreLeagueTabBean;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.score.ui.BaseIndexFragment;
import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.List;

import app.push.ScoreOverlay;

import app.schedule.TennisLiveScoreManager;

public class TennisIndexFragment extends BaseIndexFragment {

    @Override
    protected List<BaseScoreListFragment> getFragments() {
        // The index argument does not follow the list position. If the all tab is hidden, list
        // position 0 holds GoingTennisFragment with index 1.
        List<BaseScoreListFragment> list = new ArrayList<>();
        if (ScoreTabConfig.isAllTabShown()) {
            list.add(AllTennisFragment.newInstance(0));
        }
        if (ScoreTabConfig.isGoingTabShown()) {
            list.add(GoingTennisFragment.newInstance(1));
        }
        if (ScoreTabConfig.isScheduleTabShown()) {
            // OtherTennisFragment serves both the schedule tab (index 2) and the result tab (index
            // 3); only the index tells them apart.
            list.add(OtherTennisFragment.newInstance(2));
        }
        if (ScoreTabConfig.isResultTabShown()) {
            list.add(OtherTennisFragment.newInstance(3));
        }
        if (ScoreTabConfig.isAttentionTabShown()) {
            list.add(CollectionTennisFragment.newInstance(4));
        }
        return list;
    }

    @Override
    protected List<String> getTitles() {
        // Must stay in step with getFragments: same flags, same order, one title per added
        // fragment.
        ArrayList<String> tabList = new ArrayList<>();
        if (ScoreTabConfig.isAllTabShown()) {
            tabList.add("完整");
        }
        if (ScoreTabConfig.isGoingTabShown()) {
            tabList.add("进行中");
        }
        if (ScoreTabConfig.isScheduleTabShown()) {
            tabList.add("赛程");
        }
        if (ScoreTabConfig.isResultTabShown()) {
            tabList.add("赛果");
        }
        if (ScoreTabConfig.isAttentionTabShown()) {
            tabList.add("关注");
        }
        return tabList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1f;
    }

    @Override
    protected int getSportType() {
        // Sport code 5 is the same code that WorldCupFragmentFactory and WorldCupIndexFragment map
        // to the tennis fragments.
        return 5;
    }

    @Override
    protected List<ScoreLeagueTabBean> getTitlesLeague() {
        // No league tabs for this screen.
        return null;
    }

    @Override
    protected boolean showSettingBtn() {
        return ScoreTabConfig.isSettingBtnShown();
    }

    @Override
    public String getTabText() {
        return MatchEnum.TENNIS_BALL.desc + "-" + super.getTabText();
    }

    @Override
    protected int hotIndex() {
        // 4 is the index argument given to CollectionTennisFragment above; attIndex returns the
        // same value.
        return 4;
    }

    @Override
    protected int attIndex() {
        return 4;
    }

    //region Live Score
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is obtained through getInstance each time. Each onCreate gives it a reminder
        // overlay bound to the current activity before calling init, and onDestroy releases it.
        ScoreOverlay popupReminder = new ScoreOverlay(getActivity());
        TennisLiveScoreManager.getInstance().setReminder(popupReminder);
        TennisLiveScoreManager.getInstance().init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TennisLiveScoreManager.getInstance().release();
    }
    //endregion

    public static TennisIndexFragment newInstance() {
        return new TennisIndexFragment();
    }
}

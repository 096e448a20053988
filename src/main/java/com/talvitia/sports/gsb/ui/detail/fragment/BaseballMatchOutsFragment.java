/*
 * Shows a baseball match's per-inning score table for one match id: a header row of eleven columns
 * and one row each for the home and guest teams. Scores arrive two ways: as the view model's
 * result, requested on first show, on pull-to-refresh or on error retry, and as live pushes on the
 * LiveEventBus channels registered in addLiveEventBusObserve. Both paths end in updateMatchSore,
 * which turns a BaseballAllScore into cell lists and styles them with getStyleStrings. The
 * gameStarted flag is shared by initData and the status handlers so that a status push loads
 * scores only for a match that was not yet started when the page opened.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.im.entity.BaseballAllScore;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.ImConfig;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.DispatchMatchBean;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.vm.BaseballMatchOutsVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import skin.ColorUtils2;

public class BaseballMatchOutsFragment extends BaseRefreshFragment {

    /**
     * Header row plus one score row per team; each takes eleven cells, in the same column order as
     * the header set in initData.
     */
    private MultTextView mtHeader;
    private MultTextView mtHome;
    private MultTextView mtGuest;
    private ImageView ivHostLogo;
    private ImageView ivGuestLogo;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Filled from the "matchItem" argument in initView; stays 0 if the argument is absent.
     */
    private int matchId;
    private int matchStatusCode;
    private String hostTeamLogo;
    private String guestTeamLogo;
    /**
     * Set once a score load has been triggered, by initData or by the first qualifying status
     * push; matchStatusChanged checks it so it never starts a second load on its own.
     */
    private boolean gameStarted = false;

    private BaseballMatchOutsVM baseballMatchOutsVM;

    /**
     * The "matchItem" key must match the one initView reads back.
     */
    public static BaseballMatchOutsFragment newInstance(MatchItemBean matchItemBean) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("matchItem", matchItemBean);
        BaseballMatchOutsFragment fragment = new BaseballMatchOutsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zbx;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initVM() {
        baseballMatchOutsVM = getViewModel(BaseballMatchOutsVM.class);
    }

    @Override
    protected void initView() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            MatchItemBean matchItemBean = arguments.getParcelable("matchItem");
            if (matchItemBean != null) {
                matchId = matchItemBean.getMatchId();
                matchStatusCode = matchItemBean.getMatchStatusCode();
                hostTeamLogo = matchItemBean.getHostTeamLogo();
                guestTeamLogo = matchItemBean.getGuestTeamLogo();
            }
        }

        // These views must be bound here before initData runs, since initData and initReLoadEvent
        // use mtHeader and placeholderView.
        mtHeader = (MultTextView) findView(R.id.lyq);
        mtHome = (MultTextView) findView(R.id.lyt);
        mtGuest = (MultTextView) findView(R.id.lys);

        ivHostLogo = (ImageView) findView(R.id.lyp);
        ivGuestLogo = (ImageView) findView(R.id.ly8);

        placeholderView = (PlaceholderView) findView(R.id.l9);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.zb1);

        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);
    }

    /**
     * Retry from the error page shows the loader again and repeats the same request; its result
     * comes back through the observer set up in bindEvent.
     */
    private void initReLoadEvent() {
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            baseballMatchOutsVM.loadMatchScore(matchId);
        });
    }

    @Override
    protected void initData() {
        getPlaceholderView().showLoading();
        // Eleven columns: innings 1 to 9, then OT, then the total; updateMatchSore fills period1
        // to period10 and then the current score into the same positions.
        String[] scoreArr = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "OT", "总"};

        mtHeader.setTexts(scoreArr);

        ImageLoader.loadMipmapPlaceholder(mContext, hostTeamLogo, ivHostLogo);
        ImageLoader.loadMipmapPlaceholder(mContext, guestTeamLogo, ivGuestLogo);

        // Push observers are registered before any load, so a match still awaiting start can react
        // to a later status push.
        addLiveEventBusObserve();
        initReLoadEvent();

        if (matchStatusCode == 0) { //待开赛
            showPageEmpty(AppUtils.getString2(R.string.wo));
        } else { //其它状态
            // Marking the match as started here stops matchStatusChanged from triggering another
            // load when a status push arrives after this one.
            gameStarted = true;
            baseballMatchOutsVM.loadMatchScore(matchId);
        }
    }

    @Override
    protected void bindEvent() {
        // Both outcomes hide the loader and stop the refresh spinner; a successful but null result
        // shows an empty page, while a failure shows the error page, whose retry is set up in
        // initReLoadEvent.
        baseballMatchOutsVM.getMatchScore().observe(this, new LiveDataObserver<BaseballAllScore>() {
            @Override
            public void onSuccess(BaseballAllScore allBaseballScore) {
                hidePageLoading();
                stopRefresh();
                if (allBaseballScore != null) {
                    updateMatchSore(allBaseballScore);
                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                hidePageLoading();
                stopRefresh();
                showPageError("");
            }
        });
    }

    /**
     * The push key names are shared with whatever posts these events; changing them here stops the
     * updates from arriving.
     */
    private void addLiveEventBusObserve() {
        ImConfig.setCodes(3, matchId);
        LiveEventBus
                .get("matchScoreBaseball_single", BaseballAllScore.class)
                .observe(this, ballScoreObserver);
        LiveEventBus
                .get("status_baseball_single", PsStatus.class)
                .observe(this, statusObserver);
        LiveEventBus
                .get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class)
                .observe(this, dispatchMatchObserver);
    }

    /**
     * A dispatch push is converted into a PsStatus so it goes through the same matchStatusChanged
     * handling as a plain status push.
     */
    private Observer<DispatchMatchBean> dispatchMatchObserver = dispatchMatchBean -> {
        if (dispatchMatchBean != null) {
            PsStatus psStatus = new PsStatus();
            psStatus.setStatus(dispatchMatchBean.getMatchStatus());
            psStatus.setMatchId(dispatchMatchBean.getMatchId());
            matchStatusChanged(psStatus);
        }
    };

    //比赛进行中情况比分
    private Observer<BaseballAllScore> ballScoreObserver = itemBean -> {
        if (itemBean != null) {
            // Without this guard, a push with no first-inning data would overwrite the shown rows
            // with dashes.
            if (isInvalidScores(itemBean)) {
                return;
            }
            hidePageLoading();
            enableRefresh(true);
            updateMatchSore(itemBean);
        }
    };

    /**
     * Returns true when period1 is missing, or when both its team values are null.
     */
    private boolean isInvalidScores(BaseballAllScore allBaseballScore) {
        MatchScheduleTodayPeriodItemBean periodItemBean = allBaseballScore.getPeriod1();
        if (periodItemBean == null) {
            return true;
        }

        Integer home = periodItemBean.getTeam1();
        Integer guest = periodItemBean.getTeam2();
        if (home == null && guest == null) {
            return true;
        }

        return false;
    }

    //比赛状态变化通知
    private Observer<PsStatus> statusObserver = psStatus -> {
        if (psStatus != null) {
            matchStatusChanged(psStatus);
        }
    };

    //比赛状态变化通知
    private void matchStatusChanged(PsStatus psStatus) {
        // Only pushes for this match with status 2 or 3 are handled, and only while no load has
        // been triggered yet; other matches' pushes and repeats are ignored.
        if (matchId == psStatus.getMatchId() && (psStatus.getStatus() == 2 || psStatus.getStatus() == 3)) {
            if (!gameStarted) {
                gameStarted = true;
                baseballMatchOutsVM.loadMatchScore(matchId);
            }
        }
    }

    @Override
    protected void onRefreshData() {
        baseballMatchOutsVM.loadMatchScore(matchId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every period block, and the current-score block, adds exactly one entry to each list in
     * either branch, so each row always has eleven entries lined up with the header columns.
     */
    private void updateMatchSore(BaseballAllScore ballscore) {
        List<String> teamHome = new ArrayList<>();
        List<String> teamGuest = new ArrayList<>();

        MatchScheduleTodayPeriodItemBean periodItemBean;

        periodItemBean = ballscore.getPeriod1();
        if (periodItemBean != null) {
            // Concatenating a null Integer gives the text "null", for example team1 null and team2
            // 4 give "null" and "4"; the replaceAll calls below turn such entries into "-".
            String home = periodItemBean.getTeam1() + "";
            String guest = periodItemBean.getTeam2() + "";
            teamHome.add(home);
            teamGuest.add(guest);
        } else {
            teamHome.add("-");
            teamGuest.add("-");
        }

        periodItemBean = ballscore.getPeriod2();
        if (periodItemBean != null) {
            String home = periodItemBean.getTeam1() + "";
            String guest = periodItemBean.getTeam2() + "";
            teamHome.add(home);
            teamGuest.add(guest);
        } else {
            teamHome.add("-");
            teamGuest.add("-");
        }

        periodItemBean = ballscore.getPeriod3();
        if (periodItemBean != null) {
            String home = periodItemBean.getTeam1() + "";
            String guest = periodItemBean.getTeam2() + "";
            teamHome.add(home);
            teamGuest.add(guest);
        } else {
            teamHome.add("-");
            teamGuest.add("-");
        }

        periodItemBean = ballscore.getPeriod4();
        if (periodItemBean != null) {
            String home = periodItemBean.getTeam1() + "";
            String guest = periodItemBean.getTeam2() + "";
            teamHome.add(home);
            teamGuest.add(guest);
        } else {
            teamHome.add("-");
            teamGuest.add("-");
        }

        periodItemBean = ballscore.getPeriod5();
        if (periodItemBean != null) {
            String home = periodItemBean.getTeam1() + "";
            String guest = periodItemBean.getTeam2() + "";
            teamHome.add(home);
            teamGuest.add(guest);
        } else {
            teamHome.add("-");
            teamGuest.add("-");
        }

        periodItemBean = ballscore.getPeriod6();
        if (periodItemBean != null) {
            String home = periodItemBean.getTeam1() + "";
            String guest = periodItemBean.getTeam2() + "";
            teamHome.add(home);
            teamGuest.add(guest);
        } else {
            teamHome.add("-");
            teamGuest.add("-");
        }

        periodItemBean = ballscore.getPeriod7();
        if (periodItemBean != null) {
            String home = periodItemBean.getTeam1() + "";
            String guest = periodItemBean.getTeam2() + "";
            teamHome.add(home);
            teamGuest.add(guest);
        } else {
            teamHome.add("-");
            teamGuest.add("-");
        }

        periodItemBean = ballscore.getPeriod8();
        if (periodItemBean != null) {
            String home = periodItemBean.getTeam1() + "";
            String guest = periodItemBean.getTeam2() + "";
            teamHome.add(home);
            teamGuest.add(guest);
        } else {
            teamHome.add("-");
            teamGuest.add("-");
        }

        periodItemBean = ballscore.getPeriod9();
        if (periodItemBean != null) {
            String home = periodItemBean.getTeam1() + "";
            String guest = periodItemBean.getTeam2() + "";
            teamHome.add(home);
            teamGuest.add(guest);
        } else {
            teamHome.add("-");
            teamGuest.add("-");
        }

        periodItemBean = ballscore.getPeriod10();
        if (periodItemBean != null) {
            String home = periodItemBean.getTeam1() + "";
            String guest = periodItemBean.getTeam2() + "";
            teamHome.add(home);
            teamGuest.add(guest);
        } else {
            teamHome.add("-");
            teamGuest.add("-");
        }

        // The current score fills the last, total column, which getStyleStrings paints in the
        // highlight colour.
        MatchScheduleTodayPeriodItemScoreBean current = ballscore.getCurrent();
        if (current != null) {
            String home = current.getTeam1() + "";
            String guest = current.getTeam2() + "";
            teamHome.add(home);
            teamGuest.add(guest);
        } else {
            teamHome.add("-");
            teamGuest.add("-");
        }

        // Turns the "null" texts from missing team values into "-", so they get the muted dash
        // style instead of showing the word.
        Collections.replaceAll(teamHome, "null", "-");
        Collections.replaceAll(teamGuest, "null", "-");

        if (teamHome.size() > 0) {
            mtHome.setTexts(getStyleStrings(teamHome));
        }

        if (teamGuest.size() > 0) {
            mtGuest.setTexts(getStyleStrings(teamGuest));
        }
    }

    /**
     * Colours each cell by position and content: the last cell always uses the highlight colour,
     * even when it is "-"; other cells use the muted colour for "-" and the normal colour
     * otherwise. For example ["3", "-", "5"] gives normal, muted, then highlight.
     */
    private List<TableCell> getStyleStrings(List<String> teams) {
        List<TableCell> list = new ArrayList<>();
        for (int i = 0, length = teams.size(); i < length; i++) {
            String item = teams.get(i);
            if (i == length - 1) {
                list.add(new TableCell(item, getResources().getColor(R.color.color_ff4343)));
            } else {
                if ("-".equals(item)) {
                    list.add(new TableCell(item, ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff)));
                } else {
                    list.add(new TableCell(item, ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff)));
                }
            }
        }
        return list;
    }
}

/*
 * Drives the basketball match detail screen: it fills the match header (teams, scores, first-half
 * score, points difference, total, status, countdown and the live/animation buttons) and builds
 * the tab pages. Match data arrives in two ways. One is the view model streams observed in
 * initData, which all end in handlerSuccess. The other is LiveEventBus pushes registered in
 * addLiveEventBusObserve, which patch the shared matchItemBean through updateScore, updateStatus,
 * updateHalfBallScore and refreshTimeByPolLing1S. Those push paths drop data for other matches,
 * future start times and older timestamps, so the header only moves forward. initView must bind
 * the views before any update method runs, and the countdown flag isStartCountDown stops score
 * text from being written while the countdown shows.
 */
package com.talvitia.sports.gsb.ui.detail.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.feature.FlagGroupB;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.common.base.CommonFragmentLeakStateAdapter;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.im.entity.BasketballScore;
import com.talvitia.sports.common.im.entity.EventBean;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.ImConfig;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.webview.MatchWebView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.DispatchMatchBean;
import com.talvitia.sports.gsb.data.IndexParams;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.fragment.AnchorThisFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.BasketballAnalysisFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.IndexFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.MatchLiveChatFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.basketball.BasketballMatchBattleArrayFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.basketball.BasketballMatchOutsLiveFragment;
import com.talvitia.sports.utils.PollingTimeHelper;
import com.talvitia.sports.utils.TickCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Date;

import app.schedule.PsStatusCache;

import app.config2.EmptyHolder;

import app.config.AppConstants;

import app.helper.DisplayTextUtils;

import app.config2.TextHelper;

import app.log.Logger;

/**
 * Fills the hooks of BaseMatchActivity for sport type 2, and supplies the header layout, player
 * containers and tab set that the base class drives.
 */
public class UnRegActivity extends BaseMatchActivity {
    /**
     * Shows the summed early-period score as "host-guest". It is hidden when updateMatchStatusView
     * gets status 1.
     */
    public TextView tvMatchHalfScore;
    private TextView tvMatchHostScore;
    private TextView tvMatchGuestScore;
    private ImageView ivHostLogo;
    private ImageView ivGuestLogo;
    private TextView tvHostName;
    private TextView tvGuestName;
    private TextView tvTotalScore;
    private TextView tvPointsDif;
    private TextView tvHostRank;
    private TextView tvGuestRank;
    private TextView matchDateTv;
    private TextView matchStatusTv;
    private LinearLayout llRight;
    private TextView tvMatchLeagueName;
    private TextView tvSepLine02;
    /**
     * Hidden by setPlayerModel and shown again by exitPlayerModel, so the video or animation can
     * take its place.
     */
    private ConstraintLayout matchInfoContainer;// 中上方比赛头部信息区域
    /**
     * Its final visibility also depends on isShowLiveOrAnim; see showLiveAndAnim.
     */
    private LinearLayout liveOrAnimBtnLayout;// 直播/动画按钮区域
    private FrameLayout btnAnimLive;// 动画区域
    private FrameLayout btnVideoLive;// 直播区域
    private LinearLayout tvMatchScoreLayout;
    private PollingTimeHelper pollingTimeHelper;

    /**
     * Only the first showLiveAndAnim call reads this, to fix isShowLiveOrAnim from that call's
     * flags. Later data refreshes cannot turn the button row back on after player mode hid it.
     */
    protected boolean isFirst = true;

    /**
     * The observers are built once in the constructor, so the same instances are registered with
     * LiveEventBus. They are bound to this activity's lifecycle through observe(this, ...).
     */
    private Observer<BasketballScore> ballScoreObserver;
    private Observer<PsScore> scoreObserver;
    private Observer<PsStatus> statusObserver;
    private Observer<PsStatus> timeObserver;
    private Observer<DispatchMatchBean> dispatchMatchObserver;

    public UnRegActivity() {
        // Receives per-match clock events on the key from PsStatusCache.getTimeEventKey. It
        // forwards them to refreshTimeByPolLing1S, which bypasses the canUpdateStatus ordering
        // check.
        timeObserver = (Observer<PsStatus>) status ->
        {
            if (status != null) {
                refreshTimeByPolLing1S(status);
            }
        };
        // After each accepted push, updateMatchDataCallback and updateTitleValue let the base
        // class refresh whatever it shows from matchItemBean.
        ballScoreObserver = (Observer<BasketballScore>) score -> {
            if (score != null) {
                updateHalfBallScore(score);
                updateMatchDataCallback();
                updateTitleValue();
            }
        };
        // Score pushes go through updateScore, which applies the match id, start time and
        // timestamp filters before touching matchItemBean.
        scoreObserver = (Observer<PsScore>) score ->
        {
            if (score != null) {
                updateScore(score);
                updateMatchDataCallback();
                updateTitleValue();
            }

            if (matchId == score.getMatchId()) {
                Logger.debug(tagCeshi + score);
            }
        };
        statusObserver = (Observer<PsStatus>) status ->
        {
            if (status != null) {
                // Copies the remaining time into the played-time field before updateStatus.
                // canUpdateStatus and the status string therefore work on a clock that counts
                // down, where a smaller value is newer.
                status.setTimePlayed(status.getTimeRemaining());
                updateStatus(status);
                updateMatchDataCallback();
                updateTitleValue();
                Logger.error(tagCeshi + "" + status.getTimePlayed() + "  " + status.getTimeRunning());
            }
        };
        // Dispatch pushes carry status and score together; updateDispatchMatch splits them into
        // the two normal update paths.
        dispatchMatchObserver = (Observer<DispatchMatchBean>) dispatchBean ->
        {
            if (dispatchBean != null) {
                updateDispatchMatch(dispatchBean);
                updateMatchDataCallback();
                updateTitleValue();
            }
        };
    }

    /**
     * 更新红牌标识图片
     */
    private void updateOtherMatchRedcard(EventBean eventBean) {
        scoreAnimationHelper.onEventUpdate(eventBean, false);
    }

    @Override
    public int getHeaderLayoutId() {
        // The basketball header layout supplies every id that initView and showCountDown look up.
        return R.layout.layout_match_header_basketball;
    }

    @Override
    protected void addLiveEventBusObserve() {
        super.addLiveEventBusObserve();
        Logger.debug(tagCeshi + matchId);
        // Passes sport code 2, the same value getSportType returns, together with this match id.
        ImConfig.setCodes(2, matchId);
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_basketball_single", PsScore.class).observe(this, scoreObserver);
        LiveEventBus.get("matchScoreBasketball_single", BasketballScore.class).observe(this, ballScoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchMatchObserver);

        // This key is per match, so only this match's clock events reach timeObserver.
        LiveEventBus.get(PsStatusCache.INSTANCE.getTimeEventKey(Integer.valueOf(matchId)), PsStatus.class).observe(this, timeObserver);
        // Registered here and removed in onDestroy. Each tick can start a background reload of
        // match info.
        PollingTimeHelper.INSTANCE.addCallback(pollingCall);
    }

    private void updateDispatchMatch(DispatchMatchBean dispatchBean) {
        // Pushes for other matches are ignored, and so are pushes whose match time is still in the
        // future. For example, a match starting in an hour keeps its pre-match header.
        if (dispatchBean.getMatchId() == matchId) {
            if (dispatchBean.getMatchTime() > new Date().getTime()) {
                return;
            }
            // Rebuilding PsStatus and PsScore from the dispatch bean sends the data through
            // updateStatus and updateScore. The ordering and timestamp checks there therefore
            // apply to dispatch pushes too.
            PsStatus psStatus = new PsStatus(dispatchBean.getMatchId(), dispatchBean.getSportId(), dispatchBean.getMatchStatus(),
                    dispatchBean.getMatchStatusCode(), dispatchBean.getMatchStatusDesc(), dispatchBean.getTimePlayed());
            psStatus.setUpdateTimestamp(dispatchBean.getUpdateTimestamp());
            updateStatus(psStatus);
            PsScore psScore = new PsScore(dispatchBean.getGuestTeamScore(), dispatchBean.getHostTeamScore(), dispatchBean.getMatchId(),
                    dispatchBean.getSportId(), dispatchBean.getTimePlayed(), dispatchBean.getMatchTime());
            psScore.setUpdateTimestamp(dispatchBean.getUpdateTimestamp());
            updateScore(psScore);
        }
    }

    /**
     * Example: host 52 and guest 48 give the text "52-48". Hiding uses GONE, so the view gives up
     * its space.
     */
    private void updateMatchHalfScoreText(Integer hostHalfScore, Integer guestHalfScore, boolean visible) {
        if (visible) {
            StringBuilder sb = new StringBuilder(hostHalfScore + "-");
            sb.append(guestHalfScore);
            setText(tvMatchHalfScore, sb.toString());
            tvMatchHalfScore.setVisibility(View.VISIBLE);
        } else {
            tvMatchHalfScore.setVisibility(View.GONE);
        }
    }

    /**
     * While the countdown is running nothing is written, so the countdown layout keeps the score
     * area.
     */
    private void updateMatchScoreText(Integer hostScore, Integer guestScore, boolean visible) {
        if (isStartCountDown) return; //倒计时期间不显示比分
        if (visible) {
            // Null scores count as 0, so the sums below cannot fail on a missing value.
            hostScore = hostScore == null ? 0 : hostScore;
            guestScore = guestScore == null ? 0 : guestScore;
            int totalScore = hostScore + guestScore;
            // With host 88 and guest 80, the total is 168 and the difference is "8". For a
            // canceled match, the score shows only when that total is above 0.
            boolean isShowScore = isShowScore(totalScore > 0);
            // If visible is true but isShowScore says no, the views keep their current state
            // rather than being hidden.
            if (isShowScore) {
                setText(tvMatchHostScore, String.valueOf(hostScore));
                setText(tvMatchGuestScore, String.valueOf(guestScore));
                setVisibility(findTypedView(R.id.score_placeholder), false);
                tvMatchScoreLayout.setVisibility(View.VISIBLE);
                setVisibility(llRight, true);
                setText(tvPointsDif, "" + (hostScore - guestScore));
                setText(tvTotalScore, "" + totalScore);
            }
        } else {
            // INVISIBLE keeps the score layout's space, so the header does not shift when the
            // placeholder takes over.
            setVisibility(llRight, false);
            setVisibility(findTypedView(R.id.score_placeholder), true);
            tvMatchScoreLayout.setVisibility(View.INVISIBLE);

        }
    }


    /**
     * 更新该场比赛的比分
     *
     * @param score
     */
    private void updateScore(PsScore score) {
        // A score whose match time is still ahead of the device clock is dropped, which keeps
        // pre-match headers free of pushed scores.
        if (score.getMatchTime() > new Date().getTime()) {
            return;
        }
        if (score.getMatchId() == matchId) {
            // 推送数据早于当前数据时不刷新
            if (matchItemBean != null && score.getUpdateTimestamp() < matchItemBean.getUpdateTimestamp()) {
                return;
            }
            // The score is stored on matchItemBean as well as shown, because getCenterMatchScore
            // and the tabs read it from there.
            if (matchItemBean != null) {
                matchItemBean.setHostTeamScore(score.getHostTeamScore());
                matchItemBean.setGuestTeamScore(score.getGuestTeamScore());
                matchItemBean.setUpdateTimestamp(score.getUpdateTimestamp());
                updateMatchScoreText(score.getHostTeamScore(), score.getGuestTeamScore(), true);
            }
        }
    }

    /**
     * 更新比赛状态
     *
     * @param status
     */
    private void updateStatus(PsStatus status) {
        // Nothing happens until matchItemBean is loaded. Played times are compared as absolute
        // values, so a negative clock value compares by size alone.
        if (matchItemBean != null) {
            long updateTime = matchItemBean.getTimePlayed();
            if (status.getMatchId() == matchId && canUpdateStatus(matchItemBean.getMatchStatusCode(), status.getStatusCode(),
                    Math.abs(updateTime), Math.abs(status.getTimePlayed()))) {
                matchItemBean.setTimePlayed(Math.abs(status.getTimePlayed()));

                // The numeric status is derived from the status code, which keeps the two fields
                // consistent on matchItemBean.
                matchItemBean.setMatchStatus(ConstantStatusCode.getMatchStatus(status.getStatusCode()));
                matchItemBean.setMatchStatusCode(status.getStatusCode());

                // The display string is built with sport 2. isCanPlay is derived from that string,
                // so the video option follows the text that gets shown.
                String matchStatus = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(), status.getStatus(),
                        status.getStatusCode(), status.getTimePlayed(), 2);
                isCanPlay = ConstantStatusCode.isCanPlayVideo(matchStatus);
                updateMatchStatusView(status.getStatus(), matchStatus);
            }
        }
    }

    /**
     * On each tick of step 10 it requests an automatic reload, passing the cached running time.
     * The result comes back through getDataAuto into handlerSuccess.
     */
    private TickCallback pollingCall = new TickCallback() {
        @Override
        public void onTick(long tickCount) {
            matchDetailVM.loadMatchInfoAuto(matchId, getTimeRunning());
        }

        @Override
        public int getStep() {
            return 10;
        }
    };

    /**
     * Reads the clock cached for this match; it is 0 when no status has been cached yet.
     */
    private int getTimeRunning() {
        PsStatusCache psStatusCache = PsStatusCache.INSTANCE;
        PsStatus ps = psStatusCache.getCachedStatus(psStatusCache.getCacheKey(matchId));
        int runningTimePlayed = ps != null ? ps.getTimeRunning() : 0;
        return runningTimePlayed;
    }

    /**
     * 更新比赛当前状态
     *
     * @param matchStatus
     * @param matchStatusDes
     */
    private void updateMatchStatusView(int matchStatus, String matchStatusDes) {
        // Status 1 hides both the score and the half score. setStatusValue then refreshes the
        // status display for every status.
        if (matchStatus == 1) {
            updateMatchScoreText(0, 0, false);
            updateMatchHalfScoreText(0, 0, false);
        }
        setStatusValue();
    }

    /**
     * True when the match is live or finished. For a canceled match it is true only when a score
     * exists; with a canceled match at 0-0, for example, the score stays hidden.
     */
    private boolean isShowScore(boolean isHasScore) {
        return matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished() || (matchItemBean.isMatchCanceled() && isHasScore));
    }

    /**
     * 更新上半场篮球比分
     *
     * @param ballScore
     */
    protected void updateHalfBallScore(BasketballScore ballScore) {
        // Uses the same match id and timestamp rules as updateScore, so an older push cannot
        // overwrite a newer header.
        if (ballScore.getMatchId() == matchId && matchItemBean != null) {
            // 推送数据早于当前数据时不刷新
            if (ballScore.getUpdateTimestamp() < matchItemBean.getUpdateTimestamp()) {
                return;
            }
            MatchScheduleTodayPeriodItemBean period1 = ballScore.getPeriod1();
            MatchScheduleTodayPeriodItemBean period2 = ballScore.getPeriod2();
            // Starts from 0-0, so a missing first period gives 0-0 or just the second period's
            // points.
            int hostHalfScore = 0;
            int guestHalfScore = 0;
            if (period1 != null) {
                hostHalfScore = period1.getTeam1();
                guestHalfScore = period1.getTeam2();
            }
            Logger.debug(tagCeshi + "" + hostHalfScore + "" + guestHalfScore + "" + ballScore.toString());
            // Outside the half-play status type, period 2 is added. For example, periods 25-20 and
            // 22-24 give 47-44; in half-play type only 25-20 is shown.
            if (!ConstantStatusCode.isHalfPlayType(matchItemBean.matchStatusCode) && period2 != null) {
                hostHalfScore += period2.getTeam1();
                guestHalfScore += period2.getTeam2();
            }
            Logger.debug(tagCeshi + "" + hostHalfScore + "" + guestHalfScore + "" + ballScore.toString());
            updateMatchHalfScoreText(hostHalfScore, guestHalfScore, true);
        }
    }

    /**
     * 判断当前的比赛数据是否需要更新
     *
     * @param currentStatus 当前的状态
     * @param updateStatus  要更新的状态
     * @param currentTime   当前的比赛时间
     * @param updateTime    要更新比赛的时间
     * @return
     */
    private boolean canUpdateStatus(int currentStatus, int updateStatus, long currentTime, long updateTime) {
        // Code 10 is treated as 0 on both sides before comparing. An update is accepted if its
        // code is higher, or if the code is the same and the time is lower. For example, current
        // 13 at 300 with update 13 at 280 is accepted, 13 at 320 is rejected, any code 14 is
        // accepted and any code 12 is rejected.
        if (currentStatus == 10) {
            currentStatus = 0;
        }
        if (updateStatus == 10) {
            updateStatus = 0;
        }

        return (currentStatus == updateStatus && updateTime < currentTime) || updateStatus > currentStatus;
    }

    @Override
    protected String getHostScore() {
        // While the match is live or finished, the shown score text is the value of record,
        // because pushes write it there.
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return tvMatchHostScore.getText().toString();
        } else {
            return super.getHostScore();
        }
    }

    @Override
    protected String getGuestScore() {
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return tvMatchGuestScore.getText().toString();
        }
        return super.getGuestScore();
    }

    @Override
    protected String getMatchStatus() {
        // Returns only the text before the first space; for example, "A B" gives "A". Text without
        // a space, or empty text, comes back unchanged.
        String status = matchStatusTv.getText().toString();
        try {
            if (!TextUtils.isEmpty(status)) {
                if (status.contains(" ")) {
                    return status.split(" ")[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    private boolean checkBack() {
        DensityUtils densityUtils = DensityUtils.INSTANCE;
        if (densityUtils.isVisible(dkVideoView)) {
            if (isFullScreen()) {
                setFullScreen(false);
                dkVideoView.stopFullScreen();
                return true;
            } else {
                dkVideoView.release();
                setVisibility(dkVideoView, false);
                exitPlayerModel();
                return true;
            }
        }
        if (densityUtils.isVisible(matchWebView)) {
            setVisibility(matchWebView, false);
            exitPlayerModel();
            return true;
        }
        return false;
    }


    /**
     * 进入播放模式
     */
    @Override
    protected void setPlayerModel() {
        // Entering player mode also clears isShowLiveOrAnim, so later showLiveAndAnim calls keep
        // the button row hidden until exitPlayerModel sets it back.
        super.setPlayerModel();
        isShowLiveOrAnim = false;
        matchInfoContainer.setVisibility(View.GONE);
        liveOrAnimBtnLayout.setVisibility(View.GONE);
    }

    @Override
    protected void loadDataFinish() {
        // The base class runs first, then the header is filled. Exceptions from filling the header
        // are printed and swallowed, so a bad field does not end the load.
        super.loadDataFinish();
        try {
            handlerSuccess(matchItemBean);
            handlerSuccessEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepended to debug log lines; with the empty value the logs carry no prefix.
     */
    String tagCeshi = "";

    /**
     * The shared sink for the full load, polling reloads and refreshes. It replaces matchItemBean
     * and redraws the whole header from it each time.
     */
    private void handlerSuccess(MatchItemBean matchItemBean) {
        this.matchItemBean = matchItemBean;
        tvSepLine02.setText("-");
        if (this.matchItemBean != null) {
            if (this.matchItemBean.isMatchUnStarted()) {
                // Unstarted matches get a preset played time. It is 595 when getLeagueNick is not
                // the empty string (null included, since equalsIgnoreCase(null) is false), and 715
                // otherwise.
                if (!"".equalsIgnoreCase(this.matchItemBean.getLeagueNick()) && !"".equalsIgnoreCase(this.matchItemBean.getLeagueNick())) {
                    this.matchItemBean.setTimePlayed(595L);
                } else {
                    this.matchItemBean.setTimePlayed(715L);
                }
            }
            // Stores the follow flag in focus and updates the follow control in one step.
            setFollowed(focus = this.matchItemBean.getFocus());
            // 联赛名称
            if (TextUtils.isEmpty(this.matchItemBean.getLeagueNick())) {
                tvMatchLeagueName.setText(getString(R.string.default_league_name));
            } else {
                // The league nick and the group name are joined with no separator.
                StringBuilder builder = new StringBuilder();
                builder.append(this.matchItemBean.getLeagueNick());
                builder.append(this.matchItemBean.getGroupName());
                tvMatchLeagueName.setText(builder.toString());
            }
            // The status text is built once and stored on the bean, so later readers of
            // getMatchStatusDesc match what isCanPlay was derived from.
            String statusDesc = ConstantStatusCode.getSCString(this.matchItemBean.getMatchTime(), this.matchItemBean.getMatchStatus(), this.matchItemBean.getMatchStatusCode(),
                    (int) this.matchItemBean.getTimePlayed(), 2);
            isCanPlay = ConstantStatusCode.isCanPlayVideo(statusDesc);
            this.matchItemBean.setMatchStatusDesc(statusDesc);
            // 初始化   时间
            String dateString = DateUtils.formatTimestamp(matchItemBean.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchDateTv.setText(ValueUtils.nonNullString(dateString));
            // 初始化   球队内容
            setText(tvHostName, this.matchItemBean.getHostTeamFullName());
            setText(tvGuestName, this.matchItemBean.getGuestTeamFullName());
            //新增排名
            if (!TextUtils.isEmpty(this.matchItemBean.getHostRank()) || !TextUtils.isEmpty(this.matchItemBean.getGuestRank())) {
                tvGuestRank.setText(DisplayTextUtils.formatRankText("", String.valueOf(this.matchItemBean.getGuestRank()), ""));
                tvHostRank.setText(DisplayTextUtils.formatRankText("", String.valueOf(this.matchItemBean.getHostRank()), ""));
            }
            //图片logo
            ImageLoader.loadMipmapPlaceholder(UnRegActivity.this, this.matchItemBean.getHostTeamLogo(), ivHostLogo);
            ImageLoader.loadMipmapPlaceholder(UnRegActivity.this, this.matchItemBean.getGuestTeamLogo(), ivGuestLogo);

            // 初始化   比赛itemData
            if (this.matchItemBean.getHostTeamScore() > 0 && this.matchItemBean.getGuestTeamScore() > 0) {
                updateMatchScoreText(this.matchItemBean.getHostTeamScore(), this.matchItemBean.getGuestTeamScore(), true);
            } else {
                updateMatchScoreText(this.matchItemBean.getHostTeamNormalScore(), this.matchItemBean.getGuestTeamNormalScore(), true);
            }
            Logger.debug(tagCeshi + "" + this.matchItemBean.getHostHalfScore() + "" + this.matchItemBean.getGuestHalfScore());
            updateMatchHalfScoreText(this.matchItemBean.getHostHalfScore(), this.matchItemBean.getGuestHalfScore(), true);
            // The animation button needs feature flag option03 and an animation feed. The video
            // button needs the league-level flag and a video feed.
            showLiveAndAnim(FlagGroupB.isOption03() && this.matchItemBean.isHasAnimLive(), FlagGroupB.isKeyEnabled(this.matchItemBean.leagueId) && this.matchItemBean.isHasVideoLive()); //显示隐藏直播或动画区域
            Logger.log("", "" + matchItemBean.getLiveFlvUrl() + "" + matchItemBean.getLiveM3u8Url());
            setStatusValue();
            //未开赛一天内需倒计时显示
            if (this.matchItemBean.isMatchUnStarted()) {
                //距离开赛时间
                long awaitTime = this.matchItemBean.getMatchTime() - new Date().getTime();
                // The window is 24*60*60*1000 = 86,400,000 ms. A start 2 hours away shows the
                // countdown; 30 hours away, or a start time already passed, takes the status
                // branch instead.
                if (awaitTime > 0 && awaitTime < 24 * 60 * 60 * 1000) {
                    showCountDown(this.matchItemBean.getMatchTime());
                } else {
                    updateMatchStatusView(this.matchItemBean.getMatchStatus(), statusDesc);
                }
            }
        }
    }

    /**
     * 刷新本场比赛时间状态
     *
     * @param status
     */
    private void refreshTimeByPolLing1S(PsStatus status) {
        // Skips the update when the status is unchanged and both clocks are 0, which avoids
        // redrawing an idle clock every event.
        if (matchItemBean != null && status.getStatus() == matchItemBean.getMatchStatus() && status.getTimePlayed() == 0 && matchItemBean.getTimePlayed() == 0) {
            return;
        }
        // Unlike updateStatus, this writes the status and time without the canUpdateStatus
        // ordering check.
        if (matchItemBean != null) {
            matchItemBean.setMatchStatus(status.getStatus());
            matchItemBean.setMatchStatusCode(status.getStatusCode());
            matchItemBean.setTimePlayed(status.getTimePlayed());
            String s = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(), matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode(),
                    (int) matchItemBean.getTimePlayed(), 2);
            matchItemBean.setMatchStatusDesc(s);
            Logger.debug("" + matchItemBean.getMatchStatus() + "" + matchItemBean.getMatchStatusCode() + "" + matchItemBean.getTimePlayed() + "");
            setStatusValue();
        }
    }


    /**
     * 直播，动画按钮显示隐藏控制逻辑
     *
     * @param showFlag01 动画按钮显示标识
     * @param showFlag02 直播按钮显示标识
     */
    protected void showLiveAndAnim(boolean showFlag01, boolean showFlag02) {
        // Only the first call decides isShowLiveOrAnim; see isFirst.
        if (isFirst) {
            isFirst = false;
            isShowLiveOrAnim = showFlag01 || showFlag02;
        }
        setVisibility(btnAnimLive, showFlag01);
        boolean flag = showFlag02;
        // Match status above 2 always hides the video button, whatever showFlag02 says.
        if (matchItemBean != null && matchItemBean.getMatchStatus() > 2) {
            flag = false;
        }
        setVisibility(btnVideoLive, flag);
        // The divider appears only when both buttons are visible. The row shows only when at least
        // one button is visible and player mode has not cleared isShowLiveOrAnim.
        setVisibility(findTypedView(R.id.live_anim_divider), showFlag01 && flag);
        setVisibility(liveOrAnimBtnLayout, (showFlag01 || flag) && isShowLiveOrAnim);
    }

    /**
     * 开赛倒计时：隐藏比分区域，由handler更新倒计时文本
     */
    @Override
    public void showCountDown(long mMatchTime) {
        // Repeated calls do nothing once the countdown has started, so handlerSuccess can run
        // again without building a second handler.
        if (isStartCountDown) {
            return;
        }
        isStartCountDown = true;
        this.mMatchTime = mMatchTime;
        findTypedView(R.id.score_placeholder).setVisibility(View.INVISIBLE);
        findTypedView(R.id.tv_match_half_score).setVisibility(View.INVISIBLE);
        findTypedView(R.id.count_down_layout).setVisibility(View.VISIBLE);
        if (findTypedView(R.id.tv_sep_line_02) != null) {
            findTypedView(R.id.tv_sep_line_02).setVisibility(View.INVISIBLE);
        }
        // Message what 1 carries the countdown text in obj. What 2 hides the countdown and brings
        // back the score, half score and separator views.
        handler = new LifecycleHandler(this) {
            @Override
            public void handleMessage(Message message) {
                // If the countdown view cannot be found, polling is cancelled and the flag is
                // cleared, so score updates can resume.
                if (UnRegActivity.this.findTypedView(R.id.tv_count_down) == null) {
                    UnRegActivity.this.cancelPollTimeCall();
                    UnRegActivity.this.isStartCountDown = false;
                    return;
                }
                if (message.what == 1) {
                    ((TextView) UnRegActivity.this.findTypedView(R.id.tv_count_down)).setText(message.obj.toString());
                } else if (message.what == 2) {
                    UnRegActivity.this.findTypedView(R.id.count_down_layout).setVisibility(View.INVISIBLE);
                    UnRegActivity.this.findTypedView(R.id.tv_match_half_score).setVisibility(View.VISIBLE);
                    UnRegActivity.this.findTypedView(R.id.score_placeholder).setVisibility(View.VISIBLE);
                    if (UnRegActivity.this.findTypedView(R.id.tv_sep_line_02) != null) {
                        UnRegActivity.this.findTypedView(R.id.tv_sep_line_02).setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // Registers the countdown tick callback with the shared PollingTimeHelper.
        PollingTimeHelper.INSTANCE.addCallback(oncePollingCall);
    }


    @Override
    protected DKVideoView getDKPlayer() {
        return dkVideoView;
    }

    @Override
    public View getLiveOrAnimBtnLayout() {
        return liveOrAnimBtnLayout;
    }

    @Override
    public View getMatchInfoContainer() {
        return matchInfoContainer;
    }

    @Override
    protected MatchWebView getMatchWebView() {
        return matchWebView;
    }

    @Override
    protected RelativeLayout getMatchTopLayout() {
        // The cast requires match_top_layout in the header layout to be a RelativeLayout.
        return (RelativeLayout) findViewById(R.id.match_top_layout);
    }

    /**
     * 手动更新进入比赛状态
     */
    @Override
    protected void manualUpdateMatchState() {
        super.manualUpdateMatchState();
    }

    @Override
    protected int getMatchBackGround() {
        return R.mipmap.bg_match_header;
    }

    @Override
    public int getSportType() {
        // Always 2, the same sport code passed to ImConfig and to the team page route.
        EmptyHolder.Empty companion = EmptyHolder.holder;
        return 2;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean isShowTimeTag() {
        // The base class's time tag is turned off for this screen.
        return false;
    }

    /**
     * 退出动画/视频播放，并销毁动画/视频实例
     */
    @Override
    protected void exitPlayerModel() {
        // Restores the header and button row that setPlayerModel hid, and allows showLiveAndAnim
        // to show the row again.
        super.exitPlayerModel();
        isShowLiveOrAnim = true;
        matchInfoContainer.setVisibility(View.VISIBLE);
        liveOrAnimBtnLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // The result comes back through getData in initData and ends in loadDataFinish.
        matchDetailVM.loadMatchInfo(matchId);
    }

    @Override
    protected int getDefaultPage() {
        // A "tabName" intent extra that matches a built tab wins.
        String tabName = getIntent().getStringExtra("tabName");
        if (!TextUtils.isEmpty(tabName) && titles.contains(tabName)) {
            return titles.indexOf(tabName);
        }
        // Otherwise, status codes 0 and 40 to 43 open the analysis tab if it was built; for
        // example, code 41 with analysis enabled selects that tab. Everything else falls back to
        // tab 0.
        if (matchItemBean != null && (matchItemBean.getMatchStatusCode() == 0 || matchItemBean.getMatchStatusCode() == 40 || matchItemBean.getMatchStatusCode() == 41 || matchItemBean.getMatchStatusCode() == 43
                || matchItemBean.getMatchStatusCode() == 42)) {
            if (titles.contains(AppUtils.getString2(R.string.tab_analysis))) {
                return titles.indexOf(AppUtils.getString2(R.string.tab_analysis));
            }
        }
        return 0;
    }

    /**
     * Returns false and shows a tip when the status text equals the blocked or closed string, or
     * when it is empty. An empty text gets the blocked tip.
     */
    protected boolean checkTextStatus() {
        if (matchStatusTv != null && AppUtils.getString2(R.string.status_blocked).equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.status_blocked_tip));
            return false;
        }
        if (matchStatusTv != null && AppUtils.getString2(R.string.status_closed).equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.status_closed_tip));
            return false;
        }
        if (matchStatusTv != null && "".equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.status_blocked_tip));
            return false;
        }
        if (matchStatusTv != null && "".equals(matchStatusTv.getText().toString())) {
            showToastMsgShort(getString(R.string.status_closed_tip));
            return false;
        }
        return true;
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        // Both playback buttons first pass checkTextStatus, so blocked, closed or blank matches
        // never start playback.
        if (v.getId() == R.id.btn_anim_live) {

            if (!checkTextStatus()) return;

            // With both animation URLs present, the user picks one in a dialog. Otherwise the
            // plain URL is used when non-empty, falling back to the oblique one; for example, an
            // empty plain URL and an oblique URL "x" starts "x".
            if (!TextHelper.orEmpty(matchItemBean.getAnimUrl()).equals("") && !TextHelper.orEmpty(matchItemBean.getObliqueAnimUrl()).equals("")) {
                showAnimDialog();
            } else {
                startAnimLive(TextHelper.orEmpty(matchItemBean.getAnimUrl()).equals("") ? matchItemBean.getObliqueAnimUrl()
                        : matchItemBean.getAnimUrl(), matchItemBean.is45AnimUrl());
            }
            initBandwidthReport(true);
        } else if (v.getId() == R.id.btn_video_live) {
            if (!checkTextStatus()) return;
            if (checkLiveStatus(matchItemBean)) {

                // With more than one source, the switcher handles the choice. With a single
                // source, source 0 plays directly and source 1 first asks the view model for a
                // play URL by vid.
                if (matchItemBean.getVideoSources() > 1) {
                    videoChange(false);
                } else {
                    switch (matchItemBean.whichOneVideoSource()) {
                        case 0:
                            mVideoLine = 0;
                            startVideoLive();
                            break;
                        case 1:
                            mVideoLine = 1;
                            if (!TextUtils.isEmpty(matchItemBean.getVid())) {
                                matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                            } else {
                                showToastMsgShort(AppUtils.getString2(R.string.no_video_source));
                            }
                            break;
                        default:
                            showToastMsgShort(AppUtils.getString2(R.string.no_video_source));
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        btnAnimLive.setOnClickListener(this);
        btnVideoLive.setOnClickListener(this);
        // Both logos open the team detail route with sportId 2 and the parsed team id. The tap is
        // ignored until match data has loaded.
        ivHostLogo.setOnClickListener(v -> {
            if (matchItemBean != null) {
                ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 2)
                        .withSerializable("teamId", Integer.parseInt(matchItemBean.hostTeamId))
                        .navigation(mContext);
            }
        });
        ivGuestLogo.setOnClickListener(v -> {
            if (matchItemBean != null) {
                ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 2)
                        .withSerializable("teamId", Integer.parseInt(matchItemBean.guestTeamId))
                        .navigation(mContext);
            }
        });
    }

    @Override
    protected void initView() {
        // Every field bound here is used without null checks by the update methods, so this must
        // run before any data or push arrives.
        super.initView();
        initVoteView();
        tvMatchScoreLayout = (LinearLayout) findTypedView(R.id.tv_match_score_layout);
        videoContainer = (FrameLayout) findTypedView(R.id.video_container);
        animationContainer = (FrameLayout) findTypedView(R.id.animation_container);
        tvMatchHostScore = (TextView) findTypedView(R.id.tv_match_host_score);
        tvMatchGuestScore = (TextView) findTypedView(R.id.tv_match_guest_score);
        tvMatchHalfScore = (TextView) findTypedView(R.id.tv_match_half_score);
        matchStatusTv = (TextView) findTypedView(R.id.match_status_tv);
        ivHostLogo = (ImageView) findTypedView(R.id.iv_host_logo);
        ivGuestLogo = (ImageView) findTypedView(R.id.iv_guest_logo);
        matchInfoContainer = (ConstraintLayout) findTypedView(R.id.match_info_container);
        tvHostName = (TextView) findTypedView(R.id.tv_host_name);
        tvGuestName = (TextView) findTypedView(R.id.tv_guest_name);
        tvHostRank = (TextView) findTypedView(R.id.tv_host_rank);
        tvGuestRank = (TextView) findTypedView(R.id.tv_guest_rank);
        liveOrAnimBtnLayout = (LinearLayout) findTypedView(R.id.live_or_anim_btn_layout);
        btnAnimLive = (FrameLayout) findTypedView(R.id.btn_anim_live);
        btnVideoLive = (FrameLayout) findTypedView(R.id.btn_video_live);
        tvSepLine02 = (TextView) findTypedView(R.id.tv_sep_line_02);
        tvMatchLeagueName = (TextView) findTypedView(R.id.tv_match_league_name);
        matchDateTv = (TextView) findTypedView(R.id.match_date_tv);
        llRight = (LinearLayout) findTypedView(R.id.ll_right);
        tvPointsDif = (TextView) findTypedView(R.id.tv_points_dif);
        tvTotalScore = (TextView) findTypedView(R.id.tv_total_score);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first-load stream goes through loadDataFinish, so the base class also finishes its
        // load on success.
        matchDetailVM.getData().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                matchItemBean = data;
                loadDataFinish();
            }

            @Override
            public void onFailed(int code, String msg) {
                showMatchInfoFail(code, msg);
            }
        });

        // Polling reloads from pollingCall arrive here and redraw the header only.
        matchDetailVM.getDataAuto().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                matchItemBean = data;
                handlerSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                showMatchInfoFail(code, msg);
            }
        });

        // Refresh results redraw the header with exceptions swallowed; refresh failures are
        // ignored.
        matchDetailVM.getDataRefresh().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                matchItemBean = data;
                try {
                    handlerSuccess(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {


            }
        });

    }

    @Override
    protected void initTabPages() {
        // The titles list is cleared and rebuilt, and each title is added together with its
        // fragment, so the titles and pages keep the same index. getDefaultPage relies on this
        // when it looks tabs up by title.
        titles.clear();
        viewPagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), titles);
        if (FlagGroupB.isOption14()) {
            titles.add(AppUtils.getString2(R.string.tab_outs_live));
            viewPagerAdapter.addFragment(BasketballMatchOutsLiveFragment.newInstance(matchItemBean));
        }
        if (FlagGroupB.isOption05()) {
            titles.add("");
            viewPagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()), liveRoomParams));
        }
        if (FlagGroupB.isOption02()) {
            titles.add("");
            viewPagerAdapter.addFragment(AnchorThisFragment.newInstance(getMatchId(), ""));
        }
        if (FlagGroupB.isOption04()) {
            titles.add(AppUtils.getString2(R.string.tab_battle_array));
            viewPagerAdapter.addFragment(BasketballMatchBattleArrayFragment.newInstance(matchItemBean));
        }
        if (FlagGroupB.isOption06()) {
            titles.add(AppConstants.INDEX_TAB_TITLE);
            IndexParams indexParams = new IndexParams();
            indexParams.setMatchId(matchId + "");
            // Match type 2 marks a basketball index. The match time is set only when data has
            // loaded.
            indexParams.setMatchType(2);
            if (matchItemBean != null) {
                indexParams.setMatchTime(matchItemBean.matchTime);
            }
            viewPagerAdapter.addFragment(IndexFragment.newInstance(indexParams, matchItemBean));
        }
        if (FlagGroupB.isOption01()) {
            titles.add(AppUtils.getString2(R.string.tab_analysis));
            viewPagerAdapter.addFragment(BasketballAnalysisFragment.newInstance(matchItemBean));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulling the field makes a second pass skip removal, so the callback is removed only
        // once.
        if (pollingCall != null) {
            PollingTimeHelper.INSTANCE.removeCallback(pollingCall);
            pollingCall = null;
        }
    }

    @Override
    protected String getLeftTeamName() {
        // Falls back to the base class name until match data loads.
        if (matchItemBean != null) {
            return matchItemBean.getHostTeamFullName();
        }
        return super.getLeftTeamName();
    }

    @Override
    protected String getRightTeamName() {
        if (matchItemBean != null) {
            return matchItemBean.getGuestTeamFullName();
        }
        return super.getRightTeamName();
    }

    @Override
    protected String getCenterMatchScore() {
        // While the match is live or finished this returns "host - guest", for example "88 - 80".
        // Otherwise the base class decides.
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return new StringBuffer(String.valueOf(matchItemBean.getHostTeamScore())).append(" - ").append(String.valueOf(matchItemBean.getGuestTeamScore())).toString();
        }
        return super.getCenterMatchScore();
    }
}

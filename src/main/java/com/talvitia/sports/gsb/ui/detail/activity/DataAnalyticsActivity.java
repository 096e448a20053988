/*
 * Shows the header of a match detail screen for sport type 3, reading points, game scores and a
 * serving-side indicator. It loads the match once through matchDetailVM and then keeps it current
 * from three LiveEventBus streams: status pushes, score pushes and dispatch pushes. A dispatch
 * push is split into a status part and a score part, and each goes through the same handler its
 * own stream uses. Every handler edits the shared matchItemBean and then redraws the views. The
 * activity also switches the header between an info view and a player view, sets up the tabs
 * behind feature flags, and sends the animation and video buttons to the right source.
 */
package com.talvitia.sports.gsb.ui.detail.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.CommonFragmentLeakStateAdapter;
import com.talvitia.sports.common.im.ImConfig;
import com.talvitia.sports.common.im.entity.BaseballScore;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.entity.TennisballScore;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.DispatchMatchBean;
import com.talvitia.sports.gsb.data.IndexParams;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.fragment.AnchorThisFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.BaseballMatchOutsFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.IndexFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.MatchLiveChatFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.config.AppConstants;
import app.config2.TextHelper;
import app.feature.FlagGroupA;
import app.helper.DisplayTextUtils;
import app.log.Logger;

/**
 * All push handlers rely on matchItemBean having been set by the first successful load, and they
 * quietly do nothing until it exists.
 */
public class DataAnalyticsActivity extends BaseMatchActivity {

    private TextView matchStatusTv, tvHostName1, tvGuestName1, vsMatch, tvHostRank, tvGuestRank, currentRoundLine
            , currentRoundHostPoint, currentRoundGuestPoint, tvMatchLeagueName, matchDateTv,
            tvMatchGameHostScore, tvMatchGameGuestScore;
    private ImageView ivHostLogo1, ivGuestLogo1, currentRoundHostIndicator, currentRoundGuestIndicator;
    private FrameLayout btnAnimLive;
    private FrameLayout btnVideoLive;

    private ConstraintLayout matchInfoContainer;
    private LinearLayout tvMatchGameLayout, currentRoundLayout, liveOrAnimBtnLayout;
    /**
     * 未开赛的状态码
     */
    private List<Integer> list = new ArrayList<>();

    /**
     * Holds the last score event that was animated; canShow compares each new total against its
     * total.
     */
    private PsScore tempPushScore = null;

    /**
     * 判断本次比分事件是否能展示
     *
     * @param totalScore
     * @return
     */
    private boolean canShow(int totalScore) {
        //比赛总得分大于历史总得分
        if (tempPushScore != null) {
            // With no earlier event every total passes. After that, a stored total of 30 and a new
            // total of 45 returns true and stores 45, while a new total of 30 or lower returns
            // false, so a repeated or lower push does not replay the animation.
            if (tempPushScore.getTotalScore() < totalScore) {
                tempPushScore.setTotalScore(totalScore);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Lets the animation and video buttons act only when matchStatus is 3 or less and not 1; each
     * blocked case shows its own toast and returns false.
     */
    protected boolean checkTextStatus() {
        if (matchItemBean.getMatchStatus() > 3) {
            showToastMsgShort(getString(R.string.fp));
            return false;
        }

        if (matchItemBean.getMatchStatus() == 1) {
            showToastMsgShort(getString(R.string.ft));
            return false;
        }
        return true;
    }

    /**
     * 广播监听，数据监听，主动刷新
     */
    @Override
    protected void addLiveEventBusObserve() {
        // Tells ImConfig the sport type and match id before subscribing. All three subscriptions
        // are bound to this activity's lifecycle, so they stop when it is destroyed.
        super.addLiveEventBusObserve();
        ImConfig.setCodes(3, matchId);
        LiveEventBus
                .get("status_baseball_single", PsStatus.class)
                .observe(this, statusObserver);
        LiveEventBus
                .get(
                        "score_baseball_single"
                        , BaseballScore.class)
                .observe(this, ballScoreObserver);


        //调度推送数据
        LiveEventBus
                .get(
                        "KEY_DISPATCH_MATCH_PUSH_EVENT"
                        , DispatchMatchBean.class)
                .observe(this, dispatchMatchObserver);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        btnAnimLive.setOnClickListener(this);
        btnVideoLive.setOnClickListener(this);
    }

    /**
     * For a status push, updates the state first, then the shared data callback, then the title.
     * An exception is printed rather than thrown, so one bad push cannot crash the screen.
     */
    private Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus pushStatus) {
            Logger.debug("pushStatus:" + pushStatus);
            if (pushStatus != null) {
                try {
                    updateStatus(pushStatus);
                    updateMatchDataCallback();
                    updateTitleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    };
    /**
     * For a score push, runs updateBallScore and then the same two refresh steps; its parse errors
     * are caught here.
     */
    private Observer<BaseballScore> ballScoreObserver = new Observer<BaseballScore>() {
        @Override
        public void onChanged(BaseballScore pushScore) {
            if (pushScore != null) {
                try {
                    updateBallScore(pushScore);
                    updateMatchDataCallback();
                    updateTitleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    };

    /**
     * For a dispatch push, runs updateDispatchMatch and then the same refresh pair; pushes for
     * other matches are filtered out inside.
     */
    private Observer<DispatchMatchBean> dispatchMatchObserver = new Observer<DispatchMatchBean>() {
        @Override
        public void onChanged(DispatchMatchBean dispatchMatchBean) {
            if (dispatchMatchBean != null) {
                try {
                    updateDispatchMatch(dispatchMatchBean);
                    updateMatchDataCallback();
                    updateTitleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Skips all updates while the countdown runs or before the match has loaded.
     */
    private void updateBallScore(BaseballScore ballScore) {
        if (matchItemBean == null || isStartCountDown) {
            return;
        }
        // Ignores pushes that belong to another match id.
        if (matchItemBean.getMatchId() == ballScore.getMatchId()) {
            // Each game-score string is parsed with getTennisGameCore (an "A" counts as 50), and
            // the stored values are then compared with the pushed ones.
            List<Integer> scoreList = computeWhoScore(
                    getTennisGameCore(matchItemBean.getHostGameScore())
                    , getTennisGameCore(ballScore.getHostGameScore())
                    , getTennisGameCore(matchItemBean.getGuestGameScore())
                    , getTennisGameCore(ballScore.getGuestGameScore()));
            // Index 2 holds the scoring side: 0 means none, 1 means host, 2 means guest. Only a
            // nonzero side writes the compared values into the bean's team scores and may start an
            // animation.
            int changeGuestHostType = scoreList.get(2);
            if (changeGuestHostType > 0) {
                matchItemBean.setHostTeamScore(scoreList.get(0));
                matchItemBean.setGuestTeamScore(scoreList.get(1));
                // The animation needs matchStatus other than 3, status code other than 100, and a
                // total higher than the last animated one. The new PsScore then becomes the
                // baseline for the next comparison.
                if (matchItemBean.getMatchStatus() != 3) {
                    if (matchItemBean.getMatchStatusCode() != 100) {//比赛结束后不再展示得分动画
                        if (canShow(scoreList.get(0) + scoreList.get(1))) {
                            tempPushScore = new PsScore(scoreList.get(1)
                                    , scoreList.get(0)
                                    , matchItemBean.getMatchId()
                                    , changeGuestHostType == 1
                                    , scoreList.get(0) + scoreList.get(1)
                            );
                            scoreAnimationHelper.onBaseballScore(tempPushScore, false);
                        }
                    }
                }
            }

            // These steps run whether or not anyone scored, so the side, the current-disk values
            // and the view text always follow the latest push.
            updateScore(ballScore);
            matchItemBean.setSide(ballScore.getSide());
            matchItemBean.setGuestCurrentDisk(String.valueOf(ballScore.getGuestCurrentDisk()));
            matchItemBean.setHostCurrentDisk(String.valueOf(ballScore.getHostCurrentDisk()));
            setText(currentRoundGuestPoint, String.valueOf(ballScore.getGuestCurrentDisk()));
            setText(currentRoundHostPoint, String.valueOf(ballScore.getHostCurrentDisk()));

            // Rebuilds the status description from the bean's time, status, status code and time
            // played, with sport type 3. The same string decides isCanPlay.
            long timePlayed = matchItemBean.getTimePlayed();
            String pushStatusCode = ConstantStatusCode
                    .getSCString(matchItemBean.getMatchTime()
                            , matchItemBean.getMatchStatus()
                            , matchItemBean.getMatchStatusCode()
                            , (int) timePlayed
                            , 3);
            isCanPlay = ConstantStatusCode.isCanPlayVideo(pushStatusCode);
            matchItemBean.setMatchStatusDesc(pushStatusCode);

            //比赛局分和指示条
            if (matchItemBean.isMatchLiving()) {
                setVisibility(currentRoundLine, 0);
                setVisibility(currentRoundLayout, 0);
                // A side of 1 shows the host indicator; any other value shows the guest indicator.
                if (ballScore.getSide() == 1) {
                    setVisibility(currentRoundHostIndicator, 0);
                    setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
                } else {
                    setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                    setVisibility(currentRoundGuestIndicator, 0);
                }
            } else {
                setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
                setVisibility(currentRoundLine, View.INVISIBLE);
                setVisibility(currentRoundLayout, View.INVISIBLE);
            }
            if (Integer.valueOf(matchItemBean.getHostTeamScore()) != null) {
                tvMatchGameLayout.setVisibility(View.VISIBLE);
                setText(tvMatchGameHostScore, "" + ballScore.getHostTeamScore());
                setText(tvMatchGameGuestScore, "" + ballScore.getGuestTeamScore());
            } else {
                tvMatchGameLayout.setVisibility(View.INVISIBLE);
            }
            // Runs after the living branch, so a push with status code 100 or a finished bean
            // hides the current-round row even if it was just made visible.
            if (ballScore.getStatusCode() == 100 || matchItemBean.isMatchFinished()) {
                setVisibility(currentRoundLayout, View.INVISIBLE);
            }
        }
    }

    /**
     * Runs only when the dispatch is for this match. Status is applied before score so that
     * updateBallScore sees the new status and status code when it decides on the animation and the
     * finished check.
     */
    private void updateDispatchMatch(DispatchMatchBean dispatchMatchBean) {
        if (dispatchMatchBean.getMatchId() == matchId) {
            //更新状态
            PsStatus psStatus = new PsStatus(
                    dispatchMatchBean.getMatchId()
                    , dispatchMatchBean.getSportId()
                    , dispatchMatchBean.getMatchStatus()
                    , dispatchMatchBean.getMatchStatusCode()
                    , dispatchMatchBean.getMatchStatusDesc()
                    , dispatchMatchBean.getTimePlayed());
            // updateStatus checks the match id and a non-null bean again and catches its own
            // exceptions.
            updateStatus(psStatus);
            //更新比分
            BaseballScore baseballScore = new BaseballScore(
                    dispatchMatchBean.getHostTeamScore()
                    , dispatchMatchBean.getGuestTeamScore()
                    , dispatchMatchBean.getHostCurrentDisk()
                    , dispatchMatchBean.getGuestCurrentDisk()
                    , dispatchMatchBean.getHostGameScore()
                    , dispatchMatchBean.getGuestGameScore()
                    , dispatchMatchBean.getMatchId()
                    , dispatchMatchBean.getSide()
                    , dispatchMatchBean.getMatchStatusCode());
            // Passes the dispatch's status code as the score's status code, which updateBallScore
            // compares with 100.
            updateBallScore(baseballScore);
        }
    }

    /**
     * Back-press handling in priority order: the video player first, then the web view. It returns
     * true when it has used up the press.
     */
    private boolean checkBack() {
        if (DensityUtils.viewStyleHelper.isVisible(dkVideoView)) {
            // From full screen, a first back press only leaves full screen and keeps the player
            // running; a second press reaches the release below.
            if (isFullScreen()) {
                setFullScreen(false);
                dkVideoView.stopFullScreen();
                return true;
            }
            // Releases the player before hiding it and then restores the info header and the
            // button row through exitPlayerModel.
            dkVideoView.release();
            setVisibility(dkVideoView, false);
            exitPlayerModel();
            return true;
        }

        // A visible web view is hidden and the header restored, with no release step.
        if (DensityUtils.viewStyleHelper.isVisible(matchWebView)) {
            setVisibility(matchWebView, false);
            exitPlayerModel();
            return true;
        }
        return false;
    }

    /**
     * 比较新旧局分，返回 [主队分, 客队分, 得分方]
     */
    private List<Integer> computeWhoScore(
            int hostScore1
            , int hostScore2
            , int guestScore1
            , int guestScore2) {
        int changeGuestHostType = 0; //0 无新增分数，1 主队得分，2 客队得分
        int hostScore = hostScore1;
        int guestScore = guestScore1;
        // The new pair is accepted only when neither side went down. For example, old 15:30 and
        // new 30:30 gives [30, 30, 1]. Old 40:30 and new 0:0, as after a reset, keeps [40, 30, 0].
        if (hostScore2 >= hostScore1 && guestScore2 >= guestScore1) {
            hostScore = hostScore2;
            guestScore = guestScore2;
            if (hostScore2 > hostScore1) {
                changeGuestHostType = 1;
            } else if (guestScore2 > guestScore1) {
                changeGuestHostType = 2;
            } else {
                //双方都有可能是 0,0
                if (hostScore2 > 0) {
                    // When neither value changed, a nonzero host value still counts as a host
                    // score, else a nonzero guest value as a guest score. Only 0:0 gives 0. A
                    // repeated push can therefore report a side again, and canShow then blocks the
                    // animation.
                    changeGuestHostType = 1;
                } else if (guestScore2 > 0) {
                    changeGuestHostType = 2;
                }
            }
        }
        List<Integer> result = new ArrayList<>();
        result.add(hostScore);
        result.add(guestScore);
        result.add(changeGuestHostType);
        return result;
    }


    /**
     * @param pushStatus
     */
    private void updateStatus(PsStatus pushStatus) {
        try {
            // Changes nothing for another match id or before the first load.
            if (pushStatus.getMatchId() == this.matchId && matchItemBean != null) {
                matchItemBean.setMatchStatus(
                        ConstantStatusCode.getMatchStatus(pushStatus.getStatusCode()));
                matchItemBean.setMatchStatusCode(pushStatus.getStatusCode());
                // Unlike the other getSCString calls, this one passes 0 for time played, because a
                // status push carries no clock value here.
                String pushStatusCode
                        = ConstantStatusCode
                        .getSCString(
                                matchItemBean.getMatchTime()
                                , matchItemBean.getMatchStatus()
                                , matchItemBean.getMatchStatusCode()
                                , 0
                                , 3);
                isCanPlay = ConstantStatusCode.isCanPlayVideo(pushStatusCode);
                matchItemBean.setMatchStatusDesc(pushStatusCode);
                setStatusValue();
                // A complete match shows its score and hides the round row. A match not yet
                // started shows the vs text instead. Anything else counts as in progress and shows
                // both.
                if (isComplete(pushStatus.getStatusCode(), pushStatus.getStatus())) {
                    updateMatchScoreText(true);
                    setVisibility(currentRoundLayout, View.INVISIBLE);
                } else if (isUnComing(pushStatus.getStatusCode(), pushStatus.getStatus())) {
                    updateMatchScoreText(false);
                    currentRoundLayout.setVisibility(View.INVISIBLE);
                } else {//进行中
                    updateMatchScoreText(true);
                    setVisibility(currentRoundLayout, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A status code of 100 or 43, or a status of 3, counts as complete.
     */
    private boolean isComplete(int statusCode, int status) {
        return statusCode == 100 || status == 3 || statusCode == 43;
    }

    /**
     * 是否未开赛
     *
     * @param statusCode
     * @return
     */
    private boolean isUnComing(int statusCode, int status) {
        // list is only filled in initData, so before that only a status of 1 counts as not
        // started.
        return status == 1 || list.contains(statusCode);
    }

    private void updateMatchScoreText(boolean isNoShowCountDown) {
        // While the countdown runs, the countdown owns the centre area and this method makes no
        // change.
        if (isStartCountDown) {
            return;
        }
        // With true, the score replaces the vs text only when the match is living or finished, and
        // otherwise the views are left as they were. With false, the vs text comes back and both
        // score rows are hidden.
        if (isNoShowCountDown) {
            if (isShowScore()) {
                vsMatch.setVisibility(View.GONE);
                tvMatchGameLayout.setVisibility(View.VISIBLE);
            }
        } else {
            vsMatch.setVisibility(View.VISIBLE);
            tvMatchGameLayout.setVisibility(View.INVISIBLE);
            currentRoundLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 整个分数
     *
     * @return
     */
    private boolean isShowScore() {
        // Returns false before the first load.
        if (matchItemBean == null) {
            return false;
        }
        return matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished();
    }


    /**
     * Ignores its argument: a score push only makes sure the score area is visible, and the digits
     * are set by the caller.
     */
    private void updateScore(TennisballScore tennisballScore) {
        updateMatchScoreText(true);
    }

    /**
     * Null or empty gives 0, and any string containing "A" gives 50. For example "30" gives 30 and
     * "A" gives 50. Other non-numeric text throws NumberFormatException, which the observers' try
     * blocks catch.
     */
    private int getTennisGameCore(String hostScore2Str) {
        int result = 0;
        if (!TextUtils.isEmpty(hostScore2Str)) {
            if (hostScore2Str.contains("A")) {
                hostScore2Str = "50";
            }
            result = Integer.parseInt(hostScore2Str);
        }
        return result;
    }

    // ********************************* update UI ************************************************

    private void handlerSuccess(MatchItemBean baseb) {
        // Fills the whole header from a freshly loaded match and stores it as the shared bean used
        // by all the push handlers.
        this.matchItemBean = baseb;

        if (matchItemBean != null) {
            focus = matchItemBean.getFocus();
            setFollowed(focus);

            // A missing league nick shows a fixed string, and in that case the status description
            // is not rebuilt here.
            if (TextUtils.isEmpty(matchItemBean.getLeagueNick())) {
                tvMatchLeagueName.setText(getString(R.string.fs));
            } else {
                setText(tvMatchLeagueName, matchItemBean.getLeagueNick() + "");

                long timePlayed = matchItemBean.getTimePlayed();
                String pushStatusCode
                        = ConstantStatusCode
                        .getSCString(matchItemBean.getMatchTime()
                                , matchItemBean.getMatchStatus()
                                , matchItemBean.getMatchStatusCode()
                                , (int) timePlayed
                                , 3);
                isCanPlay = ConstantStatusCode.isCanPlayVideo(pushStatusCode);
                matchItemBean.setMatchStatusDesc(pushStatusCode);
            }


            // The match time is treated as a millisecond timestamp, the same unit compared with
            // new Date().getTime() below.
            String mDate = DateUtils.formatTimestamp(matchItemBean.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchDateTv.setText(ValueUtils.nonNullString(mDate));
            setText(tvHostName1, matchItemBean.getHostTeamFullName());
            setText(tvGuestName1, matchItemBean.getGuestTeamFullName());
            setText(tvHostRank
                    , DisplayTextUtils.formatRankText(
                            "", String.valueOf(matchItemBean.getHostRank())
                            , matchItemBean.getHostRankName()));
            setVisibility(tvHostRank, true);

            ImageLoader.loadDefaultPlaceholder(this, matchItemBean.getHostTeamLogo(), ivHostLogo1);

            setText(tvGuestRank
                    , DisplayTextUtils.formatRankText(
                            matchItemBean.getGuestRankName()
                            , String.valueOf(matchItemBean.getGuestRank()), ""));
            setVisibility(tvGuestRank, true);

            ImageLoader.loadDefaultPlaceholder(this, matchItemBean.getGuestTeamLogo(), ivGuestLogo1);

            // The score digits are written only for a positive status code. Whether they are shown
            // is left to updateMatchScoreText.
            if (matchItemBean.getMatchStatusCode() > 0) {
                tvMatchGameLayout.setVisibility(View.VISIBLE);
                setText(tvMatchGameHostScore, String.valueOf(matchItemBean.getHostTeamScore()));
                setText(tvMatchGameGuestScore, String.valueOf(matchItemBean.getGuestTeamScore()));
            }

            // Before and after the match the current-round row and both indicators are hidden.
            // Living matches are handled again further down.
            if (isComplete(matchItemBean.getMatchStatusCode(), matchItemBean.getMatchStatus())
                    || isUnComing(matchItemBean.getMatchStatusCode(), matchItemBean.getMatchStatus())) {
                setVisibility(currentRoundLayout, false);
                setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
            }

            // showCollectView is only called for matches that are not complete.
            if (!isComplete(matchItemBean.getMatchStatusCode(), matchItemBean.getMatchStatus())) { //(比赛未结束)
                showCollectView();
            }


            //局分和指示条
            setText(currentRoundGuestPoint, matchItemBean.getGuestCurrentDisk());
            setText(currentRoundHostPoint, matchItemBean.getHostCurrentDisk());

            // Called before the countdown check, so a match that later gets a countdown or the vs
            // text below overrides this state.
            updateMatchScoreText(true);

            if (matchItemBean.isMatchLiving()) {
                setVisibility(currentRoundLine, 0);
                setVisibility(currentRoundLayout, 0);
                if (matchItemBean.getSide() == 1) {//1 主队
                    setVisibility(currentRoundHostIndicator, 0);
                    setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
                } else {
                    setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                    setVisibility(currentRoundGuestIndicator, 0);
                }
            } else {
                setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
                setVisibility(currentRoundLine, View.INVISIBLE);
                setVisibility(currentRoundLayout, View.INVISIBLE);
            }

            // The animation button needs both its flag and the match's animation; the video button
            // needs the league-specific flag and a video. showLiveAndAnim may still turn video off
            // by status.
            showLiveAndAnim(FlagGroupA.isAnimLiveEnabled() && matchItemBean.isHasAnimLive(), FlagGroupA.isVideoLiveEnabled(matchItemBean.leagueId) && matchItemBean.isHasVideoLive());

            Logger.error("直播地址:", "flv格式:" + matchItemBean.getLiveFlvUrl() + "===\n  M3u8格式:" + matchItemBean.getLiveM3u8Url());

            //设置状态
            setStatusValue();
            // For a match not yet started, the remaining time decides the header. Starting in 3
            // hours gives 10,800,000 ms, which is under 86,400,000, so a countdown is shown. Two
            // days ahead, or a time already passed, falls back to the vs text.
            if (matchItemBean.isMatchUnStarted()) {
                long matchUnStartedTime = matchItemBean.getMatchTime() - (new Date()).getTime();
                //开赛时间未到，计算截至到开赛前还有多长时间
                if (matchUnStartedTime > 0 && matchUnStartedTime < (24 * 60 * 60 * 1000)) {
                    //距开赛不足一天显示倒计时
                    showCountDown(matchItemBean.getMatchTime());
                } else {
                    updateMatchScoreText(false);
                }
            }
            // A living match shows its built status description in place of the default status
            // text.
            if (matchItemBean.isMatchLiving() && !TextUtils.isEmpty(matchItemBean.getMatchStatusDesc())) {
                setStatusValue(matchItemBean.getMatchStatusDesc());
            }

        }
    }

    @Override
    protected String getRightTeamName() {
        if (matchItemBean != null) {
            return matchItemBean.getGuestTeamFullName();
        }
        return super.getRightTeamName();
    }

    /**
     * 设置播放器UI样式
     */
    @Override
    protected void setPlayerModel() {
        super.setPlayerModel();
        // exitPlayerModel shows both views again.
        matchInfoContainer.setVisibility(View.GONE);
        liveOrAnimBtnLayout.setVisibility(View.GONE);
    }

    /**
     * 总比分
     *
     * @return
     */
    @Override
    protected String getCenterMatchScore() {
        // Living or finished matches give "host - guest", for example "3 - 2", from the bean;
        // other states use the parent's text.
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return new StringBuffer(String.valueOf(matchItemBean.getHostTeamScore())).append(" - ").append(String.valueOf(matchItemBean.getGuestTeamScore())).toString();
        }
        return super.getCenterMatchScore();
    }

    /**
     * 主队比分
     *
     * @return
     */
    @Override
    protected String getHostScore() {
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            // Returns whatever the score TextView last showed rather than the bean value, so it
            // follows the last drawn push.
            return tvMatchGameHostScore.getText().toString();
        }
        return super.getHostScore();
    }

    /**
     * 客队比分
     *
     * @return
     */
    @Override
    protected String getGuestScore() {
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return tvMatchGameGuestScore.getText().toString();
        }
        return super.getGuestScore();
    }

    /**
     * 主队全称
     *
     * @return
     */
    @Override
    protected String getLeftTeamName() {
        if (matchItemBean != null) {
            return matchItemBean.getHostTeamFullName();
        }
        return super.getLeftTeamName();

    }

    @Override
    public int getSportType() {
        // Same sport type value as passed to ImConfig and to each getSCString call.
        return 3;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.zj0;
    }

    @Override
    protected int getMatchBackGround() {
        return R.mipmap.m;
    }

    @Override
    protected RelativeLayout getMatchTopLayout() {
        return findViewById(R.id.lk3);
    }

    @Override
    protected void loadData() {
        // The result arrives through the matchDetailVM observer registered in initData.
        matchDetailVM.loadMatchInfo(matchId);
    }

    @Override
    public View getMatchInfoContainer() {
        return matchInfoContainer;
    }

    /**
     * 底部直播，动画按钮
     */
    @Override
    public View getLiveOrAnimBtnLayout() {
        return liveOrAnimBtnLayout;
    }

    @Override
    protected void exitPlayerModel() {
        // Undoes setPlayerModel by making the info container and button row visible again.
        super.exitPlayerModel();
        matchInfoContainer.setVisibility(View.VISIBLE);
        liveOrAnimBtnLayout.setVisibility(View.VISIBLE);
    }

    protected void showLiveAndAnim(boolean anim, boolean live) {

        // The animation button follows its flag directly.
        setVisibility(btnAnimLive, anim);
        // Video is forced off for any matchStatus above 2.
        if (matchItemBean != null && matchItemBean.getMatchStatus() > 2) {
            live = false;
        }
        setVisibility(btnVideoLive, live);
        // The separator shows only when both buttons show. The row shows if either does: anim only
        // gives row shown and separator hidden; neither hides the whole row.
        setVisibility(findView(R.id.lkr), anim && live);
        setVisibility(liveOrAnimBtnLayout, anim || live);
    }

    @Override
    protected boolean isShowTimeTag() {
        return false;
    }

    @Override
    protected void initTabPages() {
        // Titles and fragments are added in pairs under the same flag, so tab index n always
        // matches title n. Clearing titles first stops duplicate tabs if this runs again.
        titles.clear();
        viewPagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), titles);
        if (FlagGroupA.isOutsTabEnabled()) {
            titles.add(getString(R.string.wc));
            viewPagerAdapter.addFragment(BaseballMatchOutsFragment.newInstance(matchItemBean));
        }

        if (FlagGroupA.isChatTabEnabled()) {
            titles.add(getString(R.string.wd));
            viewPagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()), liveRoomParams));
        }

        if (FlagGroupA.isAnchorTabEnabled()) {
            titles.add("直播");
            viewPagerAdapter.addFragment(AnchorThisFragment.newInstance(getMatchId(), ""));
        }

        // The index tab gets this match's id, type 3 and, once loaded, its match time;
        // matchItemBean may still be null here.
        if (FlagGroupA.isIndexTabEnabled()) {
            titles.add(AppConstants.INDEX_TITLE);
            IndexParams params = new IndexParams();
            params.setMatchId(matchId + "");
            params.setMatchType(3);
            if (matchItemBean != null) {
                params.setMatchTime(matchItemBean.matchTime);
            }
            viewPagerAdapter.addFragment(IndexFragment.newInstance(params, matchItemBean));
        }
    }

    @Override
    public void onBackPressed() {
        // checkBack goes first, so back closes an open player or web view before it leaves the
        // screen.
        if (checkBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void initView() {
        super.initView();
        initVoteView();
        // These lookups must finish before bindEvent and any push handler, because those
        // dereference the fields without a null check.
        videoContainer = (FrameLayout) findView(R.id.zwe);
        animationContainer = (FrameLayout) findView(R.id.lkh);
        vsMatch = (TextView) findView(R.id.l3i);
        matchInfoContainer = (ConstraintLayout) findView(R.id.l3e);

        matchStatusTv = (TextView) findView(R.id.lkb);

        tvHostName1 = (TextView) findView(R.id.lkq);
        tvGuestName1 = (TextView) findView(R.id.lkm);
        tvHostRank = (TextView) findView(R.id.l35);
        tvGuestRank = (TextView) findView(R.id.l33);
        ivHostLogo1 = (ImageView) findView(R.id.lhc);
        ivGuestLogo1 = (ImageView) findView(R.id.lh5);
        tvMatchGameLayout = (LinearLayout) findView(R.id.l3u);
        currentRoundLayout = (LinearLayout) findView(R.id.l36);
        liveOrAnimBtnLayout = (LinearLayout) findView(R.id.lkk);
        btnAnimLive = (FrameLayout) findView(R.id.lko);
        btnVideoLive = (FrameLayout) findView(R.id.lku);
        tvMatchLeagueName = (TextView) findView(R.id.lkp);
        matchDateTv = (TextView) findView(R.id.l3r);
        tvMatchGameHostScore = (TextView) findView(R.id.l3o);
        tvMatchGameGuestScore = (TextView) findView(R.id.l3f);
        currentRoundLine = (TextView) findView(R.id.l37);
        currentRoundHostPoint = (TextView) findView(R.id.l3y);
        currentRoundGuestPoint = (TextView) findView(R.id.l3g);
        currentRoundHostIndicator = (ImageView) findView(R.id.l3x);
        currentRoundGuestIndicator = (ImageView) findView(R.id.l3v);
        // Both indicators use the same image; only their visibility shows which side is meant.
        currentRoundHostIndicator.setImageResource(R.mipmap.z9);
        currentRoundGuestIndicator.setImageResource(R.mipmap.z9);
    }

    @Override
    protected void initData() {
        super.initData();
        // These five status codes make isUnComing treat a match as not started, whatever its
        // status value.
        list.add(0);
        list.add(404);
        list.add(42);
        list.add(41);
        list.add(40);
        // A successful load stores the bean and then runs loadDataFinish; a failure goes to the
        // failure view instead.
        matchDetailVM.getData().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                matchItemBean = data;
                loadDataFinish();
            }

            @Override
            public void onFailed(int errorNumber, String message) {
                showMatchInfoFail(errorNumber, message);
            }
        });
    }

    @Override
    protected void loadDataFinish() {
        super.loadDataFinish();
        try {
            // An exception while filling the header is printed so that a malformed match does not
            // crash the activity, though handlerSuccessEnd is skipped.
            handlerSuccess(matchItemBean);
            handlerSuccessEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showCollectView() {
        // For a match that is living or not finished, a visible web view ends the method early.
        // The player branch only reads its visibility.
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || !matchItemBean.isMatchFinished())) {
            if (getMatchWebView() != null && getMatchWebView().getVisibility() == View.VISIBLE) {
                return;
            }
            if (getDKPlayer() != null) {
                getDKPlayer().getVisibility();
            }
        }
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        // The animation button and the video button both first need a loaded match and a status
        // that checkTextStatus allows.
        if (v.getId() == R.id.lko) {
            if (matchItemBean != null && checkTextStatus()) {
                // If either animation URL is empty, the other one starts directly, with the plain
                // URL preferred when it is present. Only when both exist does the dialog appear.
                if (TextHelper.orEmpty(matchItemBean.getAnimUrl()).equals("") || TextHelper.orEmpty(matchItemBean.getObliqueAnimUrl()).equals("")) {
                    startAnimLive(TextHelper.orEmpty(matchItemBean.getAnimUrl()).equals("") ? matchItemBean.getObliqueAnimUrl() : matchItemBean.getAnimUrl(), matchItemBean.is45AnimUrl());
                } else {
                    showAnimDialog();
                }
            }
        } else if (v.getId() == R.id.lku) {
            if (matchItemBean != null && checkTextStatus() && checkLiveStatus(matchItemBean)) {
                if (matchItemBean.getVideoSources() > 1) {
                    mVideoLine = 0;
                    videoChange(false);
                } else {
                    // Source 0 plays directly. Source 1 first asks matchDetailVM for a play URL
                    // from the vid and the m3u8 URI. Any other value shows the same toast used
                    // when the vid is missing.
                    int videoSource = matchItemBean.whichOneVideoSource();
                    if (videoSource == 0) {
                        mVideoLine = 0;
                        startVideoLive();
                    } else if (videoSource == 1) {
                        mVideoLine = 1;
                        if (!TextUtils.isEmpty(matchItemBean.getVid())) {
                            matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                        } else {
                            showToastMsgShort(getString(R.string.wn));
                        }
                    } else {
                        showToastMsgShort(getString(R.string.wn));
                    }

                }

            }
        }
    }
}

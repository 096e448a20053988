/*
 * Shows the header of a live match page for a sport with one or two players per side, keeps it
 * current from pushed events, and starts video or animation playback from it. Match data comes in
 * through the view model's LiveData in initData, is stored in the inherited matchItemBean and is
 * drawn by handlerSuccess. Status, point and dispatch pushes arrive over LiveEventBus; they edit
 * that same bean and redraw only the changed views. The tab pages, the back-key handling and the
 * live/animation buttons read that bean and the inherited player state (dkVideoView, matchWebView,
 * isStartCountDown).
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

import app.feature.FlagGroupG;

import app.config.AppConstants;
import app.config2.TextHelper;
import app.context.AppHolder;
import app.log.Logger;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.common.base.CommonFragmentLeakStateAdapter;
import com.talvitia.sports.common.im.entity.BaseballScore;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.entity.TennisballScore;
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
import com.talvitia.sports.gsb.ui.detail.fragment.IndexFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.MatchLiveChatFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.TennisMatchOutsFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.TennisMatchStatisticsFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShortVideoFeedActivity extends BaseMatchActivity {

    private ConstraintLayout matchInfoContainer;
    private TextView vsMatch;
    private TextView matchStatusTv;
    private TextView tvHostName1, tvHostName2, tvGuestName1, tvGuestName2;
    private TextView tvMatchLeagueName;
    private TextView matchDateTv;
    private ImageView ivHostLogo1, ivHostLogo2, ivGuestLogo1, ivGuestLogo2;
    private TextView tvMatchGameHostScore, tvMatchGameGuestScore;
    private TextView currentRoundLine, currentRoundHostPoint, currentRoundGuestPoint;
    private ImageView currentRoundHostIndicator, currentRoundGuestIndicator;
    private LinearLayout currentRoundLayout, tvMatchGameLayout, liveOrAnimBtnLayout;
    private FrameLayout btnAnimLive, btnVideoLive;
    /**
     * Status codes that isUnComing treats as not yet started; filled in initData, so before that
     * only match status 1 counts.
     */
    private List<Integer> list = new ArrayList<>();

    //网球
    private PsScore tempPushScore = null;

    /**
     * Each push observer ignores null, applies the change to the bean and views, then calls
     * updateMatchDataCallback and updateTitleValue in that order so both see the updated bean.
     */
    private Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus psStatus) {
            if (psStatus != null) {
                updateStatus(psStatus);
                updateMatchDataCallback();
                updateTitleValue();
            }
        }
    };

    private Observer<TennisballScore> ballScoreObserver = new Observer<TennisballScore>() {
        @Override
        public void onChanged(TennisballScore ballScore) {
            if (ballScore != null) {
                updateBallScore(ballScore);
                updateMatchDataCallback();
                updateTitleValue();
            }
        }
    };
    /**
     * Dispatch pushes carry status and score together; unlike the other observers, any exception
     * while applying one is caught and printed so a bad push does not escape the callback.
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
     * Draws the whole header from a loaded bean and stores it as matchItemBean; a null bean draws
     * nothing. Later steps override earlier ones, so the order matters: the current-game row is
     * hidden for complete or not-started matches and then shown again if the match is living, and
     * the countdown can replace the score area set by updateMatchScoreText(true).
     */
    private void handlerSuccess(MatchItemBean data) {
        matchItemBean = data;
        if (matchItemBean != null) {
            focus = matchItemBean.getFocus();
            setFollowed(focus);
            // With no league nick, a fallback string is shown and the status text is not
            // recomputed in this branch; setStatusValue below still runs.
            if (TextUtils.isEmpty(matchItemBean.getLeagueNick())) {
                tvMatchLeagueName.setText(getString(R.string.fs));
            } else {
                setText(tvMatchLeagueName, matchItemBean.getLeagueNick());
                long timePlay = data.getTimePlayed();
                String statusDesc = ConstantStatusCode.getSCString(data.getMatchTime(), data.getMatchStatus(),
                        data.getMatchStatusCode(), (int) timePlay, 5);
                isCanPlay = ConstantStatusCode.isCanPlayVideo(statusDesc);
                matchItemBean.setMatchStatusDesc(statusDesc);
                setStatusValue();
            }
            String matchTime = DateUtils.formatTimestamp(data.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchDateTv.setText(ValueUtils.nonNullString(matchTime));
            openMarquee(tvHostName1, matchItemBean.getHostTeamName());
            setText(tvHostName1, matchItemBean.getHostTeamName());
            DensityUtils.instance.applyTextSize(24.0F);
            ImageLoader.loadDefaultPlaceholder(this, matchItemBean.getHostTeamLogo(), ivHostLogo1);
            // The second name and logo on each side are shown only when the second team name is
            // non-empty; for an empty name both views are hidden and nothing is loaded into them.
            boolean showTeamName2 = !TextUtils.isEmpty(matchItemBean.getHostTeamName2());
            setVisibility(tvHostName2, showTeamName2);
            setVisibility(ivHostLogo2, showTeamName2);
            if (showTeamName2) {
                openMarquee(tvHostName2, matchItemBean.getHostTeamName2());
                setText(tvHostName2, matchItemBean.getHostTeamName2());
                ImageLoader.loadDefaultPlaceholder(this, matchItemBean.getHostTeamLogo2(), ivHostLogo2);
            }
            openMarquee(tvGuestName1, matchItemBean.getGuestTeamName());
            setText(tvGuestName1, matchItemBean.getGuestTeamName());
            ImageLoader.loadDefaultPlaceholder(this, matchItemBean.getGuestTeamLogo(), ivGuestLogo1);
            showTeamName2 = !TextUtils.isEmpty(matchItemBean.getGuestTeamName2());
            setVisibility(tvGuestName2, showTeamName2);
            setVisibility(ivGuestLogo2, showTeamName2);
            if (showTeamName2) {
                openMarquee(tvGuestName2, matchItemBean.getGuestTeamName2());
                setText(tvGuestName2, matchItemBean.getGuestTeamName2());
                ImageLoader.loadDefaultPlaceholder(this, matchItemBean.getGuestTeamLogo2(), ivGuestLogo2);
            }

            // A status code above zero shows the score row with the bean's team scores.
            if (matchItemBean.getMatchStatusCode() > 0) {
                tvMatchGameLayout.setVisibility(View.VISIBLE);
                setText(tvMatchGameHostScore, String.valueOf(matchItemBean.getHostTeamScore()));
                setText(tvMatchGameGuestScore, String.valueOf(matchItemBean.getGuestTeamScore()));
            }

            if (isComplete(data.getMatchStatusCode(), data.getMatchStatus()) || isUnComing(data.getMatchStatusCode(), data.getMatchStatus())) {
                setVisibility(currentRoundLayout, View.INVISIBLE);
            }
            setText(currentRoundGuestPoint, matchItemBean.getGuestGameScore());
            setText(currentRoundHostPoint, matchItemBean.getHostGameScore());
            updateMatchScoreText(true);
            // Side 1 marks the host, side 2 the guest, any other value clears both markers; the
            // round row is forced visible for a living match even if it was hidden just above.
            if (matchItemBean.isMatchLiving()) {
                if (data.getSide() == 1) {
                    setVisibility(currentRoundHostIndicator, View.VISIBLE);
                    setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
                } else if (data.getSide() == 2) {
                    setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                    setVisibility(currentRoundGuestIndicator, View.VISIBLE);
                } else {
                    setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                    setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
                }
                setVisibility(currentRoundLine, View.VISIBLE);
                setVisibility(currentRoundLayout, View.VISIBLE);
            }
            // The animation button needs its feature flag and an animation source; the video
            // button needs the per-league flag and a video source, and showLiveAndAnim may still
            // hide it by match status.
            showLiveAndAnim(FlagGroupG.isAnimLiveEnabled() && matchItemBean.isHasAnimLive(), FlagGroupG.isKeyEnabled(matchItemBean.leagueId) && matchItemBean.isHasVideoLive());
            Logger.debug("直播地址:", "flv格式:" + data.getLiveFlvUrl() + "===\n" + "  M3u8格式:" + data.getLiveM3u8Url());
            setStatusValue();
            if (matchItemBean.isMatchUnStarted() || isUnComing(data.getMatchStatusCode(), data.getMatchStatus())) {
                if (matchItemBean.isMatchUnStarted()) {
                    // Milliseconds until kick-off. Only a start between now and 24 hours ahead
                    // (86,400,000 ms) starts a countdown; a start two days away, or one already
                    // past, falls back to the plain "vs" layout instead.
                    long matchTimeM = matchItemBean.getMatchTime() - (new Date().getTime());
                    if (matchTimeM > 0 && matchTimeM < 24 * 60 * 60 * 1000) {
                        showCountDown(matchItemBean.getMatchTime());
                    } else {
                        updateMatchScoreText(false);
                    }
                }
            }
            // For a living match the stored status description is written last so it replaces what
            // setStatusValue showed.
            if (matchItemBean.isMatchLiving() && !TextUtils.isEmpty(matchItemBean.getMatchStatusDesc())) {
                setStatusValue(matchItemBean.getMatchStatusDesc());
            }
        }
    }

    /**
     * True for status code 100 or 43, or match status 3; callers use it to hide the current-game
     * row.
     */
    private boolean isComplete(int statusCode, int matchStatus) {
        return statusCode == 100 || matchStatus == 3 || statusCode == 43;
    }

    /**
     * True for match status 1 or any code in list; with list filled, code 404 counts even if the
     * status is otherwise set.
     */
    private boolean isUnComing(int statusCode, int matchStatus) {
        return matchStatus == 1 || list.contains(statusCode);
    }

    /**
     * Applies a point push only when a bean is loaded, no countdown is running and the push is for
     * this match. It compares old and new game points, updates the team scores and pushed-score
     * record when a side gained, copies the new game points, side and current sets into the bean,
     * recomputes the status text and redraws the current-game row.
     */
    private void updateBallScore(TennisballScore score) {
        if (null != matchItemBean && !isStartCountDown && matchItemBean.getMatchId() == score.getMatchId()) {

            // Both old and new game points go through getTennisGameCore, so "A" counts as 50 and
            // an empty value as 0; e.g. old "40"/"30" and new "A"/"30" give [50, 30, 1].
            List<Integer> mumbers = computeWhoScore(getTennisGameCore(matchItemBean.getHostGameScore()), getTennisGameCore(score.getHostGameScore()),
                    getTennisGameCore(matchItemBean.getGuestGameScore()), getTennisGameCore(score.getGuestGameScore()));

            // Index 2 of the result is 0 when nobody gained, 1 for host, 2 for guest.
            int point = mumbers.get(2);
            if (point > 0) {
                matchItemBean.setHostTeamScore(mumbers.get(0));
                matchItemBean.setGuestTeamScore(mumbers.get(1));
                // A pushed-score record is kept only while the match is not status 3 or code 100,
                // and only when canShow sees a higher sum than before.
                if (matchItemBean.getMatchStatus() != 3 && matchItemBean.getMatchStatusCode() != 100
                        && canShow(mumbers.get(0) + mumbers.get(1))) {
                    PsScore pushScore;
                    pushScore = new PsScore(mumbers.get(1), mumbers.get(0), matchItemBean.getMatchId(), point == 1, mumbers.get(0) + mumbers.get(1));
                    tempPushScore = pushScore;
                }
            }

            updateScore(score);
            matchItemBean.setGuestGameScore(score.getGuestGameScore());
            matchItemBean.setHostGameScore(score.getHostGameScore());
            matchItemBean.setSide(score.getSide());
            matchItemBean.setGuestCurrentDisk(String.valueOf(score.getGuestCurrentDisk()));
            matchItemBean.setHostCurrentDisk(String.valueOf(score.getHostCurrentDisk()));
            setText(currentRoundGuestPoint, score.getGuestGameScore());
            setText(currentRoundHostPoint, score.getHostGameScore());

            // Recomputed from the bean's stored played time so the status text and isCanPlay
            // follow the new state.
            long timePlay = matchItemBean.getTimePlayed();
            String statusDesc = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(), matchItemBean.getMatchStatus(),
                    matchItemBean.getMatchStatusCode(), (int) timePlay, 5);
            isCanPlay = ConstantStatusCode.isCanPlayVideo(statusDesc);
            matchItemBean.setMatchStatusDesc(statusDesc);
            setStatusValue();
            // Same side rule as handlerSuccess; with no side the row stays visible only while the
            // match is living.
            if (score.getSide() == 1) {
                setVisibility(currentRoundLayout, View.VISIBLE);
                setVisibility(currentRoundHostIndicator, View.VISIBLE);
                setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
                setVisibility(currentRoundLine, View.VISIBLE);
            } else if (score.getSide() == 2) {
                setVisibility(currentRoundLayout, View.VISIBLE);
                setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                setVisibility(currentRoundGuestIndicator, View.VISIBLE);
                setVisibility(currentRoundLine, View.VISIBLE);
            } else {
                setVisibility(currentRoundHostIndicator, View.INVISIBLE);
                setVisibility(currentRoundGuestIndicator, View.INVISIBLE);
                if (matchItemBean.isMatchLiving()) {
                    setVisibility(currentRoundLine, View.VISIBLE);
                    setVisibility(currentRoundLayout, View.VISIBLE);
                } else {
                    setVisibility(currentRoundLine, View.INVISIBLE);
                    setVisibility(currentRoundLayout, View.INVISIBLE);
                }
            }
            // The score row shows the push's team scores, not the values just written into the
            // bean.
            if (Integer.valueOf(matchItemBean.getHostTeamScore()) != null) {
                tvMatchGameLayout.setVisibility(View.VISIBLE);
                setText(tvMatchGameHostScore, "" + score.getHostTeamScore());
                setText(tvMatchGameGuestScore, "" + score.getGuestTeamScore());
            }
            // Runs last so a finished match hides the current-game row even after a side branch
            // above showed it.
            if (score.getStatusCode() == 100 || matchItemBean.isMatchFinished()) {
                setVisibility(currentRoundLayout, View.INVISIBLE);
            }
        }
    }

    /**
     * Splits one dispatch push for this match into a status update followed by a score update;
     * pushes for other match ids are ignored. The status goes first so updateBallScore sees the
     * new status when deciding what to show.
     */
    private void updateDispatchMatch(DispatchMatchBean dispatchMatchBean) {
        if (dispatchMatchBean.getMatchId() == matchId) {
            PsStatus psStatus = new PsStatus(dispatchMatchBean.getMatchId(), dispatchMatchBean.getSportId(),
                    dispatchMatchBean.getMatchStatus(), dispatchMatchBean.getMatchStatusCode(),
                    dispatchMatchBean.getMatchStatusDesc(), dispatchMatchBean.getTimePlayed());
            updateStatus(psStatus);
            BaseballScore ballScore = new BaseballScore(dispatchMatchBean.getHostTeamScore(), dispatchMatchBean.getGuestTeamScore(),
                    dispatchMatchBean.getHostCurrentDisk(), dispatchMatchBean.getGuestCurrentDisk(), dispatchMatchBean.getHostGameScore(),
                    dispatchMatchBean.getGuestGameScore(), dispatchMatchBean.getMatchId(), dispatchMatchBean.getSide(), dispatchMatchBean.getMatchStatusCode());
            updateBallScore(ballScore);
        }
    }

    /**
     * Scores are shown only for a loaded bean whose match is living or finished.
     */
    private boolean isShowScore() {
        return null != matchItemBean && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished());
    }

    /**
     * Does nothing while a countdown runs. true shows the score row and hides "vs" only when
     * isShowScore holds; false always shows "vs" and hides both the score row and the current-game
     * row.
     */
    private void updateMatchScoreText(boolean isStart) {
        if (isStartCountDown) {
            return;
        }
        if (isStart) {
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

    private void updateScore(TennisballScore score) {
        updateMatchScoreText(true);
    }

    /**
     * Applies a status push for this match to a loaded bean: the status is derived from the pushed
     * code, played time is stored, and the status text is rebuilt with 0 passed as played time.
     * The row choice then uses the push's own status and code: complete shows scores without the
     * game row, not started shows "vs", anything else shows both.
     */
    private void updateStatus(PsStatus status) {
        if (status.getMatchId() == matchId) {
            if (null != matchItemBean) {
                matchItemBean.setMatchStatus(ConstantStatusCode.getMatchStatus(status.getStatusCode()));
                matchItemBean.setMatchStatusCode(status.getStatusCode());
                matchItemBean.setTimePlayed(status.getTimePlayed());
                String statusDesc = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(),
                        matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode(), 0, 5);
                isCanPlay = ConstantStatusCode.isCanPlayVideo(statusDesc);
                matchItemBean.setMatchStatusDesc(statusDesc);
                setStatusValue();
                if (isComplete(status.getStatusCode(), status.getStatus())) {
                    updateMatchScoreText(true);
                    setVisibility(currentRoundLayout, View.INVISIBLE);
                } else if (isUnComing(status.getStatusCode(), status.getStatus())) {
                    updateMatchScoreText(false);
                    currentRoundLayout.setVisibility(View.INVISIBLE);
                } else {
                    updateMatchScoreText(true);
                    setVisibility(currentRoundLayout, true);
                }
            }
        }
    }

    /**
     * Keeps the highest total score pushed so far.
     *
     * @param scoreSum host plus guest score
     * @return true if there is no previous push or the sum is higher than it
     */
    private boolean canShow(int scoreSum) {
        // Example: with no record it returns true. With a record totalling 15, a sum of 30 raises
        // the record to 30 and returns true; a later 30 or lower returns false.
        if (tempPushScore != null) {
            if (tempPushScore.getTotalScore() < scoreSum) {
                tempPushScore.setTotalScore(scoreSum);
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns [host, guest, point]. If either side's new value went down, nothing counts and the
     * old values are returned with point 0, e.g. (40, 0, 30, 0) gives [40, 30, 0]. Otherwise the
     * new values are returned; a host gain gives point 1 before a guest gain is checked, and with
     * no change a non-zero host value gives 1, a non-zero guest value 2, both zero gives 0.
     */
    private List<Integer> computeWhoScore(int hostGame, int hostGame1, int guestGame, int guestGame1) {
        //     0  没加分
        //     1  主场进球
        //     2  客场进球
        int hostScore;
        int guestScore;
        int point;
        if (hostGame1 < hostGame || guestGame1 < guestGame) {
            point = 0;
        } else if (hostGame1 > hostGame) {
            hostGame = hostGame1;
            guestGame = guestGame1;
            point = 1;
        } else if (guestGame1 > guestGame) {
            hostGame = hostGame1;
            guestGame = guestGame1;
            point = 2;
        } else if (hostGame1 > 0) {
            hostGame = hostGame1;
            guestGame = guestGame1;
            point = 1;
        } else if (guestGame1 > 0) {
            hostGame = hostGame1;
            guestGame = guestGame1;
            point = 2;
        } else {
            hostGame = hostGame1;
            guestGame = guestGame1;
            point = 0;
        }

        hostScore = hostGame;
        guestScore = guestGame;
        List<Integer> result = new ArrayList<>();
        result.add(hostScore);
        result.add(guestScore);
        result.add(point);
        return result;
    }

    /**
     * Null or empty gives 0, any value containing "A" gives 50, anything else goes through
     * Integer.parseInt, which throws NumberFormatException for non-numeric text.
     */
    private int getTennisGameCore(String hostGame) {
        int tmp;
        if (!TextUtils.isEmpty(hostGame)) {
            if (hostGame.contains("A")) {
                tmp = 50;
            } else {
                tmp = Integer.parseInt(hostGame);
            }
        } else {
            tmp = 0;
        }
        return tmp;
    }

    @Override
    protected void addLiveEventBusObserve() {
        super.addLiveEventBusObserve();
        // Registers codes 5 and this match id with ImConfig before subscribing; the three
        // subscriptions are bound to this activity's lifecycle through observe(this, ...).
        ImConfig.setCodes(5, matchId);
        LiveEventBus.get("status_tennisball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_tennisball_single", TennisballScore.class).observe(this, ballScoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchMatchObserver);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        btnAnimLive.setOnClickListener(this);
        btnVideoLive.setOnClickListener(this);
    }

    /**
     * Blocks playback with a toast when match status is above 3 or equal to 1; requires
     * matchItemBean to be loaded, as it is read without a null check.
     */
    protected boolean checkTextStatus() {
        if (matchItemBean.getMatchStatus() > 3) {
            showToastMsgShort(getString(R.string.fp));
            return false;
        } else if (matchItemBean.getMatchStatus() == 1) {
            showToastMsgShort(getString(R.string.ft));
            return false;
        }
        return true;
    }

    /**
     * Undoes setPlayerModel: the match info and the live/animation button row come back when
     * playback closes.
     */
    @Override
    protected void exitPlayerModel() {
        super.exitPlayerModel();
        matchInfoContainer.setVisibility(View.VISIBLE);
        liveOrAnimBtnLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getCenterMatchScore() {
        // For a living or finished match builds "host - guest" from the bean, e.g. 2 and 1 give "2
        // - 1"; otherwise the base text is used.
        if (null != matchItemBean && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return new StringBuffer(String.valueOf(matchItemBean.getHostTeamScore())).append(" - ").
                    append(String.valueOf(matchItemBean.getGuestTeamScore())).toString();
        } else {
            return super.getCenterMatchScore();
        }
    }

    @Override
    protected String getGuestScore() {
        if (null != matchItemBean && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            // Reads the displayed score text, so it returns whatever the last push or load wrote
            // into the score view.
            return tvMatchGameGuestScore.getText().toString();
        } else {
            return super.getGuestScore();
        }
    }

    @Override
    protected String getHostScore() {
        if (null != matchItemBean && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return tvMatchGameHostScore.getText().toString();
        } else {
            return super.getHostScore();
        }
    }

    @Override
    protected String getLeftTeamName() {
        if (null != matchItemBean) {
            return matchItemBean.getHostTeamFullName();
        } else {
            return super.getLeftTeamName();
        }
    }

    @Override
    protected String getRightTeamName() {
        if (null != matchItemBean) {
            return matchItemBean.getGuestTeamFullName();
        } else {
            return super.getRightTeamName();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Codes read by isUnComing; added here, before the data observer is registered, so pushes
        // and the first load see them.
        list.add(0);
        list.add(404);
        list.add(42);
        list.add(41);
        list.add(40);
        // A successful load stores the bean and goes through loadDataFinish, which draws the
        // header; failures go to showMatchInfoFail.
        matchDetailVM.getData().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                ShortVideoFeedActivity.this.matchItemBean = matchItemBean;
                ShortVideoFeedActivity.this.loadDataFinish();
            }

            @Override
            public void onFailed(int event, String string) {
                ShortVideoFeedActivity.this.showMatchInfoFail(event, string);
            }
        });
    }

    /**
     * Rebuilds the tab list from scratch; each title is added together with its fragment so titles
     * and pages keep the same order. The statistics tab is always present, the others depend on
     * feature flags, and fragments get the bean as it is when this runs, which may be null.
     */
    @Override
    protected void initTabPages() {
        titles.clear();
        viewPagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), titles);
        if (FlagGroupG.isOutsTabEnabled()) {
            titles.add(AppUtils.getString2(R.string.wc));
            viewPagerAdapter.addFragment(TennisMatchOutsFragment.newInstance(this.matchItemBean));
        }

        if (FlagGroupG.isChatTabEnabled()) {
            titles.add(AppUtils.getString2(R.string.wd));
            viewPagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()), liveRoomParams));
        }
        if (FlagGroupG.isAnchorTabEnabled()) {
            titles.add("直播");
            viewPagerAdapter.addFragment(AnchorThisFragment.newInstance(getMatchId(), ""));
        }

        titles.add(AppUtils.getString2(R.string.w3));
        viewPagerAdapter.addFragment(TennisMatchStatisticsFragment.newInstance(this.matchItemBean));

        if (FlagGroupG.isIndexTabEnabled()) {
            titles.add(AppConstants.INDEX_TAB_TITLE);
            IndexParams indexParams = new IndexParams();
            indexParams.setMatchId("" + matchId);
            indexParams.setMatchType(5);
            // Match time is passed only when the bean is already loaded; match id and match type 5
            // are always set.
            if (matchItemBean != null) {
                indexParams.setMatchTime(matchItemBean.matchTime);
            }
            viewPagerAdapter.addFragment(IndexFragment.newInstance(indexParams, this.matchItemBean));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initVoteView();
        // Every view field is looked up here, and later methods use them without null checks, so
        // this must run before any data is drawn.
        videoContainer = findTypedView(R.id.zwe);
        animationContainer = findTypedView(R.id.lkh);
        vsMatch = findTypedView(R.id.l3i);
        matchInfoContainer = findTypedView(R.id.l3e);
        matchStatusTv = findTypedView(R.id.lkb);
        tvHostName1 = findTypedView(R.id.lkq);
        tvHostName2 = findTypedView(R.id.l35);
        tvGuestName1 = findTypedView(R.id.lkm);
        tvGuestName2 = findTypedView(R.id.l33);
        ivHostLogo1 = findTypedView(R.id.lhc);
        ivHostLogo2 = findTypedView(R.id.l3c);
        ivGuestLogo1 = findTypedView(R.id.lh5);
        ivGuestLogo2 = findTypedView(R.id.l3h);
        tvMatchGameLayout = findTypedView(R.id.l3u);
        currentRoundLayout = findTypedView(R.id.l36);
        liveOrAnimBtnLayout = findTypedView(R.id.lkk);
        btnAnimLive = findTypedView(R.id.lko);
        btnVideoLive = findTypedView(R.id.lku);
        tvMatchLeagueName = findTypedView(R.id.lkp);
        matchDateTv = findTypedView(R.id.l3r);
        tvMatchGameHostScore = findTypedView(R.id.l3o);
        tvMatchGameGuestScore = findTypedView(R.id.l3f);
        currentRoundLine = findTypedView(R.id.l37);
        currentRoundHostPoint = findTypedView(R.id.l3y);
        currentRoundGuestPoint = findTypedView(R.id.l3g);
        currentRoundHostIndicator = findTypedView(R.id.l3x);
        currentRoundGuestIndicator = findTypedView(R.id.l3v);
        findTypedView(R.id.l34).setVisibility(View.GONE);
    }

    @Override
    protected void loadDataFinish() {
        super.loadDataFinish();
        // Drawing errors are caught and printed so a bad bean does not escape the load callback.
        try {
            handlerSuccess(matchItemBean);
            handlerSuccessEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (checkBack()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Returns true when the back key was used to close playback. A showing video player leaves
     * full screen first; a second press releases and hides it. A showing animation web view is
     * hidden. Each close calls exitPlayerModel so the header returns.
     */
    private boolean checkBack() {
        if (DensityUtils.instance.isViewShowing(dkVideoView)) {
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
        if (DensityUtils.instance.isViewShowing(matchWebView)) {
            setVisibility(matchWebView, false);
            exitPlayerModel();
            return true;
        }
        return false;
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);

        // Animation button: after the status check, a new web view is added to the animation
        // container each time. Both URLs non-empty opens the choice dialog; an empty main URL
        // plays the oblique one; otherwise the main URL plays.
        if (v.getId() == R.id.lko) {
            if (!checkTextStatus()) {
                return;
            }
            animationContainer.setVisibility(View.VISIBLE);
            matchWebView = new MatchWebView(AppHolder.getContext());
            addView(animationContainer, matchWebView);

            if (!TextHelper.orEmpty(matchItemBean.getAnimUrl()).equals("") && !TextHelper.orEmpty(matchItemBean.getObliqueAnimUrl()).equals("")) {
                showAnimDialog();
            } else if (TextHelper.orEmpty(matchItemBean.getAnimUrl()).equals("")) {
                startAnimLive(matchItemBean.getObliqueAnimUrl(), matchItemBean.is45AnimUrl());
            } else {
                startAnimLive(matchItemBean.getAnimUrl(), matchItemBean.is45AnimUrl());
            }
            initBandwidthReport(true);
        } else if (v.getId() == R.id.lku) {
            if (!checkTextStatus()) {
                return;
            }
            if (checkLiveStatus(matchItemBean)) {
                if (matchItemBean.getVideoSources() > 1) {
                    videoChange(false);
                } else {
                    int index = matchItemBean.whichOneVideoSource();
                    if (index == 0) {
                        mVideoLine = 0;
                        startVideoLive();
                    } else if (index == 1) {
                        mVideoLine = 1;
                        if (!TextUtils.isEmpty(matchItemBean.getVid())) {
                            matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                        } else {
                            showToastMsgShort(AppUtils.getString2(R.string.wn));
                        }
                    } else {
                        showToastMsgShort(AppUtils.getString2(R.string.wn));
                    }
                }
            }
        }
    }

    /**
     * Hides the match info and the button row while a player is open; exitPlayerModel restores
     * them.
     */
    @Override
    protected void setPlayerModel() {
        super.setPlayerModel();
        matchInfoContainer.setVisibility(View.GONE);
        liveOrAnimBtnLayout.setVisibility(View.GONE);
    }

    protected void showLiveAndAnim(boolean showAnim, boolean showVideo) {
        setVisibility(btnAnimLive, showAnim);
        // A loaded match with status above 2 never shows the video button, whatever the caller
        // passed. The separator view shows only when both buttons do, and the row hides when
        // neither does.
        showVideo = null != matchItemBean && matchItemBean.getMatchStatus() > 2 ? false : showVideo;
        setVisibility(btnVideoLive, showVideo);
        setVisibility(findTypedView(R.id.lkr), showAnim && showVideo);///我用这种方法隐藏指定控件
        setVisibility(liveOrAnimBtnLayout, showAnim || showVideo);
    }


    @Override
    protected DKVideoView getDKPlayer() {
        return dkVideoView;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.zjo;
    }

    @Override
    protected boolean isShowTimeTag() {
        return false;
    }

    @Override
    public View getLiveOrAnimBtnLayout() {
        return liveOrAnimBtnLayout;
    }

    @Override
    protected int getMatchBackGround() {
        return R.mipmap.t;
    }

    @Override
    public View getMatchInfoContainer() {
        return matchInfoContainer;
    }

    @Override
    protected RelativeLayout getMatchTopLayout() {
        return findViewById(R.id.lk3);
    }

    @Override
    protected MatchWebView getMatchWebView() {
        return matchWebView;
    }

    @Override
    public int getSportType() {
        return 5;
    }

    /**
     * Only starts the request; the result arrives through the observer registered in initData.
     */
    @Override
    protected void loadData() {
        matchDetailVM.loadMatchInfo(matchId);
    }
}

/*
 * Applies live football pushes from an event bus to cached schedule list items and to an on-screen
 * score overlay. init subscribes three observers, and each one passes its payload to TaskExecutor,
 * which then calls updateStatus, updateScore or updateFootballScore. Each of these looks the match
 * up by id in the main cache held by the superclass. It raises scores and statistics only when the
 * pushed value is higher, marks the item for a score flash and notifies the list. Score and
 * red-card pushes also go to the overlay, and finished or abnormal matches are removed from
 * PushDataCache. All three update methods do nothing until setScoreView has been called; reset
 * unsubscribes and empties the list caches.
 */
package app.schedule;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.talvitia.sports.common.utils.TaskExecutor;
import app.log.Logger;
import app.ui.FootballScoreOverlay;

import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.talvitia.sports.common.im.entity.EventBean;
import com.talvitia.sports.common.im.entity.FootballScore;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.HashMap;

/**
 * Singleton for sport type 1. All state lives in instance fields and in caches inherited from
 * MatchScheduleList, so every observer reads and writes the same object.
 */
public class FootballScoreManager extends MatchScheduleList {

    /**
     * Latches true the first time a status push leaves the cached item's status different from the
     * pushed one. That happens when the push was rejected for an older timePlayed. Neither reset
     * nor any other method here sets it back to false.
     */
    private boolean statusChanged;
    /**
     * Latest raw push per match, keyed by "FootballScore_" or "PushScore_" plus the match id. A
     * newer push under the same key replaces the older one.
     */
    private HashMap<String, Object> cache = new HashMap<>();
    /**
     * Overlay that shows score and red-card events. While it is null, updateFootballScore,
     * updateScore and updateStatus return before touching any cache.
     */
    protected FootballScoreOverlay scoreView;

    private static FootballScoreManager instance;


    private FootballScoreManager() {
    }

    /**
     * Lazy double-checked creation. The outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from building two instances.
     */
    public static FootballScoreManager getInstance() {
        if (instance == null) {
            synchronized (FootballScoreManager.class) {
                if (instance == null) {
                    instance = new FootballScoreManager();
                }
            }
        }
        return instance;
    }


    /**
     * Detaches first, so repeated init calls do not attach the same observer twice. observeForever
     * has no lifecycle owner, so the observers stay active until they are removed.
     */
    private void registerObservers() {
        unregisterObservers();
        LiveEventBus.get("status_football", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("score_football", PsScore.class).observeForever(scoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).observeForever(footballScoreObserver);
    }

    private void unregisterObservers() {
        LiveEventBus.get("status_football", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("score_football", PsScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("statisticsSoccer", FootballScore.class).removeObserver(footballScoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).removeObserver(footballScoreObserver);
    }

    /**
     * Stops receiving pushes, empties the superclass's main and extra caches and drops the four
     * today lists, so those must be rebuilt before use. The singleton, scoreView, statusChanged
     * and the raw push cache are left as they are.
     */
    public void reset() {
        unregisterObservers();
        if (getCurrentMainCache() != null)
            getCurrentMainCache().clear();
        if (getCurrentExtraCache() != null)
            getCurrentExtraCache().clear();
        todayGoing = todayUncoming = todayFinished = todayUnknown = null;
    }

    /**
     * Merges a statistics push (half-time score, corners, yellow and red cards, overtime and
     * penalty scores) into the cached list item. Every field can only be raised, so a late or
     * repeated push cannot roll a count back. For example, a cached host corner count of 5 with a
     * pushed 4 keeps 5 and leaves isChange false.
     */
    public void updateFootballScore(FootballScore data) {
        if (scoreView == null)
            return;

        // Declared outside try so the finally block can use the cached item's team names and
        // decide on removal; it stays null when the match is not in the main cache.
        MatchScheduleListItemBean tempMatch = null;
        try {
            // Stored before the lookup, so pushes for matches missing from the list are still
            // kept.
            getInstance().getCache().put("FootballScore_" + data.matchId, data);
            if (getCurrentMainCache() != null) {
                // Entries are soft references, so the garbage collector may already have cleared
                // the item. The early return below still runs the finally block.
                SoftReference<MatchScheduleListItemBean> softReference = getCurrentMainCache().get(data.getMatchId());
                if (softReference != null) {
                    tempMatch = softReference.get();

                    if (tempMatch == null) {
                        return;
                    }
                    if (tempMatch.matchId == data.getMatchId()) {

                        // Copies team names onto the push so later readers of the raw cache entry
                        // can show them.
                        data.hostTeamName = tempMatch.hostTeamName;
                        data.guestTeamName = tempMatch.guestTeamName;
                        boolean isChange = false;
                        if (data.getHalfScore() != null) {
                            if (data.getHalfScore().getTeam1() > tempMatch.hostHalfScore) {
                                tempMatch.hostHalfScore = data.getHalfScore().getTeam1();
                                isChange = true;
                            }
                            if (data.getHalfScore().getTeam2() > tempMatch.guestHalfScore) {
                                tempMatch.guestHalfScore = data.getHalfScore().getTeam2();
                                isChange = true;
                            }
                        }
                        if (data.getCornerKicks() != null) {
                            // One stats bean, held in the item's penalty field, collects corners,
                            // yellow cards and red cards. On first use it is created with the
                            // match id and zeros, so any positive pushed count counts as a change.
                            MatchScheduleTodayStatsResponseItemBean temp = tempMatch.penalty == null ? new MatchScheduleTodayStatsResponseItemBean(data.getMatchId(), 0, 0, 0, 0, 0, 0) : tempMatch.penalty;
                            if (data.getCornerKicks().getTeam1() > temp.getHostCorner()) {
                                temp.setHostCorner(data.getCornerKicks().getTeam1());
                                isChange = true;
                            }
                            if (data.getCornerKicks().getTeam2() > temp.getGuestCorner()) {
                                temp.setGuestCorner(data.getCornerKicks().getTeam2());
                                isChange = true;
                            }
                            // Assigning back is needed when the bean was just created; for an
                            // existing bean it is the same object.
                            tempMatch.penalty = temp;
                        }
                        if (data.getYellowCards() != null) {
                            MatchScheduleTodayStatsResponseItemBean temp = tempMatch.penalty == null ? new MatchScheduleTodayStatsResponseItemBean(data.getMatchId(), 0, 0, 0, 0, 0, 0) : tempMatch.penalty;
                            if (data.getYellowCards().getTeam1() > temp.getHostYellow()) {
                                temp.setHostYellow(data.getYellowCards().getTeam1());
                                isChange = true;
                            }
                            if (data.getYellowCards().getTeam2() > temp.getGuestYellow()) {
                                temp.setGuestYellow(data.getYellowCards().getTeam2());
                                isChange = true;
                            }
                            tempMatch.penalty = temp;
                        }
                        if (data.getRedCards() != null) {
                            MatchScheduleTodayStatsResponseItemBean temp = tempMatch.penalty == null ? new MatchScheduleTodayStatsResponseItemBean(data.getMatchId(), 0, 0, 0, 0, 0, 0) : tempMatch.penalty;
                            // Red cards are merged by MatchScheduleUtils.pickHigherScoreWithIndex
                            // rather than by two comparisons. The code takes indexes 0 and 1 as
                            // the new host and guest counts and applies them together only when
                            // index 2 is positive.
                            int[] redCards = MatchScheduleUtils.pickHigherScoreWithIndex(temp.getHostRed(),
                                    data.getRedCards().getTeam1(), temp.getGuestRed(), data.getRedCards().getTeam2());
                            if (redCards[2] > 0) {
                                temp.setHostRed(redCards[0]);
                                temp.setGuestRed(redCards[1]);
                                isChange = true;
                            }
                            tempMatch.penalty = temp;
                        }
                        // Builds the period breakdown when the cached status is penalties or
                        // overtime, or when the push carries an overtime or penalty score. A
                        // freshly created period already counts as a change.
                        if (ConstantStatusCode.isPenalties(tempMatch.statusCode) || ConstantStatusCode.isOverTime(getSportType(), tempMatch.statusCode) || data.getOvertime() != null || data.getPenalties() != null) {
                            MatchScheduleTodayPeriodBean period = tempMatch.period;
                            if (period == null) {
                                period = new MatchScheduleTodayPeriodBean();
                                isChange = true;
                            }
                            // Normal time starts from the item's current full score and is only
                            // ever raised to it. For example, a stored 1-1 with a cached score of
                            // 2-1 becomes 2-1.
                            MatchScheduleTodayPeriodItemScoreBean normalTime = period.Normaltime;
                            if (normalTime == null) {
                                normalTime = new MatchScheduleTodayPeriodItemScoreBean(tempMatch.hostTeamScore, tempMatch.guestTeamScore);
                                isChange = true;
                            } else {
                                if (normalTime.getTeam1() < tempMatch.hostTeamScore) {
                                    normalTime.setTeam1(tempMatch.hostTeamScore);
                                    isChange = true;
                                }
                                if (normalTime.getTeam2() < tempMatch.guestTeamScore) {
                                    normalTime.setTeam2(tempMatch.guestTeamScore);
                                    isChange = true;
                                }
                            }
                            period.Normaltime = normalTime;

                            // Overtime and penalties start at 0-0 when missing, and each side is
                            // raised to the pushed value only when that value is higher.
                            MatchScheduleTodayPeriodItemScoreBean overtime = period.Overtime;
                            if (overtime == null) {
                                overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                                isChange = true;
                            }
                            if (data.getOvertime() != null) {
                                if (overtime.getTeam1() < data.getOvertime().getTeam1()) {
                                    overtime.setTeam1(data.getOvertime().getTeam1());
                                    isChange = true;
                                }
                                if (overtime.getTeam2() < data.getOvertime().getTeam2()) {
                                    overtime.setTeam2(data.getOvertime().getTeam2());
                                    isChange = true;
                                }
                            }
                            period.Overtime = overtime;

                            MatchScheduleTodayPeriodItemScoreBean penalties = period.Penalties;
                            if (penalties == null) {
                                penalties = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                                isChange = true;
                            }
                            if (data.getPenalties() != null) {
                                if (penalties.getTeam1() < data.getPenalties().getTeam1()) {
                                    penalties.setTeam1(data.getPenalties().getTeam1());
                                    isChange = true;
                                }
                                if (penalties.getTeam2() < data.getPenalties().getTeam2()) {
                                    penalties.setTeam2(data.getPenalties().getTeam2());
                                    isChange = true;
                                }
                            }
                            period.Penalties = penalties;

                            tempMatch.period = period;
                        }
                        // Only a real change sets the flash flag and refreshes the row, so
                        // duplicate pushes cause no redraw.
                        if (isChange) {
                            tempMatch.isScorePush = true;
                            notifyItemChanged(tempMatch, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("test_push", "updateBallScore: ", e);
        } finally {
            // Runs even after an early return or an exception, so red-card events can reach the
            // overlay for matches that are not in the list. isTotalBelow receives the summed
            // count, for example 1 host plus 1 guest gives 2, and decides whether an event is
            // built.
            if (data.getRedCards() != null) {
                int occurTime = data.getRedCards().getTime();
                int totalCount = data.getRedCards().getTeam1() + data.getRedCards().getTeam2();

                if (scoreView.isTotalBelow(totalCount, data.matchId, getSportType(), true)) {
                    try {
                        // Supplies team names and match time when the match is not in the main
                        // cache.
                        EventBean cache = PushDataCache.getInstance().getRedCard(data.matchId);
                        EventBean item = new EventBean();
                        item.occurTime = occurTime;
                        item.matchId = data.matchId;
                        item.homeNum = data.getRedCards().getTeam1();
                        item.awayNum = data.getRedCards().getTeam2();
                        item.totalNum = item.homeNum + item.awayNum;
                        if (tempMatch != null) {
                            item.homeTeamName = tempMatch.hostTeamName;
                            item.enHomeTeamName = tempMatch.enHostTeamName;
                            item.awayTeamName = tempMatch.guestTeamName;
                            item.enAwayTeamName = tempMatch.enGuestTeamName;
                            item.matchTime = tempMatch.matchTime;
                            item.tcHostTeamName = tempMatch.getTcHostTeamName();
                            item.tcAwayTeamName = tempMatch.getTcGuestTeamName();
                        } else {
                            item.homeTeamName = cache.homeTeamName;
                            item.enHomeTeamName = cache.enHomeTeamName;
                            item.awayTeamName = cache.awayTeamName;
                            item.enAwayTeamName = cache.enAwayTeamName;
                            item.matchTime = cache.matchTime;
                            item.tcHostTeamName = cache.tcHostTeamName;
                            item.tcAwayTeamName = cache.tcAwayTeamName;
                        }
                        // The second argument is true only when the sport type in
                        // ScheduleFilterState's settings equals this manager's.
                        scoreView.onEventUpdate(item, ScheduleFilterState.getInstance().getSettingsType() == getSportType());
                    } catch (Exception e) {
                        Log.e("test_push", "updateBallScore: ", e);
                    }
                }
            }
            // Decided on the item's state after the merge: a finished match, or an abnormal one
            // whose host and guest normal scores are both zero, is dropped from PushDataCache.
            if (tempMatch != null) {
                boolean finish = tempMatch.isFinished();
                boolean abnormal = tempMatch.isAbnormal() &&
                        tempMatch.awayTeamNormalScore == 0 &&
                        tempMatch.homeTeamNormalScore == 0;
                if (finish || abnormal) PushDataCache.getInstance().remove(tempMatch.matchId);
            }
        }
    }

    /**
     * Applies a goal push. Pushes for other sports are dropped first. The new score is chosen from
     * the cached and pushed normal-time scores together with both timePlayed values. The finally
     * block forwards the push to the overlay whether or not the cached score changed.
     */
    public void updateScore(PsScore data) {
        if (data.sportId != getSportType()) return;
        if (scoreView == null) return;

        MatchScheduleListItemBean tempMatch = null;
        try {
            // Stored before the lookup, so pushes for matches missing from the list are still
            // kept.
            getInstance().getCache().put("PushScore_" + data.matchId, data);
            if (getCurrentMainCache() != null) {
                SoftReference<MatchScheduleListItemBean> softReference = getCurrentMainCache().get(data.getMatchId());
                if (softReference != null) {
                    tempMatch = softReference.get();
                    if (tempMatch == null) {
                        return;
                    }
                    // Stops when the cache entry belongs to a different match, before any field is
                    // copied; the finally block still runs.
                    if (tempMatch.matchId != data.matchId) return;
                    data.enHostTeamName = tempMatch.enHostTeamName;
                    data.enGuestTeamName = tempMatch.enGuestTeamName;
                    data.hostTeamName = tempMatch.hostTeamName;
                    data.guestTeamName = tempMatch.guestTeamName;
                    data.matchTime = tempMatch.matchTime;
                    boolean change = false;
                    // The code reads index 0 and index 1 of the result as the new host and guest
                    // scores. Index 2 above zero marks a change: the value 1 sets the push's
                    // host-score flag and any other positive value clears it.
                    int[] scoreInfo = MatchScheduleUtils.pickScoreWithTime(tempMatch.hostTeamScore, data.hostTeamNormalTimeScore,
                            tempMatch.guestTeamScore, data.guestTeamNormalTimeScore,
                            tempMatch.timePlayed, data.timePlayed);
                    Logger.debug("footballScore", "tempMatch.timePlayed=" + tempMatch.timePlayed + ", data.timePlayed=" + data.timePlayed +
                            ", tempMatch.hostTeamScore=" + tempMatch.hostTeamScore + ", data.hostTeamNormalTimeScore=" + data.hostTeamNormalTimeScore + ", data.hostTeamScore=" + data.hostTeamScore +
                            ", tempMatch.guestTeamScore=" + tempMatch.guestTeamScore + ", data.guestTeamNormalTimeScore=" + data.guestTeamNormalTimeScore + ", data.guestTeamScore=" + data.guestTeamScore);
                    if (scoreInfo[2] > 0) {
                        data.matchTime = tempMatch.matchTime;
                        data.setHostScore(scoreInfo[2] == 1);
                        change = true;
                        tempMatch.hostTeamScore = scoreInfo[0];
                        tempMatch.guestTeamScore = scoreInfo[1];
                    }

                    if (change) {
                        //开启闪动标记
                        tempMatch.isScorePush = true;
                        notifyItemChanged(tempMatch, false);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("test_push", "updateScore: ", e);
        } finally {
            // Fetched before the branch and used for names and match time only when the match is
            // not in the main cache.
            PsScore scoreCache = PushDataCache.getInstance().getScore(data.matchId);
            if (tempMatch != null) {
                // Names are filled again here because the try block may have returned or failed
                // before copying them, and here the traditional-script names are added too.
                data.hostTeamName = tempMatch.hostTeamName;
                data.enHostTeamName = tempMatch.enHostTeamName;
                data.guestTeamName = tempMatch.guestTeamName;
                data.enGuestTeamName = tempMatch.enGuestTeamName;
                data.matchTime = tempMatch.matchTime;
                data.tcHostTeamName = tempMatch.getTcHostTeamName();
                data.tcGuestTeamName = tempMatch.getTcGuestTeamName();
            } else {
                data.hostTeamName = scoreCache.hostTeamName;
                data.enHostTeamName = scoreCache.enHostTeamName;
                data.guestTeamName = scoreCache.guestTeamName;
                data.enGuestTeamName = scoreCache.enGuestTeamName;
                data.matchTime = scoreCache.matchTime;
                data.tcHostTeamName = scoreCache.getTcHostTeamName();
                data.tcGuestTeamName = scoreCache.getTcGuestTeamName();
            }
            // Called for every push that passed the sport and view checks. When index 2 was not
            // positive, isHostScore keeps whatever value the push arrived with.
            scoreView.onScoreUpdate(data, data.isHostScore(), true);
            // Same removal rule as in updateFootballScore, applied after the score merge.
            if (tempMatch != null) {
                boolean finish = tempMatch.isFinished();
                boolean abnormal = tempMatch.isAbnormal() &&
                        tempMatch.awayTeamNormalScore == 0 &&
                        tempMatch.homeTeamNormalScore == 0;
                if (finish || abnormal) PushDataCache.getInstance().remove(tempMatch.matchId);
            }
        }
    }


    /**
     * Accepts a status push only when its timePlayed is at least the cached one, so pushes that
     * arrive out of order are ignored. Equal times are applied, which lets a status change within
     * the same minute through. For example, with a cached 67 a push of 65 is ignored, while 67 or
     * 70 replaces the status code, label and status.
     */
    public void updateStatus(PsStatus data) {
        if (data.getSportId() != getSportType()) return;
        if (scoreView == null) return;
        if (getCurrentMainCache() != null) {
            SoftReference<MatchScheduleListItemBean> softReference = getCurrentMainCache().get(data.getMatchId());
            if (softReference != null) {
                MatchScheduleListItemBean tempSchedule = softReference.get();
                if (tempSchedule == null) {
                    return;
                }

                if (tempSchedule.timePlayed <= data.getTimePlayed()) {
                    tempSchedule.timePlayed = data.getTimePlayed();
                    tempSchedule.statusCode = data.getStatusCode();
                    tempSchedule.statusLable = data.getStatusDesc();
                    tempSchedule.status = data.getStatus();

                    // Entering overtime or penalties seeds the period: normal time from the
                    // current score, overtime at 0-0, and penalties at 0-0 only for the penalties
                    // status. Entries that already exist are kept.
                    if (ConstantStatusCode.isPenalties(data.getStatusCode()) || ConstantStatusCode.isOverTime(getSportType(), data.getStatusCode())) {
                        MatchScheduleTodayPeriodBean period = tempSchedule.period;
                        if (period == null) {
                            period = new MatchScheduleTodayPeriodBean();
                            tempSchedule.period = period;
                        }
                        if (period.Normaltime == null) {
                            period.Normaltime = new MatchScheduleTodayPeriodItemScoreBean(tempSchedule.hostTeamScore, tempSchedule.guestTeamScore);
                        }
                        if (period.Overtime == null) {
                            period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                        }
                        if (ConstantStatusCode.isPenalties(data.getStatusCode())) {
                            if (period.Penalties == null)
                                period.Penalties = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                        }
                    }

                    // Notifies on every accepted push, because the status fields above were
                    // overwritten even when the period was not.
                    notifyItemChanged(tempSchedule, true);
                }

                if (tempSchedule.status != data.getStatus() && !statusChanged) {
                    statusChanged = true;
                }

            }
        }
    }


    /**
     * Returns the live map itself, so callers see later pushes and their own edits affect this
     * manager.
     */
    public HashMap<String, Object> getCache() {
        return cache;
    }

    public FootballScoreOverlay getScoreView() {
        return scoreView;
    }

    /**
     * Must run before any push is received. Repeated calls re-register without duplicating
     * observers.
     */
    public void init() {
        registerObservers();
    }

    /**
     * Each observer skips null payloads, hands the work to TaskExecutor instead of running it
     * inside onChanged, and stamps uiShowTime using the superclass's timeFormat after the update.
     * An exception is printed and does not reach the executor.
     */
    Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus data) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (data != null) {
                            updateStatus(data);
                            data.uiShowTime = timeFormat.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Same pattern as statusObserver, for goal pushes routed to updateScore, with an extra log
     * line.
     */
    Observer<PsScore> scoreObserver = new Observer<PsScore>() {
        @Override
        public void onChanged(PsScore data) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (data != null) {
                            Log.e("test_push", "updateScore: " + data.getHostTeamName());
                            updateScore(data);
                            data.uiShowTime = timeFormat.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };


    /**
     * Same pattern, for statistics pushes routed to updateFootballScore from the soccerScoreStatic
     * channel.
     */
    Observer<FootballScore> footballScoreObserver = new Observer<FootballScore>() {
        @Override
        public void onChanged(FootballScore data) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (data != null) {
                            updateFootballScore(data);
                            data.uiShowTime = timeFormat.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };


    /**
     * Fixed sport code. updateScore and updateStatus drop pushes whose sport id differs, and it is
     * also passed to the overtime and red-card checks.
     */
    @Override
    public int getSportType() {
        return 1;
    }

    /**
     * Until this is called with a non-null overlay, all three update methods return at once.
     */
    public void setScoreView(FootballScoreOverlay scoreView) {
        this.scoreView = scoreView;
    }
}

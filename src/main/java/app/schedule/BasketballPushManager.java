/*
 * Keeps a shared basketball schedule list current from pushed events and decides when to raise
 * score and period alerts. init subscribes five observers on LiveEventBus, and each one hands its
 * value to TaskExecutor. The handler then drops other sports, looks the match up by id in the
 * inherited main cache, updates the item in place and calls notifyItemChanged. Score handlers keep
 * the higher score and then ask the ScoreOverlay callback whether to alert, gated by canPush and
 * the reminder setting read in notifyScore. release detaches the observers and clears the caches.
 */
package app.schedule;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.push.ScoreOverlay;
import com.talvitia.sports.common.utils.TaskExecutor;

import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.talvitia.sports.common.im.entity.BasketballScore;
import com.talvitia.sports.common.im.entity.FootballScore;
import com.talvitia.sports.common.im.entity.OdsBean;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.PsScoreBasketball;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.entity.QttName;
import com.talvitia.sports.common.im.entity.SingleNodeBean;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：篮球推送业务管理类
 */
public class BasketballPushManager extends MatchScheduleList {
    /**
     * Single shared manager, created lazily by getInstance.
     */
    private static BasketballPushManager instance;
    /**
     * Receives alerts and answers threshold and comparison queries; it is set through setCallback.
     */
    protected ScoreOverlay callback;
    /**
     * Master switch checked by canPush; nothing shown here changes it from true.
     */
    private boolean enabled = true;
    /**
     * Last raw push per match, keyed by a type prefix plus the match id, such as "PushScore_"
     * followed by the id. Entries are stored even when the match is missing from the main cache
     * and are never removed here.
     */
    private HashMap<String, Object> pushCache = new HashMap<>();

    private BasketballPushManager() {
    }

    private void subscribeEvents() {
        LiveEventBus.get("status_basketball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("score_basketball", PsScore.class).observeForever(scoreObserver);
        LiveEventBus.get("matchScoreBasketball", FootballScore.class).observeForever(basketballScoreObserver);
        LiveEventBus.get(QttName.ODS_COMPAREODS, OdsBean.class).observeForever(oddsObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).observeForever(statusCodeObserver);
    }

    /**
     * Alerts go out only when the enabled flag is set, the filter settings point at this sport
     * type (2), and the filter state reports ready.
     */
    private boolean canPush() {
        return enabled && ScheduleFilterState.getInstance().getSettingsType() == getSportType()
                && ScheduleFilterState.getInstance().isReady();
    }

    /**
     * 篮球状态单例维护
     */
    public static BasketballPushManager getInstance() {
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads that both passed the first check from creating two
        // managers.
        if (null == instance) {
            //线程安全
            synchronized (FootballScoreManager.class) {
                if (null == instance) {//提高性能
                    instance = new BasketballPushManager();
                }
            }
        }
        return instance;
    }

    @Override
    public int getSportType() {
        // Every handler compares the incoming sportId against this value, and canPush compares the
        // filter settings against it.
        return 2;
    }

    /**
     * The status, score and global score observers use this to stamp uiShowTime on each value
     * after its handler has run.
     */
    private SimpleDateFormat timeFormat2 = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");

    /**
     * Pair with release; the observers stay registered until then, since observeForever has no
     * lifecycle owner to detach them.
     */
    public void init() {
        subscribeEvents();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Observers are detached first, then both inherited caches are cleared and the four today
        // lists are nulled rather than emptied.
        unsubscribeEvents();

        if (getCurrentMainCache() != null)
            getCurrentMainCache().clear();

        if (getCurrentExtraCache() != null)
            getCurrentExtraCache().clear();

        todayGoing = null;
        todayUncoming = null;
        todayFinished = null;
        todayUnknown = null;
    }

    /**
     * 状态
     */
    private Observer statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus value) {
            // Handling runs in a TaskExecutor task, not inside onChanged. Any exception from the
            // handler is printed and swallowed, so one bad push does not stop later ones.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (value != null) {
                            handleStatus(value);

                            // uiShowTime is set only after handleStatus returns, so it records
                            // when the update was applied.
                            value.uiShowTime = timeFormat2.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * 比分推送
     */
    private Observer scoreObserver = new Observer<PsScore>() {
        @Override
        public void onChanged(PsScore value) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (value != null) {
                            handlePushScore(value);

                            value.uiShowTime = timeFormat2.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * 篮球全局比分
     */
    private Observer basketballScoreObserver = new Observer<BasketballScore>() {
        @Override
        public void onChanged(BasketballScore value) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (value != null) {
                            handleBasketballScore(value);

                            value.uiShowTime = timeFormat2.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * 赔率推送
     */
    private Observer oddsObserver = new Observer<OdsBean>() {
        @Override
        public void onChanged(OdsBean value) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only odds from the bookmaker stored under f_odd_company_id are applied,
                        // with 31 used when nothing is stored. Example: with a stored id of 8, a
                        // push with book id 31 is ignored.
                        int companyId = MmkvStore.getIntOrDefault("f_odd_company_id", 31);

                        if (value != null && value.getBookId() == companyId) {
                            handleOds(value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * 比赛单节状态推送
     */
    private Observer statusCodeObserver = new Observer<SingleNodeBean>() {
        @Override
        public void onChanged(SingleNodeBean value) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d("tracer3", "比赛单节状态推送...................篮球.............");
                        // The chapter hint switch counts as on when it was never set; when it is
                        // off, period status pushes are dropped before handleStatusCode.
                        boolean isOpen = MmkvStore.getBooleanOrDefault("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);

                        if (value != null && isOpen) {
                            handleStatusCode(value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };


    private void unsubscribeEvents() {
        LiveEventBus.get("status_basketball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("score_basketball", PsScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("matchScoreBasketball", FootballScore.class).removeObserver(basketballScoreObserver);
        LiveEventBus.get(QttName.ODS_COMPAREODS, FootballScore.class).removeObserver(oddsObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).removeObserver(statusCodeObserver);
    }

    /**
     * 显示比分
     *
     * @param musciOdspsScore
     * @param matchInfo
     */
    private void notifyScore(PsScore musciOdspsScore, MatchScheduleListItemBean matchInfo) {
        //比赛提醒类型
        int myLeague = MmkvStore.getIntOrDefault("BASKETBALL_MATCH_REMIND_TYPE_basket", 0);
        // Reminder type 1 alerts for every match but tells the callback whether this one is
        // followed (focus 1). Type 0 always passes true, and any other stored value shows nothing.
        if (myLeague == 1) {
            //当前比赛收藏状态
            if (matchInfo.getFocus() == 1) {//收藏
                callback.onBasketScore(musciOdspsScore, true);
            } else {//未收藏
                callback.onBasketScore(musciOdspsScore, false);
            }
        } else if (myLeague == 0) {
            callback.onBasketScore(musciOdspsScore, true);
        }
    }

    /**
     * 篮球全局比分推送，合并各节比分并更新总比分
     *
     * @param score
     */
    private void handleBasketballScore(BasketballScore score) {
        // Rejects other sports and a missing main cache, records the raw push, then merges it into
        // the cached match.
        if (score.sportId != getSportType()) {
            return;
        }

        if (getCurrentMainCache() == null) {
            return;
        }

        // Stored before the lookup, so the latest push is kept even if the match is not in the
        // main cache.
        getPushCache().put("BasketballScore_" + score.matchId, score);

        // Cache entries are soft references, so the item can be gone after garbage collection. The
        // id re-check below skips an entry that holds a different match.
        SoftReference<MatchScheduleListItemBean> reference = getCurrentMainCache().get(score.getMatchId());
        if (reference != null) {
            MatchScheduleListItemBean matchInfo = reference.get();
            if (matchInfo == null) {
                return;
            }
            if (matchInfo.matchId != score.matchId) {
                return;
            }

            MatchScheduleTodayPeriodBean period = matchInfo.period;

            // A match with no period data gets a fresh bean, which is attached to the item only at
            // the end, after the merges.
            if (period == null) {
                period = new MatchScheduleTodayPeriodBean();
            }
            period.Overtime = MatchScheduleUtils.mergePeriodScore(period.Overtime, score.getOvertime());
            period.Current = MatchScheduleUtils.mergePeriodScore(period.Current, score.getCurrent());
            period.Period1 = MatchScheduleUtils.mergePeriodItem(period.Period1, score.getPeriod1());
            period.Period2 = MatchScheduleUtils.mergePeriodItem(period.Period2, score.getPeriod2());
            period.Period3 = MatchScheduleUtils.mergePeriodItem(period.Period3, score.getPeriod3());
            period.Period4 = MatchScheduleUtils.mergePeriodItem(period.Period4, score.getPeriod4());
            period.Period5 = MatchScheduleUtils.mergePeriodItem(period.Period5, score.getPeriod5());
            period.Period6 = MatchScheduleUtils.mergePeriodItem(period.Period6, score.getPeriod6());

            //更新score
            MatchScheduleTodayPeriodItemScoreBean current = period.Current;
            if (current != null) {
                // pickHigherScores takes the highest stored period score and the pushed current
                // score for each side and returns [host, guest, flag]. Index 0 goes to
                // hostTeamScore, index 1 to guestTeamScore, and a flag of 1 marks the alert as a
                // host score.
                List<Integer> scores = MatchScheduleUtils.pickHigherScores(MatchScheduleUtils.getMaxPeriodScore(true, matchInfo), current.team1,
                        MatchScheduleUtils.getMaxPeriodScore(false, matchInfo), current.team2);
                int flag = scores.get(2);
                // A positive flag means a new score was taken. Otherwise the callback's
                // compareScore decides, in the else branch, whether the kept totals still warrant
                // an alert.
                if (flag > 0) {
                    matchInfo.guestTeamScore = scores.get(1);
                    matchInfo.hostTeamScore = scores.get(0);

                    // PsScore takes the guest score first, then the host score; the total is their
                    // sum, e.g. guest 88 and host 91 give 179.
                    PsScore musciOdspsScore = new PsScore(scores.get(1), scores.get(0), matchInfo.matchId, flag == 1, scores.get(1) + scores.get(0));
                    // No alert is sent for a match whose status is 3 or whose status code is 100.
                    if (matchInfo.status != 3 && matchInfo.statusCode != 100) {
                        // The callback decides from the total whether this match is below its
                        // alert threshold. The item is marked isScorePush only when the alert is
                        // actually sent.
                        boolean isBelowThreshold = callback.isScoreBelow(musciOdspsScore.totalScore, matchInfo.matchId, getSportType(), false);
                        if (isBelowThreshold && canPush()) {
                            matchInfo.isScorePush = true;
                            notifyScore(musciOdspsScore, matchInfo);
                        }
                    }
                } else {
                    // compareScore gets the host score, then the guest score; only a positive
                    // result leads to an alert, with 1 marking the host side.
                    int compare = callback.compareScore(scores.get(0), scores.get(1), matchInfo.matchId, getSportType(), false);
                    if (compare > 0) {
                        if (matchInfo.status != 3 && matchInfo.statusCode != 100) {
                            PsScore musciOdspsScore = new PsScore(scores.get(1), scores.get(0), matchInfo.matchId, compare == 1, scores.get(1) + scores.get(0));
                            if (canPush()) {
                                matchInfo.isScorePush = true;
                                notifyScore(musciOdspsScore, matchInfo);
                            }
                        }
                    }
                }
            }
            // Reassigning is needed when the period bean was created above. The item is redrawn
            // even when no alert was sent.
            matchInfo.period = period;
            notifyItemChanged(matchInfo, false);
        }
    }

    /**
     * 赔率推送
     *
     * @param fodds
     */
    private void handleOds(OdsBean fodds) {
        // Uses the same sport, cache and id checks as the score handlers, then the pushed line
        // replaces one slot of the match's odds bean.
        if (fodds.sportId != getSportType()) {
            return;
        }

        if (getCurrentMainCache() == null) {
            return;
        }

        SoftReference<MatchScheduleListItemBean> reference = getCurrentMainCache().get(fodds.getMatchId());
        if (reference != null) {
            MatchScheduleListItemBean matchInfo = reference.get();
            if (matchInfo == null) {
                return;
            }
            if (matchInfo.matchId != fodds.matchId) {
                return;
            }

            MatchOdsBean odsPushBean = matchInfo.adO;
            // A match with no odds gets an empty bean with all eight parts null, so the switch
            // below can fill one slot.
            if (odsPushBean == null) {
                odsPushBean = new MatchOdsBean(null, null, null, null, null, null, null, null);
                matchInfo.adO = odsPushBean;
            }

            // Only type ids 1, 2, 3, 121, 122 and 128 have a slot. Any other id changes nothing,
            // but the item is still redrawn.
            switch (fodds.getTypeId()) {
                case 1:
                    odsPushBean._1 = updateOdsItem(odsPushBean._1, fodds);
                    break;
                case 2:
                    odsPushBean._2 = updateOdsItem(odsPushBean._2, fodds);
                    break;
                case 3:
                    odsPushBean._3 = updateOdsItem(odsPushBean._3, fodds);
                    break;
                case 121:
                    odsPushBean._121 = updateOdsItem(odsPushBean._121, fodds);
                    break;
                case 122:
                    odsPushBean._122 = updateOdsItem(odsPushBean._122, fodds);
                    break;
                case 128:
                    odsPushBean._128 = updateOdsItem(odsPushBean._128, fodds);
                    break;
            }
            notifyItemChanged(matchInfo, false);
        }

    }

    /**
     * Updates the existing item in place, copying its three strings and the number, or builds a
     * new one when there is none. In both cases the caller must assign the result back to the
     * slot.
     */
    private MatchOdsItemBean updateOdsItem(MatchOdsItemBean scheduleOds, OdsBean fodds) {
        float ovalueNum = 0;
        MatchOdsItemBean scheduleOdsNow = scheduleOds;
        try {
            // ovalueNum stays 0 when parsing fails: "2.5" gives 2.5, while "abc" or a null value
            // gives 0 because the exception is swallowed.
            ovalueNum = Float.parseFloat(fodds.getOvalue());
        } catch (Exception e) {

        }
        if (scheduleOdsNow == null) {
            scheduleOdsNow = new MatchOdsItemBean(fodds.getOvalue(), null, fodds.getValueForType1(), null, fodds.getValueForType2(), null, TextUtils.isEmpty(fodds.getOvalue()) ? 0 : ovalueNum, fodds.getTypeId(), 0);
        } else {
            scheduleOdsNow.ovalue = fodds.getOvalue();
            scheduleOdsNow.valueForType1 = fodds.getValueForType1();
            scheduleOdsNow.valueForType2 = fodds.getValueForType2();
            // Empty or null text also gives 0, through TextUtils.isEmpty.
            scheduleOdsNow.ovalueNum = TextUtils.isEmpty(fodds.getOvalue()) ? 0 : ovalueNum;
        }
        return scheduleOdsNow;
    }

    /**
     * 进球推送更新
     *
     * @param musciOdspsScore
     */
    private void handlePushScore(PsScore musciOdspsScore) {
        // Filters like handleBasketballScore, but compares the item's stored totals directly with
        // the pushed host and guest scores.
        if (musciOdspsScore.sportId != getSportType()) {
            return;
        }
        if (getCurrentMainCache() == null) {
            return;
        }

        // Kept under the PushScore_ prefix before the cache lookup.
        getPushCache().put("PushScore_" + musciOdspsScore.matchId, musciOdspsScore);


        SoftReference<MatchScheduleListItemBean> reference = getCurrentMainCache().get(musciOdspsScore.getMatchId());
        if (reference != null) {
            MatchScheduleListItemBean matchInfo = reference.get();
            if (matchInfo == null) {
                return;
            }
            if (matchInfo.matchId != musciOdspsScore.getMatchId()) {
                return;
            }

            //更新score
            List<Integer> scores = MatchScheduleUtils.pickHigherScores(matchInfo.hostTeamScore, musciOdspsScore.hostTeamScore,
                    matchInfo.guestTeamScore, musciOdspsScore.guestTeamScore);
            // A positive flag means the push raised a score. The pushed object itself then becomes
            // the alert, after it is given the match time and the host flag.
            int flag = scores.get(2);
            if (flag > 0) {
                musciOdspsScore.matchTime = matchInfo.matchTime;
                musciOdspsScore.setHostScore(flag == 1);
                matchInfo.hostTeamScore = scores.get(0);
                matchInfo.guestTeamScore = scores.get(1);

                if (matchInfo.status != 3 && matchInfo.statusCode != 100) {
                    // The threshold is checked against the new total, e.g. host 50 and guest 47
                    // give 97.
                    boolean isBelowThreshold = callback.isBelowThreshold(scores.get(0) + scores.get(1), matchInfo.matchId, getSportType(), false);
                    if (isBelowThreshold && canPush()) {
                        matchInfo.isScorePush = true;
                        notifyScore(musciOdspsScore, matchInfo);
                    }
                }
            } else {
                int compare = callback.compareScore(scores.get(0), scores.get(1), matchInfo.matchId, getSportType(), false);
                if (compare > 0) {
                    if (matchInfo.status != 3 && matchInfo.statusCode != 100) {
                        // When the push raised nothing, a fresh PsScore is built from the kept
                        // scores instead of reusing the pushed one.
                        PsScore push = new PsScore(scores.get(1), scores.get(0), matchInfo.matchId, compare == 1, scores.get(1) + scores.get(0));
                        if (canPush()) {
                            matchInfo.isScorePush = true;
                            notifyScore(push, matchInfo);
                        }
                    }
                }
            }
            notifyItemChanged(matchInfo, false);
        }

    }

    /**
     * 单节状态推送
     *
     * @param psStatus
     */
    private void handleStatusCode(SingleNodeBean psStatus) {
        // Sends a period alert only after the sport, cache and three stored settings all allow it.
        if (psStatus.sportId != getSportType()) {
            return;
        }
        if (getCurrentMainCache() == null) {
            return;
        }
        //开关关闭推送
        int selectNum = MmkvStore.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1);
        // Period alerts need the main tab setting to be 1 and the score tab setting to be 2; the
        // defaults (-1 and 0) stop here.
        if (selectNum != 1) {
            return;
        }
        int oddsType = MmkvStore.getIntOrDefault("KEY_MAIN_SCORE_TBA_SELECTED", 0);
        if (oddsType != 2) {
            return;
        }

        getPushCache().put("PushScore_" + psStatus.matchId, psStatus);

        SoftReference<MatchScheduleListItemBean> reference = getCurrentMainCache().get(psStatus.matchId);
        if (reference != null) {
            MatchScheduleListItemBean matchInfo = reference.get();
            if (matchInfo == null) {
                return;
            }
            //比赛提醒类型
            int chapterType = MmkvStore.getIntOrDefault("BASKETBALL_MATCH_REMIND_TYPE_basket", 0);
            //当前比赛收藏状态
            if (chapterType == 1 && matchInfo.focus == 1) {//收藏
                pushChapterStatus(psStatus);
            }
            if (chapterType == 0) {
                pushChapterStatus(psStatus);
            }

        }


    }

    /**
     * 比赛状态推送
     */
    private void handleStatus(PsStatus psStatus) {

        // Applies a status only when the status code goes up, or stays the same with a smaller
        // absolute timePlayed. Example: with code 12 and 300 stored, a push of 12 with 200 is
        // applied, 12 with 400 is not, 13 is applied whatever its time, and 11 is ignored.
        if (psStatus.sportId != getSportType()) {
            return;
        }
        if (getCurrentMainCache() == null) {
            return;
        }
        SoftReference<MatchScheduleListItemBean> reference = getCurrentMainCache().get(psStatus.getMatchId());
        if (reference != null) {
            MatchScheduleListItemBean matchInfo = reference.get();
            if (matchInfo == null) {
                return;
            }
            if (matchInfo.matchId != psStatus.getMatchId()) {
                return;
            }

            //更新每比赛状态码
            if ((matchInfo.statusCode == psStatus.getStatusCode() && Math.abs(psStatus.getTimePlayed()) < Math.abs(matchInfo.timePlayed)) || psStatus.getStatusCode() > matchInfo.statusCode) {
                //进行比赛状态的更新
                matchInfo.timePlayed = Math.abs(psStatus.getTimePlayed());
                matchInfo.statusCode = psStatus.getStatusCode();
                matchInfo.statusLable = psStatus.getStatusDesc();
                matchInfo.status = psStatus.getStatus();

                // Only this status update passes true to notifyItemChanged; the score and odds
                // handlers pass false.
                notifyItemChanged(matchInfo, true);
            }

        }
    }


    /**
     * Must be called before init delivers events, since the handlers and pushChapterStatus call
     * the callback with no null check.
     */
    public void setCallback(ScoreOverlay callback) {
        this.callback = callback;
    }


    /**
     * Returns the live map itself, so callers see and can change the manager's stored pushes.
     */
    public HashMap<String, Object> getPushCache() {
        return pushCache;
    }

    /**
     * Turns a period status push into an alert. Code 11 to 14 labels the first to fourth period,
     * 20 overtime and 100 match end; an unknown code leaves the label empty, and a missing status
     * code sends nothing.
     */
    public void pushChapterStatus(SingleNodeBean message) {
        String pushTime = "";
        SingleNodeBean.SingleNodeStatusCode bean = message.statusCode;
        if (bean != null) {
            switch (bean.code) {
                case 11:
                    pushTime = "第一节";
                    break;
                case 12:
                    pushTime = "第二节";
                    break;
                case 13:
                    pushTime = "第三节";
                    break;
                case 14:
                    pushTime = "第四节";
                    break;
                case 20:
                    pushTime = " 加时";
                    break;
                case 100:
                    pushTime = "比赛结束";
                    break;
                default:
                    break;
            }
        }
        if (bean == null) {
            return;
        }


        // This PsScore constructor takes the two team names, then the two scores, guest before
        // host in each pair, then the match id.
        PsScore onBasketScore = new PsScore(bean.guestTeamName, bean.hostTeamName, bean.guestTeamScore, bean.hostTeamScore, message.matchId);
        onBasketScore.hostTeamLogo = bean.hostTeamLogo;
        onBasketScore.guestTeamLogo = bean.guestTeamLogo;
        // The alert goes out twice: it is posted on LiveEventBus with its label, and it is sent to
        // the callback with true as the second argument.
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASKETBALL", PsScoreBasketball.class).post(new PsScoreBasketball(onBasketScore, pushTime));
        callback.onBasketScore(onBasketScore, true);

    }
}

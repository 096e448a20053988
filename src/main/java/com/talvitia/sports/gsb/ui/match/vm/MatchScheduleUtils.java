/*
 * Merges live score and status pushes from per-sport caches into schedule list items, and builds
 * the filter configs, date headers and request parameter maps that schedule screens use. Each
 * apply method accepts a push only when its timestamp is new enough, then uses one of the pick
 * comparison helpers so that scores are not lowered; it changes the item in place, and some pick
 * results also change the pushed object. The applyCached wrappers look up entries keyed by a
 * prefix plus matchId in singleton caches and pass them to the matching apply method. The
 * remaining helpers group items by status, build date header lists, show a calendar dialog and
 * assemble query maps, saving filter configs through MatchFilterUtils along the way.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import android.app.Activity;
import android.text.TextUtils;

import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.data.match.MatchFilterConfig;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.talvitia.sports.baselib.utils.Utils;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.im.entity.BaseballScore;
import com.talvitia.sports.common.im.entity.BasketballScore;
import com.talvitia.sports.common.im.entity.FootballScore;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.entity.TennisballScore;
import com.talvitia.sports.common.widget.FilterHeaderView;
import com.talvitia.sports.common.widget.calendar.CalendarDialog;
import com.talvitia.sports.common.widget.xpopup.XPopup;
import com.talvitia.sports.gsb.data.MatchScheduleScoreBean;
import com.talvitia.sports.gsb.ui.score.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.push.ScoreOverlay;

import app.schedule.PsStatusCache;
import app.schedule.FootballScoreManager;
import app.schedule.BaseballScoreManager;
import app.schedule.BasketballPushManager;
import app.schedule.MatchScheduleList;
import app.schedule.TennisLiveScoreManager;
import app.filter.MatchFilterUtils;
import app.config2.AppConfig;

/**
 * Every member is static, so the only shared state is in the singleton caches that are read here
 * and in the items and pushed objects passed in.
 */
public class MatchScheduleUtils {
    public static int DEFAULT_DAY_COUNT = 7;
    public static int REFRESH_INTERVAL_MS = 5000;
    public static int DELAY_MS = 1000;
    /** How long the filter tab bar stays up after a tab is picked. */
    public static int TAB_SELECTED_HIDE_DELAY_MS = 2000;

    /**
     * Reads two entries from FootballScoreManager's cache. Order matters: applyPsNormalTimeScore
     * may raise item.updateTimestamp to the PsScore's time, and applyFootballScore needs a
     * strictly newer timestamp, so a FootballScore with the same timestamp as that PsScore is then
     * skipped.
     */
    public static void applyCachedPsAndFootballScores(MatchScheduleListItemBean item) {
        Object scoreCache = FootballScoreManager.getInstance().getCache().get("PushScore_" + item.matchId);
        // The instanceof test is false for a missing (null) entry or one of another type, so only
        // a real PsScore reaches the apply step.
        if (scoreCache instanceof PsScore) {
            if (scoreCache != null) {
                applyPsNormalTimeScore(item, (PsScore) scoreCache);
            }
        }
        Object footballScoreCache = FootballScoreManager.getInstance().getCache().get("FootballScore_" + item.matchId);
        if (footballScoreCache instanceof FootballScore) {
            if (footballScoreCache != null) {
                applyFootballScore(item, (FootballScore) footballScoreCache);
            }
        }
    }

    /**
     * Same two-step lookup for basketball, from BasketballPushManager's push cache. Both apply
     * methods here accept an equal timestamp, so a BasketballScore still applies after a PsScore
     * has set item.updateTimestamp to the same value.
     */
    public static void applyCachedPsAndBasketballScores(MatchScheduleListItemBean item) {
        Object psScoreCache = BasketballPushManager.getInstance().getPushCache().get("PushScore_" + item.matchId);
        if (psScoreCache instanceof PsScore) {
            if (psScoreCache != null) {
                applyPsScore(item, (PsScore) psScoreCache);
            }
        }
        Object basketballScoreCache = BasketballPushManager.getInstance().getPushCache().get("BasketballScore_" + item.matchId);
        if (basketballScoreCache instanceof BasketballScore) {
            if (basketballScoreCache != null) {
                applyBasketballScore(item, (BasketballScore) basketballScoreCache);
            }
        }
    }

    /**
     * Syncs status with PsStatusCache in both directions, using the key that manager.getKey
     * derives from the matchId. With no cache entry, nothing happens.
     */
    public static void applyCachedStatus(MatchScheduleListItemBean item) {
        PsStatusCache manager = PsStatusCache.INSTANCE;
        PsStatus cache = manager.getStatus(manager.getKey(item.matchId));
        if (cache != null) {
            // An item whose own status code is upcoming is left alone, and the cache is not
            // updated from it either.
            if (ConstantStatusCode.isUnComing(item.statusCode)) {
                return;
            }
            // Ties go to the cache: time played, timestamp, status code and status are all copied
            // from the cached entry.
            if (cache.updateTimestamp >= item.updateTimestamp) {
                item.timePlayed = cache.getTimePlayed();
                item.updateTimestamp = cache.getUpdateTimestamp();
                item.statusCode = cache.getStatusCode();
                item.status = cache.getStatus();
            } else {
                // The item is newer, so its status is written back into the cache for later
                // readers.
                manager.updateStatus(item);
            }
        }
    }

    /**
     * Accepts only a strictly newer PsScore. It compares the item's total scores with the pushed
     * normal-time scores and replaces the totals when neither side went down. The PsScore itself
     * is modified: its matchTime is set, and setHostScore receives whether the host side was the
     * one that rose.
     */
    public static void applyPsNormalTimeScore(MatchScheduleListItemBean item, PsScore ps) {
        if (ps != null) {
            if (ps.updateTimestamp > item.updateTimestamp) {
                ps.matchTime = item.matchTime;
                // The timestamp is taken before the comparison, so even a push whose scores are
                // rejected moves item.updateTimestamp forward and shuts out later pushes that
                // carry an older time.
                item.updateTimestamp = ps.updateTimestamp;
                int[] winner = pickHigherScoreWithIndex(item.hostTeamScore, ps.hostTeamNormalTimeScore, item.guestTeamScore, ps.guestTeamNormalTimeScore);

                // Example: item 1:0 with push 2:0 gives flag 1 and setHostScore(true); push 1:1
                // gives flag 2 and setHostScore(false); push 0:1 gives flag 0 and the item keeps
                // 1:0.
                if (winner[2] > 0) {
                    ps.matchTime = item.matchTime;
                    ps.setHostScore(winner[2] == 1);
                    item.hostTeamScore = ps.hostTeamNormalTimeScore;
                    item.guestTeamScore = ps.guestTeamNormalTimeScore;
                }
            }
        }
    }


    /**
     * Same pattern as applyPsNormalTimeScore, but it accepts an equal timestamp and works on the
     * pushed full scores. When the flag is above zero, the values taken from pickHigherScores
     * always equal the pushed pair.
     */
    public static void applyPsScore(MatchScheduleListItemBean item, PsScore ps) {
        if (ps != null) {
            if (ps.updateTimestamp >= item.updateTimestamp) {
                item.updateTimestamp = ps.updateTimestamp;
                // 返回格式为 [hostTeamScore, guestTeamScore, indexFlag]
                List<Integer> winner = pickHigherScores(item.hostTeamScore, ps.hostTeamScore, item.guestTeamScore, ps.guestTeamScore);

                // The flag is 1 when the host score rose or both sides are unchanged with a
                // non-zero host score, 2 when only the guest side rose or only the guest score is
                // non-zero, and 0 when the push would lower either side.
                int winnerFlag = winner.get(2);
                if (winnerFlag > 0) {
                    ps.matchTime = item.matchTime;
                    ps.setHostScore(winnerFlag == 1);
                    // 提取比分
                    item.hostTeamScore = winner.get(0);
                    item.guestTeamScore = winner.get(1);
                }
            }
        }
    }

    /**
     * Baseball merge. It accepts an equal or newer timestamp. The local side is the current-period
     * score combined with the current disk, and it is compared against the pushed score and disk;
     * on acceptance the item takes every pushed field listed below.
     */
    public static void applyBaseballScore(MatchScheduleListItemBean item, BaseballScore baseballScore) {
        if (baseballScore != null) {
            if (baseballScore.updateTimestamp >= item.updateTimestamp) {
                item.updateTimestamp = baseballScore.updateTimestamp;
                // item.updateTimestamp has already been advanced above, even when this matchId
                // check then fails.
                if (item.matchId == baseballScore.getMatchId()) {
                    // The local score comes from period.Current, not from the totals, and is 0
                    // when there is no period or no current entry.
                    int curHost = getCurrentScore(item, true);
                    int curGuest = getCurrentScore(item, false);

                    // ScoreOverlay.encodeKeyPair turns each disk and score pair into a single int
                    // per team, so the pick rule compares disk and score together as one number
                    // per side.
                    List<Integer> sorted = pickScoresAsList(
                            ScoreOverlay.encodeKeyPair(item.getHostCurrentDisk(), curHost),
                            ScoreOverlay.encodeKeyPair(baseballScore.getHostCurrentDisk(), baseballScore.getHostTeamScore()),
                            ScoreOverlay.encodeKeyPair(item.getGuestCurrentDisk(), curGuest),
                            ScoreOverlay.encodeKeyPair(baseballScore.getGuestCurrentDisk(), baseballScore.getGuestTeamScore())
                    );

                    // Element 3 is 1 exactly when neither pushed key is below the local one;
                    // requiring element 2 > 0 as well means at least one key rose or is non-zero.
                    // The list always has four elements.
                    boolean isScorePushed = sorted != null && sorted.size() >= 3 && sorted.get(2) > 0 && sorted.get(3) > 0;

                    if (isScorePushed) {
                        item.setHostTeamScore(baseballScore.getHostTeamScore());
                        item.setGuestTeamScore(baseballScore.getGuestTeamScore());

                        // gameScore 更新逻辑
                        String hostGame = baseballScore.getHostGameScore();
                        String guestGame = baseballScore.getGuestGameScore();
                        // TextUtils.isEmpty is true for both null and an empty string, so the game
                        // scores on the item are never set to null here.
                        item.setHostGameScore(TextUtils.isEmpty(hostGame) ? "" : hostGame);
                        item.setGuestGameScore(TextUtils.isEmpty(guestGame) ? "" : guestGame);

                        item.setGuestCurrentDisk(baseballScore.getGuestCurrentDisk());
                        item.setHostCurrentDisk(baseballScore.getHostCurrentDisk());
                        item.setSide(baseballScore.getSide());
                        item.setStatusCode(baseballScore.getStatusCode());
                    }
                }
            }
        }
    }

    /**
     * Basketball merge. It accepts an equal or newer timestamp, merges every pushed period into
     * the item's period object, then lifts the totals to the merged current-period score when
     * neither side would drop.
     */
    public static void applyBasketballScore(MatchScheduleListItemBean item, BasketballScore basketball) {
        if (basketball != null) {
            if (basketball.updateTimestamp >= item.updateTimestamp) {
                item.updateTimestamp = basketball.updateTimestamp;
                if (item.matchId == basketball.matchId) {
                    // A fresh period object is attached to the item only at the end, so until then
                    // item.period is still null for a match that had no periods.
                    MatchScheduleTodayPeriodBean period = item.period == null ? new MatchScheduleTodayPeriodBean() : item.period;

                    // Current and Overtime go through mergePeriodScore and Period1 to Period6
                    // through mergePeriodItem. Both keep the local value only when the pushed one
                    // is not above it and not positive.
                    period.Overtime = mergePeriodScore(period.Overtime, basketball.getOvertime());
                    period.Current = mergePeriodScore(period.Current, basketball.getCurrent());
                    period.Period1 = mergePeriodItem(period.Period1, basketball.getPeriod1());
                    period.Period2 = mergePeriodItem(period.Period2, basketball.getPeriod2());
                    period.Period3 = mergePeriodItem(period.Period3, basketball.getPeriod3());
                    period.Period4 = mergePeriodItem(period.Period4, basketball.getPeriod4());
                    period.Period5 = mergePeriodItem(period.Period5, basketball.getPeriod5());
                    period.Period6 = mergePeriodItem(period.Period6, basketball.getPeriod6());

                    if (period.Current != null) {
                        //拿到最大比分
                        List<Integer> winner = pickHigherScores(getMaxPeriodScore(true, item), period.Current.team1, getMaxPeriodScore(false, item), period.Current.team2);
                        if (winner.get(2) > 0) {
                            item.guestTeamScore = winner.get(1);
                            item.hostTeamScore = winner.get(0);
                        }
                    }

                    item.period = period;
                }
            }
        }
    }

    /**
     * Football merge. It needs a strictly newer timestamp. Half-time scores, corners and yellow
     * cards are each raised per team and never lowered; red cards use the paired rule; extra-time
     * and penalty-shootout scores are kept in item.period.
     */
    public static void applyFootballScore(MatchScheduleListItemBean item, FootballScore football) {
        if (football != null) {
            if (football.updateTimestamp > item.updateTimestamp) {
                item.updateTimestamp = football.updateTimestamp;
                // Each side is checked on its own, so a push lowering one side still lets the
                // other side rise.
                if (football.getHalfScore() != null) {
                    if (football.getHalfScore().getTeam1() > item.hostHalfScore) {
                        item.hostHalfScore = football.getHalfScore().getTeam1();
                    }
                    if (football.getHalfScore().getTeam2() > item.guestHalfScore) {
                        item.guestHalfScore = football.getHalfScore().getTeam2();
                    }
                }

                if (football.getCornerKicks() != null) {
                    // The stats object is created once with the matchId and six zero counts. The
                    // yellow and red card blocks below then reuse it, because each block stores it
                    // back into item.penalty.
                    MatchScheduleTodayStatsResponseItemBean penalty = item.penalty == null ? new MatchScheduleTodayStatsResponseItemBean(football.getMatchId(), 0, 0, 0, 0, 0, 0) : item.penalty;

                    if (football.getCornerKicks().getTeam1() > penalty.getHostCorner())
                        penalty.setHostCorner(football.getCornerKicks().getTeam1());
                    if (football.getCornerKicks().getTeam2() > penalty.getGuestCorner())
                        penalty.setGuestCorner(football.getCornerKicks().getTeam2());
                    item.penalty = penalty;
                }
                //黄牌
                if (football.getYellowCards() != null) {
                    MatchScheduleTodayStatsResponseItemBean penalty = item.penalty == null ? new MatchScheduleTodayStatsResponseItemBean(football.getMatchId(), 0, 0, 0, 0, 0, 0) : item.penalty;

                    if (football.getYellowCards().getTeam1() > penalty.getHostYellow())
                        penalty.setHostYellow(football.getYellowCards().getTeam1());
                    if (football.getYellowCards().getTeam2() > penalty.getGuestYellow())
                        penalty.setGuestYellow(football.getYellowCards().getTeam2());
                    item.penalty = penalty;
                }
                //红牌
                if (football.getRedCards() != null) {
                    MatchScheduleTodayStatsResponseItemBean penalty = item.penalty == null ? new MatchScheduleTodayStatsResponseItemBean(football.getMatchId(), 0, 0, 0, 0, 0, 0) : item.penalty;
                    // Unlike corners and yellows, red cards move only as a pair. Example: stored
                    // 0:1 and pushed 1:0 give flag 0, so both stay 0:1.
                    int[] winner = pickHigherScoreWithIndex(
                            penalty.getHostRed(),
                            football.getRedCards().getTeam1(),
                            penalty.getGuestRed(),
                            football.getRedCards().getTeam2()
                    );
                    if (winner[2] > 0) {
                        penalty.setHostRed(winner[0]);
                        penalty.setGuestRed(winner[1]);
                    }
                    item.penalty = penalty;
                }

                //推送过来 点球赛比分 和  加时赛比分
                if (ConstantStatusCode.isPenalties(item.statusCode) || ConstantStatusCode.isOverTime(1, item.statusCode) || football.getOvertime() != null || football.getPenalties() != null) {
                    MatchScheduleTodayPeriodBean period = item.period == null ? new MatchScheduleTodayPeriodBean() : item.period;
                    {
                        //常规时间比分取已有常规时间比分与当前主客比分之间的最大值
                        MatchScheduleTodayPeriodItemScoreBean scoreBean = period.Normaltime == null ? new MatchScheduleTodayPeriodItemScoreBean(item.hostTeamScore, item.guestTeamScore) : period.Normaltime;

                        if (scoreBean.getTeam1() < item.hostTeamScore) scoreBean.setTeam1(item.hostTeamScore);
                        if (scoreBean.getTeam2() < item.guestTeamScore)
                            scoreBean.setTeam2(item.guestTeamScore);
                        period.Normaltime = scoreBean;
                    }

                    {
                        // Overtime and Penalties start at 0:0 when absent and are stored even if
                        // this push carries neither, so both exist on the period after this
                        // branch.
                        MatchScheduleTodayPeriodItemScoreBean overtimeBean = period.Overtime == null ? new MatchScheduleTodayPeriodItemScoreBean(0, 0) : period.Overtime;

                        if (football.getOvertime() != null) {
                            if (overtimeBean.getTeam1() < football.getOvertime().getTeam1())
                                overtimeBean.setTeam1(football.getOvertime().getTeam1());

                            if (overtimeBean.getTeam2() < football.getOvertime().getTeam2())
                                overtimeBean.setTeam2(football.getOvertime().getTeam2());
                        }

                        period.Overtime = overtimeBean;
                    }
                    {
                        MatchScheduleTodayPeriodItemScoreBean PenaltiesBean = period.Penalties == null ? new MatchScheduleTodayPeriodItemScoreBean(0, 0) : period.Penalties;

                        if (football.getPenalties() != null) {
                            if (PenaltiesBean.getTeam1() < football.getPenalties().getTeam1())
                                PenaltiesBean.setTeam1(football.getPenalties().getTeam1());

                            if (PenaltiesBean.getTeam2() < football.getPenalties().getTeam2())
                                PenaltiesBean.setTeam2(football.getPenalties().getTeam2());
                        }

                        period.Penalties = PenaltiesBean;
                    }

                    item.period = period;
                }
            }
        }
    }

    /**
     * Tennis merge. It needs a strictly newer timestamp. The whole host and guest state is
     * compared as one encoded number per side; on acceptance every field is copied from the push,
     * not from the pick result.
     */
    public static void applyTennisScore(MatchScheduleListItemBean item, TennisballScore tennis) {
        if (tennis != null) {
            if (tennis.updateTimestamp > item.updateTimestamp) {
                item.updateTimestamp = tennis.updateTimestamp;

                // ScoreOverlay.encodeKey packs game score, current disk and team score into one
                // int, so a rise in any part can make that side compare higher.
                int localBase = ScoreOverlay.encodeKey(item.hostGameScore, item.hostCurrentDisk, item.hostTeamScore);
                int gtBase = ScoreOverlay.encodeKey(tennis.getHostGameScore(), tennis.getHostCurrentDisk(), tennis.getHostTeamScore());

                int locVis = ScoreOverlay.encodeKey(item.guestGameScore, item.guestCurrentDisk, item.guestTeamScore);
                int gtVis = ScoreOverlay.encodeKey(tennis.getGuestGameScore(), tennis.getGuestCurrentDisk(), tennis.getGuestTeamScore());

                int[] pair = pickHigherScoreWithIndex(localBase, gtBase, locVis, gtVis);

                if (pair[2] > 0) {
                    item.hostTeamScore = tennis.getHostTeamScore();
                    item.guestTeamScore = tennis.getGuestTeamScore();
                    // gameScore is rebuilt as the pushed host and guest game scores joined by a
                    // colon.
                    item.gameScore = tennis.getHostGameScore() + ":" + tennis.getGuestGameScore();
                    item.hostGameScore = tennis.getHostGameScore();
                    item.guestGameScore = tennis.getGuestGameScore();
                    // Marks the item as having taken pushed score data, which other methods here
                    // do not set.
                    item.isScorePush = true;

                    item.guestCurrentDisk = tennis.getGuestCurrentDisk();
                    item.hostCurrentDisk = tennis.getHostCurrentDisk();
                    item.side = tennis.getSide();
                    item.statusCode = tennis.getStatusCode();
                }
            }
        }
    }

    /**
     * Looks up the "BaseballScore_" entry by matchId; anything that is not a BaseballScore,
     * including a missing entry, ends the call.
     */
    public static void applyCachedBaseballScore(MatchScheduleListItemBean item) {
        Object cachedBaseballScore = BaseballScoreManager.getInstance().getScoreCache().get("BaseballScore_" + item.matchId);
        BaseballScore baseballScore;
        if (cachedBaseballScore instanceof BaseballScore) {
            baseballScore = (BaseballScore) cachedBaseballScore;
        } else return;
        if (baseballScore == null) return;
        applyBaseballScore(item, baseballScore);
    }

    /**
     * Same lookup for tennis, using the "TennisballScore_" key in TennisLiveScoreManager's cache.
     */
    public static void applyCachedTennisScore(MatchScheduleListItemBean item) {
        Object tennisScoreCache = TennisLiveScoreManager.getInstance().getCache().get("TennisballScore_" + item.matchId);
        TennisballScore tennisScore;
        if (tennisScoreCache instanceof TennisballScore) {
            tennisScore = (TennisballScore) tennisScoreCache;
        } else return;
        if (tennisScore == null) return;
        applyTennisScore(item, tennisScore);
    }


    //比分融合 新推送数据跟当前数据比较，返回比较结果数据[甲方比分，对方比分，下标]
    public static int[] pickHigherScoreWithIndex(int local1, int gt1, int local2, int gt2) {
        // Pushed values are taken only when neither side is below local. Examples with local 2:1:
        // push 3:1 gives [3,1,1], push 2:2 gives [2,2,2], push 2:1 gives [2,1,1], push 1:3 gives
        // [2,1,0]. With local 0:0, push 0:0 gives [0,0,0].
        int winner = 0;
        int result1 = local1;
        int result2 = local2;
        if (gt1 >= local1 && gt2 >= local2) {
            if (gt1 > local1) {
                result1 = gt1;
                result2 = gt2;
                winner = 1;
            } else {
                if (gt2 > local2) {
                    result1 = gt1;
                    result2 = gt2;
                    winner = 2; // 推送比分
                } else if (gt1 > 0) {
                    winner = 1; // 推送比分
                } else if (gt2 > 0) {
                    winner = 2; // 推送比分
                }
            }
        }

        return new int[]{result1, result2, winner};
    }

    /**
     * Same rule as pickHigherScoreWithIndex, except that an unchanged non-zero score gets a flag
     * only when the pushed timestamp is strictly later. Example: local 2:1 at t=10, push 2:1 at
     * t=10 gives [2,1,0], at t=11 gives [2,1,1].
     */
    public static int[] pickScoreWithTime(int localHost, int gtHost, int localGuest, int gtGuest, long updateTimestampLocal, long updateTimestampGt) {
        int winner = 0;
        int host = localHost;
        int guest = localGuest;
        if (gtHost >= localHost && gtGuest >= localGuest) {
            if (gtHost > localHost) {
                host = gtHost;
                guest = gtGuest;
                winner = 1; // 推送比分
            } else {
                if (gtGuest > localGuest) {
                    host = gtHost;
                    guest = gtGuest;
                    winner = 2; // 推送比分
                } else if (gtHost > 0 && updateTimestampGt - updateTimestampLocal > 0) {
                    winner = 1; // 推送比分
                } else if (gtGuest > 0 && updateTimestampGt - updateTimestampLocal > 0) {
                    winner = 2; // 推送比分
                }
            }
        }
        return new int[]{host, guest, winner};
    }

    // 比分融合 新推送数据跟当前数据比较，返回比较结果数据[new甲方比分，new对方比分，下标]
    public static List<Integer> pickHigherScores(int local1, int gt1, int local2, int gt2) {
        // Same result as pickHigherScoreWithIndex, returned as a three-element list of host, guest
        // and flag.
        int winner = 0;
        int result1 = local1;
        int result2 = local2;

        if (gt1 >= local1 && gt2 >= local2) {
            if (gt1 > local1) {
                result1 = gt1;
                result2 = gt2;
                winner = 1; // 推送比分
            } else if (gt2 > local2) {
                result1 = gt1;
                result2 = gt2;
                winner = 2; // 推送比分
            } else if (gt1 > 0) {
                winner = 1;
            } else if (gt2 > 0) {
                winner = 2;
            }
        }

        List<Integer> resultList = new ArrayList<>();
        resultList.add(result1);
        resultList.add(result2);
        resultList.add(winner);
        return resultList;
    }

    //比分融合 新推送数据跟当前数据比较，返回比较结果数据[new甲方比分，new对方比分，下标，下标]
    public static List<Integer> pickScoresAsList(int local1, int gt1, int local2, int gt2) {
        // The first three elements follow pickHigherScores; the fourth is 1 whenever neither
        // pushed value is below local, even when all are zero. Example: local 0:0, push 0:0 gives
        // [0,0,0,1]; push 0:-1 gives [0,0,0,0].
        int winner = 0, winner2 = 0;
        int result1 = local1, result2 = local2;
        if (gt1 >= local1 && gt2 >= local2) {
            if (gt1 > local1) {
                result1 = gt1;
                result2 = gt2;
                winner = 1;
                winner2 = 1;
            } else {
                if (gt2 > local2) {
                    result1 = gt1;
                    result2 = gt2;
                    winner = 2;
                    winner2 = 1;
                } else if (gt1 > 0) {
                    winner = 1;
                    winner2 = 1;
                } else if (gt2 > 0) {
                    winner = 2;
                    winner2 = 1;
                } else {
                    winner2 = 1;
                }
            }
        }
        return Arrays.asList(result1, result2, winner, winner2);
    }

    //--------------------------------------------------------------合并分节比分----------------------------------------------------------------------------------
    // 安全合并节段比分对象
    public static MatchScheduleTodayPeriodItemBean mergePeriodItem(MatchScheduleTodayPeriodItemBean target, MatchScheduleTodayPeriodItemBean source) {
        // A null source leaves target untouched, including a null target. A null target gets a new
        // bean copied from the source; otherwise target is updated in place team by team and
        // returned.
        if (source != null) {
            if (target == null) {
                return new MatchScheduleTodayPeriodItemBean(source.team1, source.team2);
            } else {
                target.team1 = pickScore(target.team1, source.team1);
                target.team2 = pickScore(target.team2, source.team2);
            }
        }
        return target;
    }

    //合并Basketball比分
    public static MatchScheduleTodayPeriodItemScoreBean mergePeriodScore(MatchScheduleTodayPeriodItemScoreBean target, MatchScheduleTodayPeriodItemScoreBean source) {
        // Same null handling and per-team merge as mergePeriodItem, for the score bean type used
        // by Current and Overtime.
        if (source != null) {
            if (target == null) {
                return new MatchScheduleTodayPeriodItemScoreBean(source.team1, source.team2);
            } else {
                target.team1 = pickScore(target.team1, source.team1);
                target.team2 = pickScore(target.team2, source.team2);
            }
        }
        return target;
    }

    /**
     * Any positive pushed value wins, even a lower one, and a non-positive one wins only when it
     * exceeds local. Example: local 5 and push 3 give 3; local 5 and push 0 give 5; local -2 and
     * push 0 give 0.
     */
    public static int pickScore(int local, int gt) {
        if (local < gt || gt > 0) {
            return gt;
        }
        return local;
    }

    /**
     * Reads the current-period score of one team, falling back to 0 when the period or its current
     * entry is missing.
     */
    public static int getCurrentScore(MatchScheduleListItemBean matchScheduleRangeItem, boolean isTeam1) {
        MatchScheduleTodayPeriodBean period = matchScheduleRangeItem.getPeriod();
        if (period != null) {
            MatchScheduleTodayPeriodItemScoreBean current = period.getCurrent();
            if (current != null) {
                int team1 = current.getTeam1();
                int team2 = current.getTeam2();
                return isTeam1 ? team1 : team2;
            }
        }
        return 0;
    }

    /**
     * 获取某个球队（主客）当前节比分与总比分中较大的分
     *
     * @param isTeam1 isHost 传入ture 为主队  传入false 为客队
     * @param matchScheduleRangeItem 比赛
     * @return 较大的比分
     */
    public static int getMaxPeriodScore(Boolean isTeam1,MatchScheduleListItemBean matchScheduleRangeItem) {
        // isTeam1 is unboxed, so it must not be null. Example: current 20:18 with totals 85:90
        // gives 85 for the host and 90 for the guest. A null item gives 0.
        int maxPeriodCore = 0;
        if (matchScheduleRangeItem != null) {
            if (matchScheduleRangeItem.period != null && matchScheduleRangeItem.period.getCurrent() != null) {
                maxPeriodCore = matchScheduleRangeItem.period.getCurrent().getTeam2();
                if (isTeam1){
                    maxPeriodCore = matchScheduleRangeItem.period.getCurrent().getTeam1();
                }
            }
            int getTeamScore = matchScheduleRangeItem.hostTeamScore;
            if (!isTeam1){
                getTeamScore = matchScheduleRangeItem.guestTeamScore;
            }
            if (maxPeriodCore < getTeamScore) {
                maxPeriodCore = getTeamScore;
            }
        }
        return maxPeriodCore;
    }
    //----------------------------------------------状态转换函数---------------------------------------------------
    public static String statusNameFromCode(int statusCode) {
        // Codes 1, 2 and 3 map to going, uncoming and finish; any other code maps to "all".
        if (statusCode == 1) return "going";
        if (statusCode == 2) return "uncoming";
        if (statusCode == 3) return "finish";
        return "all";
    }

    /**
     * The string codes map differently from statusNameFromCode: "1" is uncoming and "2" is going.
     * A null argument throws NullPointerException from the switch on String.
     */
    public static String statusNameFromString(String status) {
        switch (status) {
            case "1":
                return "uncoming";
            case "2":
                return "going";
            case "3":
                return "finish";
            default:
                return "all";

        }
    }

    /**
     * 对统一维度进行赛事归类
     */
    public static List<MultiItemEntity> sortMatchesByStatus(
            List<MatchScheduleListItemBean> source,
            List<Integer> ids
    ) {
        // Every item in source is marked focus = 1 and its matchId is appended to ids, including
        // items whose status is not 1 to 4 and so is left out of the result. Output order is
        // status 2, then 1, 3 and 4, each keeping source order; an empty source gives an empty
        // list.
        List<MatchScheduleScoreBean> uncommingMatches = new ArrayList<>();
        List<MatchScheduleScoreBean> currentMatches = new ArrayList<>();
        List<MatchScheduleScoreBean> completedMatches = new ArrayList<>();
        List<MatchScheduleScoreBean> otherMatches = new ArrayList<>();
        if (!source.isEmpty()) {
            for (MatchScheduleListItemBean one : source) {
                one.focus = 1;
                ids.add(one.matchId);
                MatchScheduleScoreBean two = MatchScheduleList.toScoreBean(one);
                switch (one.status) {
                    case 1:
                        currentMatches.add(two);
                        break;
                    case 2:
                        uncommingMatches.add(two);
                        break;
                    case 3:
                        completedMatches.add(two);
                        break;
                    case 4:
                        otherMatches.add(two);
                        break;
                }
            }
        }
        List<MultiItemEntity> dataList = new ArrayList<>();
        dataList.addAll(uncommingMatches);
        dataList.addAll(currentMatches);
        dataList.addAll(completedMatches);
        dataList.addAll(otherMatches);
        return dataList;
    }

    /**
     * Type 0 builds an all-enabled config for today labelled "全部", and type 9 one with the flag
     * off labelled "热门"; any other type gets the no-argument constructor.
     */
    public static MatchFilterConfig createFilterConfig(int type) {
        MatchFilterConfig params = new MatchFilterConfig();
        if (type == 0) {
            params = new MatchFilterConfig(true, "", DateUtils2.getToday(), 0, "全部", new ArrayList<>());
        } else if (type == 9) {
            params = new MatchFilterConfig(false, "", DateUtils2.getToday(), 9, "热门", new ArrayList<>());
        }
        return params;
    }

    /**
     * For status code 2, a selected date before today shows a toast and stops; for every other
     * status code, a date after today does. Otherwise a changed date reloads the fragment and
     * moves the header to that date; the same date does nothing.
     */
    public static void checkAndSwitchDate(int statusCode, BaseScoreListFragment fragment, String curDate, String date) {
        if (fragment == null) return;

        Date currentDate = new Date();
        // Formatting and re-parsing today drops the time of day, so it can be compared with the
        // parsed curDate, which carries no time part.
        Date currentDateFlag = DateUtils2.parseDate(DateUtils2.formatDate(currentDate));

        Date curDateFlag = DateUtils2.parseDate(curDate);
        if (statusCode == 2) {
            if (curDateFlag.before(currentDateFlag)) {
                fragment.showToast("当天没有任何比赛");
                return;
            }
        } else {
            if (curDateFlag.after(currentDateFlag)) {
                fragment.showToast("当天没有任何比赛");
                return;
            }
        }


        if (!date.equals(curDate)) {
            if (statusCode == 2) {
                DateUtils2.daysAfter(curDateFlag.getTime(), 5L);
            } else if (statusCode == 3) {
                DateUtils2.daysBefore(curDateFlag.getTime(), 5L);
            }
            fragment.reloadData();

            if (fragment.getFilterHeaderView() != null) {
                fragment.getFilterHeaderView().toggleDate(curDateFlag);
            }


        }
    }

    /**
     * isRight limits picks to the next 30 days from now, otherwise to the past 30 days. The
     * selected date reaches callback as a zero-padded string built by notifyDateSelected.
     */
    public static void showDateRangeDialog(Activity activity, boolean isRight, Utils.BitmapCallback<String> callback) {
        // 1. 创建 Dialog
        final CalendarDialog dialog = new CalendarDialog(activity);
        // 2. 设置日期的选择状态
        dialog.setOnDateSelectListener((year, month, day, week) -> notifyDateSelected(callback, year, month, day, week));
        // 3. 设置日期范围：当前时间之后或之前一个月
        long currentTime = System.currentTimeMillis();
        // 30 * 24 * 60 * 60 is 2,592,000 and fits in an int; the final 1000L makes the product a
        // long, 2,592,000,000, which would overflow an int.
        long oneMonthMillis = 30 * 24 * 60 * 60 * 1000L;
        if (isRight) {
            dialog.setDateRange(currentTime, currentTime + oneMonthMillis);
        } else {
            dialog.setDateRange(currentTime - oneMonthMillis, currentTime);
        }
        // 4. 使用 XPopup 展示
        new XPopup.Builder(activity).hasShadowBg(true)
                .asCustom(dialog)
                .show();
    }

    private static void notifyDateSelected(Utils.BitmapCallback<String> callback, int year, int month, int day, int week) {
        // Month and day below 10 get a leading zero, so month 3 and day 7 give "-03-07" after the
        // year; month is used as passed by the dialog.
        String date = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
        if (callback != null) callback.onCall(date);
    }

    /**
     * Loads the stored config for sport 1, status 0. A missing one is replaced by the default, and
     * one saved on another day by the default with its all flag turned off. The result is always
     * saved back before it is returned.
     */
    public static MatchFilterConfig getDefaultFilterConfig() {
        MatchFilterConfig matchFilterConfig = MatchFilterUtils.getFilterConfig(1, 0);
        if (matchFilterConfig == null) {
            matchFilterConfig = createFilterConfig(0);
        } else {
            if (!matchFilterConfig.getDate().equals(DateUtils2.getToday())) {
                matchFilterConfig = createFilterConfig(0);
                matchFilterConfig.setAll(false);
            }
        }
        MatchFilterUtils.saveFilterConfig(1, 0, matchFilterConfig);
        return matchFilterConfig;
    }

    /**
     * 构建过滤头部日期
     */
    public static List<FilterHeaderView.DateItem> buildFilterHeaders(int statusCode, int maxDay) {
        // For status code 2, the list runs forward from today for maxDay days, with today first
        // and selected. For every other code, it runs from maxDay - 1 days ago up to today, with
        // today last and selected. Example: maxDay 7 gives six past days then today. maxDay 0
        // gives an empty list.
        Date _date = new Date(System.currentTimeMillis());
        List<FilterHeaderView.DateItem> dataList = new ArrayList<>();
        // 如果是未开始，
        if (statusCode == 2) {
            for (int i = 0; i < maxDay; i++) {
                Date date = DateUtils2.addDays(_date, i);
                dataList.add(new FilterHeaderView.DateItem(date, i == 0));
            }
        } else if (statusCode == 3) {
            for (int i = maxDay - 1; i >= 0; i--) {
                Date date = DateUtils2.addDays(_date, 0 - i);
                dataList.add(new FilterHeaderView.DateItem(date, (i == 0)));
            }
        } else {
            for (int i = maxDay - 1; i >= 0; i--) {
                Date date = DateUtils2.addDays(_date, 0 - i);
                dataList.add(new FilterHeaderView.DateItem(date, (i == 0)));
            }
        }

        return dataList;
    }

    /**
     * Only id, type, the all flag and name are compared, so two configs that differ in date or
     * league list count as the same.
     */
    public static boolean isSameFilter(MatchFilterConfig old, MatchFilterConfig now) {
        if (old == null && now == null) return true;
        if (old == null) return false;
        if (now == null) return false;

        if (!old.id.equals(now.id)) return false;
        if (!old.type.equals(now.type)) return false;
        if (old.isAll != now.isAll) return false;
        if (!old.getName().equals(now.getName())) return false;
        return true;
    }

    /**
     * 构建参数
     */
    public static Map<String, Object> buildFragmentQueryParams(BaseScoreListFragment fragment, MatchFilterConfig config) {
        // A null fragment gives an empty map and no config is saved.
        Map<String, Object> params = null;
        if (fragment == null) {
            return new HashMap();
        }
        params = new HashMap<>();
        params.put("sportType", fragment.getSportType());
        params.put("date", fragment.getCurrentDate());
        params.put("bookId", String.valueOf(AppConfig.Companion.getBookId()));
        params.put("sortType", fragment.getSortType());
        // Status values of 0 or less are sent as an empty string.
        if (fragment.getStatus() > 0) params.put("status", String.valueOf(fragment.getStatus()));
        else params.put("status", "");

        //当前是联赛页面的赛事
        if (fragment.getLeagueId() != -1) {
            params.put("tournamentId", String.valueOf(fragment.getLeagueId()));
            params.put("isAll", String.valueOf(1));
            params.put("status", "");
        }

        if (config != null && fragment.getLeagueId() == -1) {
            // Save types 3, 4 and 5 send the list as matchIds, and only when the all flag is off;
            // other types send it as leagueIds whenever it is non-empty, plus filterType when the
            // filter id is positive.
            if (config.saveType == 4) {
                if (!config.isAll() && config.getLeagueIdList() != null) {
                    params.put("matchIds", config.getLeagueIdList());
                }
            } else if (config.saveType == 5) {
                if (!config.isAll() && config.getLeagueIdList() != null) {
                    params.put("matchIds", config.getLeagueIdList());
                }
            } else if (config.saveType == 3) {
                if (!config.isAll() && config.getLeagueIdList() != null) {
                    params.put("matchIds", config.getLeagueIdList());
                }
            } else {
                if (config.getLeagueIdList() != null && config.getLeagueIdList().size() > 0) {
                    params.put("leagueIds", config.getLeagueIdList());
                }
                if (config.getFilterId() > 0) {
                    params.put("filterType", String.valueOf(config.getFilterId()));
                }
            }

            // Status 5 clears status and sets filterType to "9" for sport type 1 or "10"
            // otherwise, replacing any filterType put in above.
            if (fragment.getLeagueId() == -1 && fragment.getStatus() == 5) {
                params.put("status", "");
                if (fragment.getSportType() == 1) {
                    params.put("filterType", "9");
                } else params.put("filterType", "10");
            }

            // The config is saved only when its league list is null or empty.
            if (config.getLeagueIdList() == null || config.getLeagueIdList().size() == 0) {
                MatchFilterUtils.saveFilterConfig(MatchFilterUtils.toApiSportId(fragment.getSportType()), fragment.getStatus(), config);
            }
        } else {
            MatchFilterConfig defaultConfig = new MatchFilterConfig();
        }

        return params;
    }

    /**
     * 构建查询参数
     */
    public static Map<String, Object> buildQueryParams(MatchFilterConfig config) {
        // Sport type 1 and today's date are always used; sortType is 1 when the app's default sort
        // is on, else 2.
        Map<String, Object> params;

        params = new HashMap<>();
        params.put("sportType", 1);
        params.put("date", DateUtils2.getToday());
        params.put("bookId", String.valueOf(AppConfig.Companion.getBookId()));
        params.put("sortType", AppConfig.Companion.isDefaultSortType() ? 1 : 2);
        params.put("status", String.valueOf(""));
        params.put("isFormated", 1);
        params.put("isComplete", 1);
        if (config != null) {
            if (config.saveType == 4) {
                if (!config.isAll() && config.getLeagueIdList() != null) {
                    params.put("matchIds", config.getLeagueIdList());
                }
            } else if (config.saveType == 5) {
                if (!config.isAll() && config.getLeagueIdList() != null) {
                    params.put("matchIds", config.getLeagueIdList());
                }
            } else if (config.saveType == 3) {
                if (!config.isAll() && config.getLeagueIdList() != null) {
                    params.put("matchIds", config.getLeagueIdList());
                }
            } else {
                // Unlike buildFragmentQueryParams, leagueIds here are sent only when the all flag
                // is off.
                if (!config.isAll() && config.getLeagueIdList() != null && config.getLeagueIdList().size() > 0) {
                    params.put("leagueIds", config.getLeagueIdList());
                }
                if (config.getFilterId() > 0) {
                    params.put("filterType", String.valueOf(config.getFilterId()));
                }
            }
            // The config is saved under sport 1 and status 0 only when its league list is null or
            // empty. A null config instead saves a freshly built default in the branch below.
            if (config.getLeagueIdList() == null || config.getLeagueIdList().size() == 0) {
                MatchFilterUtils.saveFilterConfig(MatchFilterUtils.toApiSportId(1), 0, config);
            }
        } else {
            MatchFilterConfig defaultConfig = new MatchFilterConfig();

            MatchFilterUtils.saveFilterConfig(MatchFilterUtils.toApiSportId(1), 0, defaultConfig);
        }
        return params;
    }
}

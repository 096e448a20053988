/*
 * Builds today's match schedule from one raw string: it parses the string, waits for follow state,
 * static match info and extended data, and merges these and cached live data into each match bean.
 * Matches past their start time are moved from the upcoming group to the in-progress group. Each
 * lookup runs through a callback and is bounded by a 3-second CountDownLatch wait. Errors are
 * logged and swallowed, and a null or data-less result comes back flagged empty.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import android.text.TextUtils;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.baselib.data.response.MathScheduleTodayResponseItem;
import com.talvitia.sports.baselib.entity.FollowedEntity;
import com.talvitia.sports.baselib.entity.MatchExtendsEntity;
import com.talvitia.sports.baselib.entity.MatchStaticInfoEntity;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb.data.DispatchPushEvent;

import app.config.ApiClient;
import app.data.cache.FollowCache;
import app.data.cache.MatchExtendsCache;
import app.data.cache.MatchListCache;
import app.data.cache.MatchStaticInfoCache;
import app.log.Logger;
import app.schedule.PushDataCache;
import app.schedule.stream.MatchScheduleStreamParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

public class MatchScheduleTodayFunction implements Function<String, MatchScheduleTodayResponse> {

    /**
     * Compared with 1 in apply's finally block, and passed to MatchListCache.setFlagged when
     * forceRefresh is true.
     */
    private int syncType;

    /**
     * When true, apply flags the list cache for syncType before any match group is processed.
     */
    private boolean forceRefresh;

    public MatchScheduleTodayFunction(boolean forceRefresh, int syncType) {
        this.forceRefresh = forceRefresh;
        this.syncType = syncType;
    }

    /**
     * Only beans with sport type 2 are changed; each side's score becomes the larger of its list
     * score and its current-period score, so a lower list score never replaces a higher period
     * score.
     */
    static void syncScores(MatchScheduleListItemBean bean) {
        if (bean.sportType == 2) {
            bean.guestTeamScore = resolveScore(false, bean);
            bean.hostTeamScore = resolveScore(true, bean);
        }
    }

    /**
     * True selects the host side (current period team1, hostTeamScore), false the guest side.
     * Example: team1 = 3 and hostTeamScore = 2 give 3; with no current period the period score
     * stays 0, so the list score wins. A null bean gives 0.
     */
    static int resolveScore(boolean isResidence, MatchScheduleListItemBean bean) {
        int score = 0;
        if (bean != null) {
            int periodScore = 0;
            if (bean.period != null && bean.period.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean scoreBean = bean.period.getCurrent();
                periodScore = isResidence ? scoreBean.getTeam1() : scoreBean.getTeam2();
            }
            int listScore = isResidence ? bean.hostTeamScore : bean.guestTeamScore;
            score = periodScore >= listScore ? periodScore : listScore;
        }
        return score;
    }

    /**
     * @param matches         比赛列表
     * @param followedMap     关注的列表
     * @param staticInfoMap   比赛静态信息
     * @param extendsEntities 比赛扩展数据
     * @param forceRefresh    强制更新标志（未使用）
     * @return 已过开赛时间而改为进行中状态、并已从原列表移除的比赛
     */
    public static List<MatchScheduleListItemBean> collectStartedMatches(List<MatchScheduleListItemBean> matches,
                                                                        HashMap<Integer, FollowedEntity> followedMap,
                                                                        HashMap<Integer, MatchStaticInfoEntity> staticInfoMap,
                                                                        HashMap<Integer, MatchExtendsEntity> extendsEntities,
                                                                        boolean forceRefresh) {
        List<MatchScheduleListItemBean> startedMatches = new ArrayList<>();
        if (matches == null || matches.isEmpty()) {
            return startedMatches;
        }

        long currentTimeMillis = System.currentTimeMillis();
        for (MatchScheduleListItemBean bean : matches) {
            // Runs on the scores as parsed, before any static, extended or cached data is merged
            // into the bean.
            syncScores(bean);
            // A null followedMap, as after a failed or timed-out follow lookup, leaves each bean's
            // focus value as parsed; with a map, focus is 1 for followed matches and 0 otherwise.
            if (followedMap != null) {
                FollowedEntity fe = followedMap.get(bean.getMatchId());
                if (fe != null) {
                    bean.setFocus(1);
                } else {
                    bean.setFocus(0);
                }
            }
            // Only status 1 beans whose start time has passed move: status becomes 2 with the
            // sport's first-period status code, and the bean is collected for removal. Such a bean
            // still receives the merges below.
            if (bean.getMatchTime() < currentTimeMillis && bean.getStatus() == 1) {
                bean.setStatus(2);
                //设置比赛开始状态码
                bean.setStatusCode(ConstantStatusCode.getFirstPeriodStatus(bean.getSportType()));
                startedMatches.add(bean);
            }
            //设置比赛静态信息
            if (staticInfoMap != null) {
                // Static info and extended data are looked up by matchId and merged only when an
                // entry exists; a null map, from a failed or timed-out load, skips that merge.
                MatchStaticInfoEntity current = staticInfoMap.get(bean.matchId);
                if (current != null) {
                    MatchBeanMerger.applyStaticInfo(current, bean);
                }
            }
            if (extendsEntities != null) {
                MatchExtendsEntity ext = extendsEntities.get(bean.matchId);
                if (ext != null) {
                    MatchBeanMerger.applyExtends(ext, bean);
                }
            }
            //设置推送的数据
            if (bean.getSportType() == 1) {
                MatchScheduleUtils.applyCachedPsAndFootballScores(bean);
                // Sport type 1 beans are registered with the push cache using its current
                // pushEnabled flag, then removed from it again when finished, or abnormal with
                // both scores 0.
                PushDataCache.getInstance().addTask(bean, PushDataCache.getInstance().pushEnabled);
                boolean isFinish = bean.isFinished();
                boolean isAbnormal = bean.isAbnormal() && bean.hostTeamScore == 0 && bean.guestTeamScore == 0;
                //如果是结束状态
                if (isFinish || isAbnormal) {
                    PushDataCache.getInstance().remove(bean.matchId);
                }
            } else if (bean.getSportType() == 2) {
                MatchScheduleUtils.applyCachedStatus(bean);
                MatchScheduleUtils.applyCachedPsAndBasketballScores(bean);
            } else if (bean.getSportType() == 5) {
                MatchScheduleUtils.applyCachedTennisScore(bean);
            } else if (bean.getSportType() == 3) {
                MatchScheduleUtils.applyCachedBaseballScore(bean);
            }

            if (DispatchPushEvent.isMatches(bean.getSportType(), bean.getMatchId())) {
                DispatchPushEvent.proxyDispatchPushEvent(bean);
            }
        }

        // Removal waits until after the loop because removing inside the for-each would throw
        // ConcurrentModificationException; removeAll drops every element equal to a collected
        // bean.
        if (!matches.isEmpty() && !startedMatches.isEmpty()) {
            matches.removeAll(startedMatches);
        }
        return startedMatches;
    }

    /**
     * Looks up follow state by user id when a session exists, otherwise by device id. The user id
     * is the one follows are stored under (the device id while the uid is 0). Blocks for up to 3
     * seconds, and returns null on error, timeout, interrupt or an empty result.
     */
    private HashMap<Integer, FollowedEntity> fetchFollowedMatches(ArrayList<Integer> matchIds) {
        // With a session only uid is loaded, otherwise only deviceId; the query below goes by uid
        // only when uid is non-empty.
        String uid = null;
        String deviceId = null;
        if (UserSession.getUserInfo() != null) {
            uid = ApiClient.loadUserId();
        } else {
            deviceId = ApiClient.getDeviceId();
        }
        // A one-element array lets the callbacks, which can capture only effectively final locals,
        // hand back the map.
        final HashMap<Integer, FollowedEntity>[] followedHashMap = new HashMap[]{null};
        final CountDownLatch latch = new CountDownLatch(1);
        if (!TextUtils.isEmpty(uid)) {
            FollowCache.queryFollowedMapByIds(matchIds, uid, new SportsDataRepository.ResultCallback<HashMap<Integer, FollowedEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, FollowedEntity> result) {
                    if (result != null && result.size() > 0) {
                        followedHashMap[0] = result;
                    }
                    latch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    // Errors still count the latch down so the wait ends at once instead of
                    // running to the timeout.
                    latch.countDown();
                }
            });
        } else {
            FollowCache.queryFollowedMap(matchIds, deviceId, new SportsDataRepository.ResultCallback<HashMap<Integer, FollowedEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, FollowedEntity> result) {
                    if (result != null && result.size() > 0) {
                        followedHashMap[0] = result;
                    }
                    latch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    latch.countDown();
                }
            });
        }
        try {
            // The boolean result is ignored: after a timeout or interrupt the array's current
            // value is returned, which is null unless the callback has already stored a result.
            latch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return followedHashMap[0];
    }

    @Override
    public MatchScheduleTodayResponse apply(String s) throws Exception {
        Logger.debug("scorelist--> MatchScheduleTodayResponse, apply start");
        MatchScheduleTodayResponse scheduleTodayResponse = null;
        // Holds upcoming matches that have already started, so they can be appended to the
        // in-progress group; stays null when there is no upcoming group.
        List<MatchScheduleListItemBean> uncomingStartedMatches = null;
        try {
            // A null or empty string skips parsing, leaving the response null so it becomes the
            // empty-flagged fallback.
            if (!TextUtils.isEmpty(s)) {
                MatchScheduleStreamParser parser = new MatchScheduleStreamParser(s);
                scheduleTodayResponse = parser.parseStream();
            }

            if (scheduleTodayResponse != null) {
                // The follow lookup finishes, waiting up to 3 seconds, before the static info and
                // extends loads start, so the total wait can reach about 6 seconds.
                HashMap<Integer, FollowedEntity> followedHashMap = fetchFollowedMatches(scheduleTodayResponse.matchIds);
                final HashMap<Integer, MatchStaticInfoEntity>[] merge = new HashMap[]{null};
                final HashMap<Integer, MatchExtendsEntity>[] extendsEntiesHashMap = new HashMap[]{null};

                // Count 2 covers both loads; each callback counts down on success or error, so
                // only a load that never calls back makes the wait time out.
                final CountDownLatch latch = new CountDownLatch(2);
                MatchStaticInfoCache.loadMatchInfos(scheduleTodayResponse.matchIds, new SportsDataRepository.ResultCallback<HashMap<Integer, MatchStaticInfoEntity>>() {
                    @Override
                    public void onSuccess(HashMap<Integer, MatchStaticInfoEntity> result) {
                        merge[0] = result;
                        latch.countDown();
                    }

                    @Override
                    public void onError(Exception e) {
                        latch.countDown();
                    }
                });
                MatchExtendsCache.loadExtends(scheduleTodayResponse.matchIds, new SportsDataRepository.ResultCallback<HashMap<Integer, MatchExtendsEntity>>() {
                    @Override
                    public void onSuccess(HashMap<Integer, MatchExtendsEntity> result) {
                        extendsEntiesHashMap[0] = result;
                        latch.countDown();
                    }

                    @Override
                    public void onError(Exception e) {
                        latch.countDown();
                    }
                });
                // On timeout the work goes on with whatever arrived; a map still null just skips
                // that merge in collectStartedMatches.
                boolean completed = latch.await(3, TimeUnit.SECONDS);
                if (!completed) {
                    Logger.warn("scorelist--> Timeout while waiting for async data.");
                }

                Logger.debug("scorelist--> MatchScheduleTodayResponse, apply query");
                if (forceRefresh) {
                    MatchListCache.setFlagged(syncType, true);
                }
                //处理结束的比赛
                if (scheduleTodayResponse.getFinished() != null) {
                    // The returned list is ignored here, so a status 1 bean past its start time in
                    // this group is marked started and dropped from the group.
                    collectStartedMatches(scheduleTodayResponse.getFinished().getMatches(), followedHashMap, merge[0], extendsEntiesHashMap[0], forceRefresh);
                }

                //处理即将开始的比赛
                MathScheduleTodayResponseItem itemUncoming = scheduleTodayResponse.getUncoming();
                if (itemUncoming != null) {
                    List<MatchScheduleListItemBean> matches = itemUncoming.getMatches();
                    // Upcoming is processed before going, because the started beans taken from it
                    // are appended to the going group below.
                    uncomingStartedMatches = collectStartedMatches(matches, followedHashMap, merge[0], extendsEntiesHashMap[0], forceRefresh);
                    // Keeps the count in step with the removal. Example: count 10 with 2 started
                    // matches becomes 8, and a going count of 5 becomes 7 below.
                    itemUncoming.setCount(itemUncoming.getCount() - uncomingStartedMatches.size());
                }

                //处理进行中的比赛
                MathScheduleTodayResponseItem itemGoing = scheduleTodayResponse.getGoing();
                if (itemGoing != null) {
                    // Going beans are processed before the moved beans are appended, so those are
                    // not merged a second time.
                    collectStartedMatches(itemGoing.getMatches(), followedHashMap, merge[0], extendsEntiesHashMap[0], forceRefresh);
                    if (uncomingStartedMatches != null) {
                        itemGoing.setCount(itemGoing.getCount() + uncomingStartedMatches.size());
                        itemGoing.getMatches().addAll(uncomingStartedMatches);
                    }
                }
                //处理未知的比赛
                if (scheduleTodayResponse.getUnknown() != null) {
                    collectStartedMatches(scheduleTodayResponse.getUnknown().getMatches(), followedHashMap, merge[0], extendsEntiesHashMap[0], forceRefresh);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("scorelist--> MatchListResponseFunction, e=" + e);
        } finally {
            // Runs on success and failure alike, and only after every addTask call of this run has
            // read pushEnabled.
            if (1 == syncType) {
                PushDataCache.getInstance().pushEnabled = false;
            }
        }

        if (scheduleTodayResponse == null) {
            scheduleTodayResponse = new MatchScheduleTodayResponse();
            scheduleTodayResponse.setEmpty(true);
        }

        // A parsed response without data is flagged empty as well, matching the state of a failed
        // parse.
        if (!scheduleTodayResponse.hasData()) {
            scheduleTodayResponse.setEmpty(true);
        }

        Logger.debug("scorelist--> MatchScheduleTodayResponse, apply end ");
        return scheduleTodayResponse;
    }
}

/*
 * Turns the raw today-schedule text into a HotMatchResponse whose match list holds the finished,
 * upcoming, live and unknown-state sections, in that order. It first loads three lookups keyed by
 * match id: followed matches, static match info and match extends. Each lookup reports through a
 * callback that a CountDownLatch turns into a blocking wait, so apply blocks its calling thread.
 * Each section passes through MatchScheduleTodayFunction.collectStartedMatches with these lookups.
 * Upcoming matches reported as started move into the live section.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import android.text.TextUtils;

import app.config.ApiClient;
import app.data.cache.FollowCache;
import app.data.cache.MatchExtendsCache;
import app.data.cache.MatchStaticInfoCache;
import app.log.Logger;
import app.schedule.stream.MatchScheduleStreamParser;

import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.response.HotMatchResponse;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.baselib.data.response.MathScheduleTodayResponseItem;
import com.talvitia.sports.baselib.entity.FollowedEntity;
import com.talvitia.sports.baselib.entity.MatchExtendsEntity;
import com.talvitia.sports.common.manager.UserSession;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no fields, so one instance can serve as an RxJava map function for any number of
 * calls.
 */
public class HotMatchParser implements Function<String, HotMatchResponse> {
    @Override
    public HotMatchResponse apply(String s) throws Exception {
        Logger.debug("hot--> response--apply HotMatchResponse start");
        MatchScheduleTodayResponse bean = null;
        // Empty or null input returns a response with an empty match list and does no cache
        // lookups.
        if (TextUtils.isEmpty(s)) {
            HotMatchResponse empty = new HotMatchResponse();
            empty.matches = new ArrayList<>();
            return empty;
        } else {
            bean = new MatchScheduleStreamParser(s).parseStream();
        }
        Logger.debug("hot--> response--apply HotMatchResponse json");
        HotMatchResponse hot = new HotMatchResponse();
        hot.matchIds = bean.matchIds;
        hot.matches = new ArrayList<>();
        hot.matchIds = bean.matchIds;
        //获取用户数据
        String dataInternal = null;
        String deviceId = null;
        // A logged-in user is looked up by user id and anyone else by device id. If the user id
        // comes back empty, the device-id query runs with a null device id.
        if (UserSession.getUserInfo() != null) {
            dataInternal = ApiClient.loadUserId();
        } else {
            deviceId = ApiClient.getDeviceId();
        }
        // One-element arrays let the anonymous callbacks hand results to this method after the
        // wait. followed stays null when the query fails or finds nothing.
        final HashMap[] followed = {null};
        java.util.concurrent.CountDownLatch followLatch = new java.util.concurrent.CountDownLatch(1);
        if (!TextUtils.isEmpty(dataInternal)) {
            FollowCache.queryFollowedMapByIds(bean.matchIds, dataInternal, new SportsDataRepository.ResultCallback<HashMap<Integer, FollowedEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, FollowedEntity> result) {
                    if (result != null && result.size() > 0) {
                        followed[0] = result;
                    }
                    followLatch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    followLatch.countDown();
                }
            });
        } else {
            FollowCache.queryFollowedMap(bean.matchIds, deviceId, new SportsDataRepository.ResultCallback<HashMap<Integer, FollowedEntity>>() {
                @Override
                public void onSuccess(HashMap<Integer, FollowedEntity> result) {
                    if (result != null && result.size() > 0) {
                        followed[0] = result;
                    }
                    followLatch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    followLatch.countDown();
                }
            });
        }
        // This wait has no time limit, so both callback paths must count down. A callback that
        // never fires blocks this thread for good.
        followLatch.await();

        // 数据缓存对象
        final HashMap[] staticInfos = {new HashMap<>()};
        // Unlike followed, static info falls back to an empty map on failure or on an empty
        // result, so later calls always get a non-null map.
        java.util.concurrent.CountDownLatch staticLatch = new java.util.concurrent.CountDownLatch(1);
        MatchStaticInfoCache.loadMatchInfos(bean.matchIds, new SportsDataRepository.ResultCallback<java.util.HashMap<Integer, com.talvitia.sports.baselib.entity.MatchStaticInfoEntity>>() {
            @Override
            public void onSuccess(java.util.HashMap<Integer, com.talvitia.sports.baselib.entity.MatchStaticInfoEntity> result) {
                if (result != null && !result.isEmpty()) {
                    staticInfos[0] = result;
                }
                staticLatch.countDown();
            }

            @Override
            public void onError(Exception e) {
                staticInfos[0] = new HashMap();
                staticLatch.countDown();
            }
        });
        staticLatch.await();

        // Extends stays null on error, or when the callback has not fired within the two-second
        // wait below. The result of that timed await is ignored, so parsing goes on either way.
        HashMap<Integer, MatchExtendsEntity>[] extendsMaps = new HashMap[1];
        java.util.concurrent.CountDownLatch extendsLatch = new java.util.concurrent.CountDownLatch(1);
        MatchExtendsCache.loadExtends(bean.matchIds, new SportsDataRepository.ResultCallback<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> result) {
                extendsMaps[0] = result;
                extendsLatch.countDown();
            }

            @Override
            public void onError(Exception e) {
                extendsLatch.countDown();
            }
        });
        extendsLatch.await(2, java.util.concurrent.TimeUnit.SECONDS);

        // Stays null unless the upcoming section has at least one match, and the live section
        // below depends on it.
        List<MatchScheduleListItemBean> startedFinish = null;
        if (bean.getFinished() != null) {
            // For the finished section the list this call returns is not used, unlike for the
            // upcoming section.
            MatchScheduleTodayFunction.collectStartedMatches(bean.getFinished().getMatches(), followed[0], staticInfos[0], extendsMaps[0], true);
            if (bean.getFinished().matches != null) {
                for (MatchScheduleListItemBean item : bean.getFinished().matches) {
                    hot.matches.add(hot.buildHotMatchScoreBean(item));
                }
            }
        }
        MathScheduleTodayResponseItem unstart = bean.getUncoming();
        if (unstart != null) {
            if (unstart.matches != null&&unstart.matches.size()>0) {
                // The started upcoming matches come back as startedFinish, and the upcoming count
                // drops by their number. Example: a count of 10 with 3 started becomes 7.
                startedFinish = MatchScheduleTodayFunction.collectStartedMatches(unstart.getMatches(), followed[0], staticInfos[0], extendsMaps[0], true);
                unstart.setCount(unstart.getCount() - startedFinish.size());
                for (MatchScheduleListItemBean item : unstart.matches) {
                    hot.matches.add(hot.buildHotMatchScoreBean(item));
                }
            }
        }
        MathScheduleTodayResponseItem live = bean.getGoing();
        if (live != null) {
            // If the live section or its list is null, this block is skipped and the started
            // upcoming matches are added nowhere.
            if (live.matches != null&&(live.matches.size()>0||startedFinish != null)) {
                MatchScheduleTodayFunction.collectStartedMatches(live.getMatches(), followed[0], staticInfos[0], extendsMaps[0], true);
                if (startedFinish != null) {
                    // The started upcoming matches join the live list and raise its count.
                    // Example: a live count of 5 plus 2 becomes 7. This happens whenever the live
                    // section exists, also when it has no match of its own yet.
                    live.setCount(live.getCount() + startedFinish.size());
                    live.getMatches().addAll(startedFinish);
                }
                for (MatchScheduleListItemBean item : live.matches) {
                    hot.matches.add(hot.buildHotMatchScoreBean(item));
                }
            }
        }
        // Unknown-status matches get the same lookup pass and are appended last.
        MathScheduleTodayResponseItem other = bean.getUnknown();
        if (other != null) {
            if (other.matches != null&&other.matches.size()>0) {
                MatchScheduleTodayFunction.collectStartedMatches(other.getMatches(), followed[0], staticInfos[0], extendsMaps[0], true);
                for (MatchScheduleListItemBean item : other.matches) {
                    hot.matches.add(hot.buildHotMatchScoreBean(item));
                }
            }
        }
        Logger.debug("hot--> response--apply HotMatchResponse end");
        // matchIds comes straight from the parsed bean and is not adjusted for matches moved
        // between sections.
        return hot;
    }
}

/*
 * Handles following and unfollowing matches, keyed either by device id or by a logged-in user id,
 * and publishes each outcome through the public LiveDataWrap fields. getMatchAttention fetches the
 * followed match list and reworks it on the IO scheduler before emitting it on the main scheduler.
 * That rework normalises odds, fills football penalty and increment data from the in-memory score
 * cache, saves any follow rows missing locally and merges static match info.
 * getMatchDataListExtends fetches extension data for a sport and skips timer refreshes made within
 * three minutes of the last non-empty response, with MatchExtendsCache holding the per-sport
 * timestamps. Every request is registered through onScopeStart.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.data.cache.FollowCache;
import app.data.cache.MatchExtendsCache;
import app.data.cache.MatchStaticInfoCache;
import app.config.ApiClient;
import app.config.ErrorConsumer;
import app.rx.MainScheduler;
import request.RequestFactory;
import app.schedule.FootballScoreManager;
import app.schedule.MatchEventCache;
import app.config2.NumberFormatter;
import app.schedule.stream.MatchEventParser;

import response.ApiResponse;

import app.rx.IoScheduler;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.match.FollowedResultBean;
import com.talvitia.sports.baselib.data.match.MatchEventBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.entity.FollowedEntity;
import com.talvitia.sports.baselib.entity.MatchStaticInfoEntity;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.TaskExecutor;
import com.talvitia.sports.gsb.data.FollowedHttpApi;
import com.talvitia.sports.gsb.ui.score.bean.MatchEventListResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListExtendsResponse;

import com.rxjava.rxlife.RxLife;

import http.HttpCallback;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Each public request method writes its outcome into one of the LiveDataWrap fields below,
 * together with the ids or refresh type that the observer needs to match it up.
 */
public class FollowedVM extends BaseViewModel {

    /**
     * Receives a FollowedResultBean when an add succeeds, or an error carrying the match id and
     * sport type when it fails.
     */
    public LiveDataWrap<FollowedResultBean> addFollowedResult = new LiveDataWrap<>();
    /**
     * On success it carries the match id with the sport type; unlike addFollowedResult, its error
     * path passes the callback's failure code where the match id would be.
     */
    public LiveDataWrap<Integer> cancelFollowedResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchListExtendsResponse> matchExtendsEntityResult = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchScheduleListItemBean>> attentionDataList = new LiveDataWrap<>();

    /**
     * One client instance serves every request in this view model, both the follow endpoints and
     * the generic requests built through getApi.
     */
    private FollowedHttpApi followedHttpApi = new FollowedHttpApi();

    public FollowedVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds a local follow record for a device with no session user: the user id is blank, and
     * numeric ids are stored as strings, so matchId 42 becomes "42".
     */
    private FollowedEntity buildFollowed4Device(int matchId, int sportType, String deviceId) {
        FollowedEntity entity = new FollowedEntity();
        entity.setSportType(String.valueOf(sportType));
        entity.setUserId("");
        entity.setDeviceId(deviceId);
        entity.setMatchId(String.valueOf(matchId));
        return entity;
    }

    /**
     * Counterpart of buildFollowed4Device for a logged-in user: the device id is blank and the
     * record is keyed by user id.
     */
    private FollowedEntity buildFollowed4User(int matchId, int sportType, String userId) {
        FollowedEntity entity = new FollowedEntity();
        entity.setSportType(String.valueOf(sportType));
        entity.setUserId(userId);
        entity.setDeviceId("");
        entity.setMatchId(String.valueOf(matchId));
        return entity;
    }

    /**
     * Starts from an empty MatchEventBean, so a null payload, a null parse result or a missing
     * dataList still yields a non-null bean; otherwise the value returned by dataList.get(matchId)
     * replaces it.
     */
    private MatchEventBean parseMatchEvent(int matchId, List<String> data) {
        MatchEventBean matchEventBean = new MatchEventBean();
        if (data != null) {
            MatchEventParser parser = new MatchEventParser(data);
            MatchEventListResponse response = parser.parse();
            if (response != null && response.dataList != null) {
                matchEventBean = response.dataList.get(matchId);
            }
        }
        return matchEventBean;
    }

    /**
     * Registers a follow for this device on the server; on success the returned string list is
     * parsed into the event bean for this match and published with the match and sport ids.
     */
    public void addFollowed4Device(final int matchId, final int sportType, String deviceId) {
        onScopeStart(
                followedHttpApi.addFollowed4Device(matchId, sportType, deviceId, new HttpCallback<ApiResponse<List<String>>>(getOwner()) {
                            @Override
                            public void onSuccess(final ApiResponse<List<String>> result) {
                                FollowedResultBean followedResultBean = new FollowedResultBean();
                                followedResultBean.matchEventBean = parseMatchEvent(matchId, result.getData());
                                followedResultBean.matchId = matchId;
                                followedResultBean.sportType = sportType;
                                // The bean is put into MatchEventCache before it is posted, so
                                // observers reacting to the result can already find it in the
                                // cache.
                                MatchEventCache.getInstance().put(followedResultBean.matchEventBean);
                                addFollowedResult.postData(followedResultBean);
                            }

                            @Override
                            public void onFailed(int code, String error) {
                                addFollowedResult.setError(matchId, error, sportType);
                            }
                        }
                )
        );
    }

    /**
     * Same flow as addFollowed4Device, but the server call is keyed by the user id; both variants
     * publish into addFollowedResult.
     */
    public void addFollowed4User(final int matchId, final int sportType, String userId) {
        onScopeStart(
                followedHttpApi.addFollowed4User(matchId, sportType, userId, new HttpCallback<ApiResponse<List<String>>>(getOwner()) {
                            @Override
                            public void onSuccess(final ApiResponse<List<String>> result) {
                                FollowedResultBean followedResultBean = new FollowedResultBean();
                                followedResultBean.matchEventBean = parseMatchEvent(matchId, result.getData());
                                followedResultBean.matchId = matchId;
                                followedResultBean.sportType = sportType;
                                MatchEventCache.getInstance().put(followedResultBean.matchEventBean);
                                addFollowedResult.postData(followedResultBean);
                            }

                            @Override
                            public void onFailed(int code, String error) {
                                addFollowedResult.setError(matchId, error, sportType);
                            }
                        }
                )
        );
    }

    /**
     * The cancel response body is ignored; only the match id and sport type are published on
     * success.
     */
    public void cancelFollowed4Device(final int matchId, final int sportType) {
        onScopeStart(
                followedHttpApi.cancelFollowed4Device(matchId, sportType, new HttpCallback<ApiResponse<String>>(getOwner()) {
                            @Override
                            public void onSuccess(final ApiResponse<String> result) {
                                cancelFollowedResult.setData(matchId, sportType);
                            }

                            @Override
                            public void onFailed(int code, String error) {
                                cancelFollowedResult.setError(code, error, sportType);
                            }
                        }
                )
        );
    }

    /**
     * Same as cancelFollowed4Device for a logged-in user; both variants write to
     * cancelFollowedResult, so observers cannot tell which one ran.
     */
    public void cancelFollowed4User(final int matchId, final int sportType) {
        onScopeStart(
                followedHttpApi.cancelFollowed4User(matchId, sportType, new HttpCallback<ApiResponse<String>>(getOwner()) {
                            @Override
                            public void onSuccess(final ApiResponse<String> result) {
                                cancelFollowedResult.setData(matchId, sportType);
                            }

                            @Override
                            public void onFailed(int code, String error) {
                                cancelFollowedResult.setError(code, error, sportType);
                            }
                        }
                )
        );
    }

    /**
     * Builds a PUT request to the match-list extends endpoint, reads the body as a list of strings
     * on the IO scheduler and converts it with MatchListExtendsFunction; nothing runs until a
     * caller subscribes and picks the observing scheduler.
     */
    protected Observable<MatchListExtendsResponse> getExtendsObservable(Map<String, Object> params) {
        Observable<MatchListExtendsResponse> observable = followedHttpApi.getApi(RequestFactory.newPut(ApiClient.getBaseUrl() + MatchApi.matchListExtendsUrl))
                .addParams(params)
                .asList(String.class)
                .subscribeOn(IoScheduler.get())
                .map(new MatchListExtendsFunction());
        return observable;
    }

    /**
     * Passing an empty date means the date parameter is left out of the request.
     */
    public void getMatchAttention(int sportType, final int sortType, final int no, RefreshType type) {
        getMatchAttention(sportType, sortType, no, type, "");
    }

    /**
     * A map passed in by the caller is changed in place: userId is added only for a positive uid,
     * and isFormated is always set to 1.
     */
    public void getMatchDataListExtends(Map<String, Object> params, RefreshType type) {
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid() > 0) {
            params.put("userId", ApiClient.getUid());
        }
        params.put("isFormated", 1);
        // The sport type is read before the throttle check because the three-minute window is kept
        // per sport in MatchExtendsCache.
        int sportType = getSportType(params);
        if (type == RefreshType.TIMER_LOADING) {
            //定时刷新时，距上次成功请求不足3分钟则不请求
            long cachedTime = MatchExtendsCache.getCachedId(sportType);
            long stamp = System.currentTimeMillis();
            // A cachedTime of 0 or less never blocks; otherwise, for example, 100000 ms since the
            // last success returns early, while 200000 ms goes ahead.
            if (stamp - cachedTime < 180000 && cachedTime > 0) {
                return;
            }
        }
        Observable<MatchListExtendsResponse> observable = getExtendsObservable(params);
        onScopeStart(
                observable.observeOn(MainScheduler.getScheduler())
                        .as(RxLife.asOnMain(this))
                        .subscribe(response -> {
                            // Only a non-empty dataList refreshes the timestamp, so an empty
                            // response leaves the next timer tick free to retry; the response is
                            // published whatever its size.
                            if (response != null) {
                                if (response.dataList != null && response.dataList.size() > 0) {
                                    MatchExtendsCache.putCachedId(sportType, System.currentTimeMillis());
                                }
                            }
                            matchExtendsEntityResult.setData(response, type);
                        }, (ErrorConsumer) throwable -> matchExtendsEntityResult.setError(throwable.getErrorCode(), throwable.getErrorMsg(), type))
        );
    }

    /**
     * Falls back to 1 when sportType is absent; the cast needs a boxed Integer, so a String value
     * such as "2" throws ClassCastException, which is caught and also leaves 1.
     */
    protected int getSportType(Map<String, Object> params) {
        int sportType = 1;
        try {
            if (params.get("sportType") != null) {
                sportType = (int) params.get("sportType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sportType;
    }

    /**
     * Exactly one of userId and deviceId is filled here, and that choice later decides which
     * FollowCache query, builder and clearing call run; the server key is userId in both cases.
     */
    public void getMatchAttention(int sportType, final int sortType, final int no, RefreshType type, String date) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }
        params.put("sportType", String.valueOf(sportType));
        params.put("page", "");
        params.put("sortType", String.valueOf(sortType));
        String userId = "";
        String deviceId = "";
        if (UserSession.getUserInfo() != null) {
            userId = ApiClient.getUidStr();
            params.put("userId", userId);
        } else {
            deviceId = ApiClient.getDeviceId();
            params.put("userId", deviceId);
        }
        // Final copies are needed because the map lambda and the query callbacks below capture
        // them.
        final String finalUserId = userId;
        final String finalDeviceId = deviceId;
        final Observable<List<MatchScheduleListItemBean>> matchAttentionObservable = followedHttpApi
                .getApi(RequestFactory.newGet(ApiClient.getBaseUrl() + FollowedHttpApi.MATCH_ATTENTION))
                .addParams(params)
                .asList(MatchScheduleListItemBean.class)
                .subscribeOn(IoScheduler.get())
                .map(dataList -> {
                    // Everything in this map runs before observeOn switches to the main scheduler,
                    // on the IO scheduler set above, so the blocking latch waits below stay off
                    // the main thread.
                    if (dataList != null) {
                        for (MatchScheduleListItemBean item : dataList) {
                            if (item.getOds() != null) {
                                if (item.getOds()._1 != null) {
                                    // The slash-form odds value of entries _1 and _121 has its
                                    // sign toggled by NumberFormatter; a null entry is skipped.
                                    item.getOds()._1.ovalueSlash = NumberFormatter.toggleSign(item.getOds()._1.ovalueSlash);
                                }
                                if (item.getOds()._121 != null) {
                                    item.getOds()._121.ovalueSlash = NumberFormatter.toggleSign(item.getOds()._121.ovalueSlash);
                                }
                            }
                        }
                        final List<FollowedEntity> newEntities = new ArrayList<>();
                        final List<String> cachedMatchIds = new ArrayList<>();
                        final List<Integer> cachedMatchIds2 = new ArrayList<>();
                        List<Runnable> tasklist = new ArrayList<>();
                        // One count per item: each item queues exactly one query task, and each of
                        // its callbacks counts down once, on success or on error.
                        final CountDownLatch latch = new CountDownLatch(dataList.size());
                        for (final MatchScheduleListItemBean item : dataList) {
                            //足球比赛：从已缓存的比分数据中补全点球和增量信息
                            if (item.sportType == 1) {
                                // The score cache holds soft references, so an entry can exist but
                                // already be cleared; existInfo is checked, and only fields the
                                // server left null are filled.
                                SoftReference<MatchScheduleListItemBean> softReference = FootballScoreManager.getInstance().getCurrentMainCache().get(item.matchId);
                                if (softReference != null) {
                                    MatchScheduleListItemBean existInfo = softReference.get();
                                    if (item.penalty == null && existInfo != null) {
                                        item.penalty = existInfo.penalty;
                                    }
                                    if (item.incrementBean == null && existInfo != null) {
                                        item.incrementBean = existInfo.incrementBean;
                                    }
                                }
                            }
                            // Full team names, when present, replace the short host and guest
                            // names of the item.
                            String snameCn = item.hostTeamFullName;
                            String snameEn = item.guestTeamFullName;
                            if (!TextUtils.isEmpty(snameCn)) {
                                item.hostTeamName = snameCn;
                            }
                            if (!TextUtils.isEmpty(snameEn)) {
                                item.guestTeamName = snameEn;
                            }
                            // Ids are collected twice: as strings for saveFollowed and as integers
                            // for loadMatchInfos.
                            cachedMatchIds.add(String.valueOf(item.matchId));
                            cachedMatchIds2.add(item.matchId);
                            // When the local lookup finds no record, a new one is built and
                            // queued; adds are synchronized on newEntities because the callbacks
                            // can run on executor threads at the same time.
                            if (!TextUtils.isEmpty(finalUserId)) {
                                Runnable task = () -> FollowCache.queryFollowedEntity(item.getMatchId(), item.getSportType(), finalUserId, new SportsDataRepository.ResultCallback<FollowedEntity>() {
                                    @Override
                                    public void onSuccess(FollowedEntity result) {
                                        if (result == null) {
                                            FollowedEntity buildedFollowedEntity = buildFollowed4User(item.getMatchId(), item.getSportType(), finalUserId);
                                            synchronized (newEntities) {
                                                newEntities.add(buildedFollowedEntity);
                                            }
                                        }
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        latch.countDown();
                                    }
                                });
                                tasklist.add(task);
                            } else {
                                Runnable task = () -> FollowCache.queryFollowed(item.getMatchId(), item.getSportType(), finalDeviceId, new SportsDataRepository.ResultCallback<FollowedEntity>() {
                                    @Override
                                    public void onSuccess(FollowedEntity result) {
                                        if (result == null) {
                                            FollowedEntity buildedFollowedEntity = buildFollowed4Device(item.getMatchId(), item.getSportType(), finalDeviceId);
                                            synchronized (newEntities) {
                                                newEntities.add(buildedFollowedEntity);
                                            }
                                        }
                                        latch.countDown();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        latch.countDown();
                                    }
                                });
                                tasklist.add(task);
                            }
                            // Every returned item is marked as focused, whatever the local lookup
                            // found.
                            item.setFocus(1);
                        }
                        // All queries are handed to TaskExecutor at once, and the latch wait that
                        // follows bounds how long this thread blocks on them.
                        TaskExecutor.getInstance().executeAll(tasklist);
                        //最多等待3秒，让本地关注记录查询完成
                        try {
                            // The boolean from await is ignored, so on timeout the stream carries
                            // on, and entities added by late callbacks are left out of the save
                            // below.
                            latch.await(3, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (!newEntities.isEmpty()) {
                            FollowCache.saveFollowedList(newEntities);
                        }
                        // The full id list for this user or device and sport is saved on every
                        // non-null response, even when no new entities were found.
                        FollowCache.saveFollowed(finalUserId, finalDeviceId, sportType, cachedMatchIds);
                        // Static info is merged into the same item objects. The wait below keeps
                        // the merge ahead of the list being emitted.
                        final CountDownLatch infoLatch = new CountDownLatch(1);
                        // Matches without a static info entry are left untouched; on error nothing
                        // is merged, but the latch is still released so the list is still emitted.
                        MatchStaticInfoCache.loadMatchInfos(cachedMatchIds2, new SportsDataRepository.ResultCallback<HashMap<Integer, MatchStaticInfoEntity>>() {
                            @Override
                            public void onSuccess(HashMap<Integer, MatchStaticInfoEntity> result) {
                                for (MatchScheduleListItemBean dataBean : dataList) {
                                    MatchStaticInfoEntity infoEntity = result.get(dataBean.matchId);
                                    if (infoEntity != null) {
                                        MatchBeanMerger.applyStaticInfo(infoEntity, dataBean);
                                    }
                                }
                                infoLatch.countDown();
                            }

                            @Override
                            public void onError(Exception e) {
                                infoLatch.countDown();
                            }
                        });
                        try {
                            // Unlike the follow-query wait, this await has no timeout, so emission
                            // waits until loadMatchInfos calls back.
                            infoLatch.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // When dataList is null, the local follow records for this sport are
                        // cleared through FollowCache, by user id when one is set and otherwise by
                        // device id.
                        if (!TextUtils.isEmpty(finalUserId)) {
                            FollowCache.unfollowByMatch(finalUserId, sportType);
                        } else {
                            FollowCache.unfollowByUser(finalDeviceId, sportType);
                        }
                    }
                    // The same list objects, changed in place above, are passed on downstream.
                    return dataList;
                })
                .observeOn(MainScheduler.getScheduler());
        onScopeStart(
                matchAttentionObservable.as(RxLife.asOnMain(this)).subscribe(dataList -> {
                    // The refresh type travels into attentionDataList with the data and with
                    // errors alike.
                    attentionDataList.setData(dataList, type);
                }, (ErrorConsumer) throwable -> attentionDataList.setError(throwable.getErrorCode(), throwable.getErrorMsg(), type))
        );
    }


}

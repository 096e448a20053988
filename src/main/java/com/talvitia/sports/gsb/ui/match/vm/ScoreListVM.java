/*
 * View model for the score list that loads match schedules and their side data. getMatchCacheData
 * reads stored list items for one tab on a background thread and posts them to
 * matchCacheDataResult. getMatchDataList sends the schedule, period-and-stats and odds requests as
 * one merged stream handled by ScoreListConsumer. It also triggers static-info and extends loads,
 * whose success times limit timer refreshes to one per three minutes per sport type. Each method
 * taking a parameter map adds the user id when positive and the isFormated flag, writing into the
 * caller's map when one is given.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;

import app.data.cache.MatchExtendsCache;
import app.data.cache.MatchStaticInfoCache;
import app.config.ApiClient;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;
import app.http2.RxHttp;
import app.rx.MainScheduler;
import app.schedule.MatchScheduleList;

import app.rx.IoScheduler;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.baselib.entity.MatchExtendsEntity;
import com.talvitia.sports.baselib.entity.MatchStaticInfoEntity;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.ui.score.bean.MatchListExtendsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListOdsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListPeriodAndStatsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListStaticInfoResponse;
import com.talvitia.sports.gsb5.entity.PreloaderResult;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import app.rx.BackgroundScheduler;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreListVM extends BaseScoreVM{

    /**
     * Passed to ScoreListConsumer, and also set directly by handlerMatchResponse and on
     * schedule-request errors.
     */
    public LiveDataWrap<MatchScheduleTodayResponse> matchDataListResult = new LiveDataWrap<>();
    /**
     * Holds the stored list items for one tab, an empty list rather than null when nothing was
     * found.
     */
    public LiveDataWrap<List<MultiItemEntity>> matchCacheDataResult = new LiveDataWrap<>();

    public ScoreListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * pos picks the source: 1 the going list, 2 the upcoming list, 3 the upcoming and finished
     * items together, and any other value an empty list. The work runs on the background scheduler
     * and the result arrives on the main thread.
     */
    @SuppressLint("CheckResult")
    public void getMatchCacheData(int currentSportType, int pos) {
        Observable.just("")
                .subscribeOn(BackgroundScheduler.getScheduler())
                .map(new Function<String, List<MultiItemEntity>>() {

                    @Override
                    public List<MultiItemEntity> apply(String s) throws Exception {
                        if (pos == 1) {
                            return MatchScheduleList.createForType(currentSportType).getGoingList();
                        } else if (pos == 2) {
                            return MatchScheduleList.createForType(currentSportType).getUncomingList();
                        } else if (pos == 3) {
                            List<MultiItemEntity> combinedResult = new ArrayList<>();

                            // The pos 3 load reports through a callback, so the latch turns it
                            // into a wait of at most three seconds. On timeout, whatever has been
                            // collected so far is returned, possibly nothing.
                            java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);

                            MatchScheduleList.createForType(currentSportType).loadUncomingAndFinished(new SportsDataRepository.ResultCallback<List<MultiItemEntity>>() {
                                @Override
                                public void onSuccess(List<MultiItemEntity> result) {
                                    if (result != null && !result.isEmpty()) {
                                        // The callback may run on another thread, so its adds and
                                        // the final copy share the list's lock. Results that
                                        // arrive after the copy are not returned.
                                        synchronized (combinedResult) {
                                            combinedResult.addAll(result);
                                        }
                                    }
                                    latch.countDown();
                                }

                                @Override
                                public void onError(Exception e) {
                                    latch.countDown();
                                }
                            });

                            try {
                                latch.await(3, java.util.concurrent.TimeUnit.SECONDS);
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag and returns the partial result
                                // instead of failing the stream.
                                Thread.currentThread().interrupt();
                            }

                            synchronized (combinedResult) {
                                return new ArrayList<>(combinedResult);
                            }
                        }
                        return new ArrayList<>();
                    }
                })
                .observeOn(MainScheduler.getScheduler())
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<List<MultiItemEntity>>() {
                    @Override
                    public void accept(List<MultiItemEntity> scoreListItems) throws Exception {
                        // Observers always receive a list, empty when the load found nothing.
                        if (scoreListItems == null || scoreListItems.isEmpty()) {
                            scoreListItems = new ArrayList<>();
                        }
                        matchCacheDataResult.setData(scoreListItems);
                    }
                });
    }

    /**
     * 比赛列表数据
     */
    public void getMatchDataList(Map<String, Object> maps, RefreshType refreshType, int refreshTypeId) {
        // A null map is replaced by a new one, but a given map is changed in place. The same map
        // object then goes to every request below, so later calls find userId and isFormated
        // already set.
        if (maps == null) {
            maps = new HashMap<>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid().longValue() > 0) {
            maps.put("userId", ApiClient.getUid());
        }
        maps.put("isFormated", 1);

        Observable<MatchScheduleTodayResponse> objectObservable;
        // refreshTypeId 0 with sport type 1 or 2 uses the recoup URL, and every other case uses
        // the regular status query. Both responses pass through the same
        // MatchScheduleTodayFunction on the IO scheduler.
        if (refreshTypeId == 0 && (getSportType(maps) == 1 || getSportType(maps) == 2)) {
            objectObservable = matchHttpApi.getApi(RxHttp.newPut(ApiClient.getBaseUrl() + MatchApi.recoupQueryAllByStatusUrl)).addAll(maps).asResponse(String.class).subscribeOn(IoScheduler.getScheduler()).map(new MatchScheduleTodayFunction(false, getSportType(maps)));
        } else {
            objectObservable = matchHttpApi.getApi(RxHttp.newPut(ApiClient.getBaseUrl() + MatchApi.queryAllByStatusUrl)).addAll(maps).asResponse(String.class).subscribeOn(IoScheduler.getScheduler()).map(new MatchScheduleTodayFunction(false, getSportType(maps)));
        }

        // These two run as independent requests whose subscribers only record a throttle time.
        // Neither is part of the merged stream below.
        getMatchDataListStaticInfo(maps, refreshType);
        getMatchDataListExtends(maps, refreshType);

        // Period and odds failures become empty responses, so they cannot end the merged stream.
        // Only a failure of the schedule request reaches the error handler, which reports it on
        // matchDataListResult.
        onScopeStart(Observable.merge(
                objectObservable,
                getPeriodObservable(maps).onErrorResumeNext(Observable.just(MatchListPeriodAndStatsFunction.emptyPeriodAndStatsResponse())),
                getOdsObservable(maps).onErrorResumeNext(Observable.just(MatchListOdsFunction.emptyOdsResponse()))
        ).subscribe(new ScoreListConsumer(maps.toString(), matchDataListResult, matchDataListOdsResult, refreshType), (ErrorConsumer) throwable -> {
            matchDataListResult.setError(throwable.getErrorCode(), throwable.getErrorMsg(), refreshType);
        }));

        if (getSportType(maps) == 1) getMatchDataListEvents(maps, refreshType);
    }

    public void getMatchDataListExtends(Map<String, Object> map, RefreshType refreshType) {
        if (map == null) {
            map = new HashMap<>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid().longValue() > 0) {
            map.put("userId", ApiClient.getUid());
        }
        map.put("isFormated", 1);

        int sportTypeInternal = getSportType(map);
        // Timer refreshes are skipped when the last successful load for this sport type was under
        // three minutes ago. Example: a stored time 120000 ms before now gives 120000 < 180000, so
        // nothing is requested. A stored value of 0 or less means no success yet, and the load
        // goes ahead.
        if (refreshType == RefreshType.TIMER_LOADING) {
            long cacheId = MatchExtendsCache.getCachedId(sportTypeInternal);
            // 3分钟内不重复
            long second = System.currentTimeMillis() - cacheId;
            if (second < 3 * 60 * 1000 && cacheId > 0) {
                return;
            }
        }

        onScopeStart(getExtendsObservable(map)
                .observeOn(MainScheduler.getScheduler())
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<MatchListExtendsResponse>() {
                    @Override
                    public void accept(MatchListExtendsResponse matchListExtendsResponse) throws Exception {
                        if (matchListExtendsResponse != null) {
                            HashMap<Integer, MatchExtendsEntity> list = matchListExtendsResponse.dataList;
                            if (list != null && list.size() > 0) {
                                // Only a non-empty result records the time, so after an empty or
                                // null response the next timer tick tries again.
                                MatchExtendsCache.putCachedId(sportTypeInternal, System.currentTimeMillis());
                                return;
                            }
                        }
                    }
                }, new ErrorConsumer() {
                    // Errors are dropped and the stored time stays as it was, so the next timer
                    // refresh retries.
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                    }
                }));
    }

    /**
     * 比赛列表赔率
     */
    public void getMatchDataListOds(Map<String, Object> map, final RefreshType refreshType) {
        if (map == null) {
            map = new HashMap<>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid().longValue() > 0) {
            map.put("userId", ApiClient.getUid());
        }
        map.put("isFormated", 1);
        // Odds results and errors go to matchDataListOdsResult with the caller's refresh type,
        // outside the merged schedule stream.
        onScopeStart(getOdsObservable(map)
                .observeOn(MainScheduler.getScheduler())
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<MatchListOdsResponse>() {
                    @Override
                    public void accept(MatchListOdsResponse bean) {
                        matchDataListOdsResult.setData(bean, refreshType);
                    }
                }, (ErrorConsumer) throwable -> {
                    matchDataListOdsResult.setError(throwable.getErrorCode(), throwable.getErrorMsg(), refreshType);
                }));
    }

    public void getMatchDataListPeriod(Map<String, Object> map, final RefreshType refreshType) {
        if (map == null) {
            map = new HashMap<>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid().longValue() > 0) {
            map.put("userId", ApiClient.getUid());
        }
        map.put("isFormated", 1);
        onScopeStart(getPeriodObservable(map)
                .observeOn(MainScheduler.getScheduler())
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<MatchListPeriodAndStatsResponse>() {
                    @Override
                    public void accept(MatchListPeriodAndStatsResponse bean) {
                        // Period and stats go to matchDataListAssistResult, not to the merged
                        // consumer that getMatchDataList uses.
                        matchDataListAssistResult.setData(bean, refreshType);
                    }
                }, (ErrorConsumer) throwable -> {
                    matchDataListAssistResult.setError(throwable.getErrorCode(), throwable.getErrorMsg(), refreshType);
                }));
    }

    public void getMatchDataListStaticInfo(Map<String, Object> map, RefreshType refreshType) {
        if (map == null) {
            map = new HashMap<>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid().longValue() > 0) {
            map.put("userId", ApiClient.getUid());
        }
        map.put("isFormated", 1);

        int sportTypeInternal = getSportType(map);
        // Uses the same three-minute timer check as getMatchDataListExtends, but keyed on the time
        // MatchStaticInfoCache stores for this sport type.
        if (refreshType == RefreshType.TIMER_LOADING) {
            long cacheId = MatchStaticInfoCache.getCachedId(sportTypeInternal);
            // 3分钟内不重复
            long second = System.currentTimeMillis() - cacheId;
            if (second < 3 * 60 * 1000 && cacheId > 0) {
                return;
            }
        }

        onScopeStart(getStaticInfoObservable(map)
                .observeOn(MainScheduler.getScheduler())
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<MatchListStaticInfoResponse>() {
                    @Override
                    public void accept(MatchListStaticInfoResponse matchListStaticInfoResponse) throws Exception {
                        if (matchListStaticInfoResponse != null) {
                            HashMap<Integer, MatchStaticInfoEntity> list = matchListStaticInfoResponse.dataList;
                            if (list != null && list.size() > 0) {
                                // The success time is recorded only for a non-empty result, and
                                // errors and empty results leave it unchanged.
                                MatchStaticInfoCache.cacheId(sportTypeInternal, System.currentTimeMillis());
                                return;
                            }
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                    }
                }));
    }

    /**
     * Routes an already loaded schedule result to matchDataListResult, either as data or as an
     * error with its code and message. data itself must not be null.
     */
    public void handlerMatchResponse(PreloaderResult<MatchScheduleTodayResponse> data, RefreshType refreshType) {
        if (data.isSucceed()) {
            matchDataListResult.setData(data.getData(), refreshType);
        } else {
            matchDataListResult.setError(data.getCode(), data.getMsg(), refreshType);
        }
    }

}

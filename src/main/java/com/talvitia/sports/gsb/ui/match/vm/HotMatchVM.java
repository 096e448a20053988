/*
 * Loads the hot-match list across all sports for the current date. loadHotData builds one
 * parameter map and starts static-info and extension refreshes whose only effect here is to update
 * per-sport timestamps. It then merges the main hot-match request with period/stats and odds
 * requests into one stream, which HotMatchObserver handles. The period and odds requests fall back
 * to empty responses on error, so neither can end the merged stream. Both refresh helpers skip
 * timer calls made within three minutes of the last non-empty response for the sport id, tracked
 * in MatchExtendsCache and MatchStaticInfoCache.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.data.cache.MatchExtendsCache;
import app.data.cache.MatchStaticInfoCache;
import app.config.ApiClient;
import app.config.ErrorConsumer;
import app.log.Logger;
import app.rx.MainScheduler;
import request.RequestFactory;
import app.config2.AppConfig;

import app.rx.IoScheduler;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.api.MatchLibCache;
import com.talvitia.sports.baselib.entity.MatchLib;
import com.talvitia.sports.baselib.utils.DateUtils2;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.baselib.data.response.HotMatchResponse;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;
import com.talvitia.sports.gsb.ui.score.bean.MatchListExtendsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListStaticInfoResponse;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotMatchVM extends BaseScoreVM {

    /**
     * loadHotData writes errors here directly; successful results go through HotMatchObserver,
     * which is given this view model.
     */
    public LiveDataWrap<List<HotMatchScoreBean>> hotMatchDataResult = new LiveDataWrap<>();

    public HotMatchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Overwrites sportType in the map with mSportId; the response only refreshes the throttle
     * timestamp, errors are dropped and nothing is published.
     */
    public void getMatchDataListExtends(Map<String, Object> params, RefreshType type, int mSportId) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid() > 0) {
            params.put("userId", ApiClient.getUid());
        }
        params.put("isFormated", 1);
        params.put("sportType", mSportId);
        if (type == RefreshType.TIMER_LOADING) {
            long cachedTime = MatchExtendsCache.getCachedId(mSportId);
            long stamp = System.currentTimeMillis();
            if (stamp - cachedTime < 180000 && cachedTime > 0) {
                return;
            }
        }
        Observable<MatchListExtendsResponse> observable = getExtendsObservable(params);
        onScopeStart(
                observable.observeOn(MainScheduler.getScheduler())
                        .subscribe(response -> {
                            if (response != null) {
                                if (response.dataList != null && response.dataList.size() > 0) {
                                    MatchExtendsCache.putCachedId(mSportId, System.currentTimeMillis());
                                }
                            }
                        }, (ErrorConsumer) throwable -> {
                        })
        );
    }


    /**
     * Mirrors getMatchDataListExtends for static info, using getStaticInfoObservable for the
     * request and MatchStaticInfoCache for the three-minute window.
     */
    public void getMatchDataListStaticInfo(Map<String, Object> params, RefreshType type, int mSportId) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (ApiClient.getUid() != null && ApiClient.getUid() > 0) {
            params.put("userId", ApiClient.getUid());
        }
        params.put("isFormated", 1);
        params.put("sportType", mSportId);
        if (type == RefreshType.TIMER_LOADING) {
            long cachedTime = MatchStaticInfoCache.getCachedId(mSportId);
            long stamp = System.currentTimeMillis();
            if (stamp - cachedTime < 180000 && cachedTime > 0) {
                return;
            }
        }
        Observable<MatchListStaticInfoResponse> observable = getStaticInfoObservable(params);
        onScopeStart(
                observable.observeOn(MainScheduler.getScheduler())
                        .subscribe(response -> {
                            if (response != null) {
                                if (response.dataList != null && response.dataList.size() > 0) {
                                    MatchStaticInfoCache.cacheId(mSportId, System.currentTimeMillis());
                                }
                            }
                        }, (ErrorConsumer) throwable -> {

                        })
        );
    }

    /**
     * Logged-in users are identified by loadUserId and others by device id, both sent under the
     * userId key.
     */
    public void loadHotData(MatchLib filter, RefreshType type) {
        Map<String, Object> params = new HashMap<>();
        if (UserSession.isLoggedIn()) {
            params.put("userId", ApiClient.loadUserId());
        } else {
            params.put("userId", ApiClient.getDeviceId());
        }
        params.put("date", DateUtils2.currentDate());
        params.put("sportType", String.valueOf(-1));
        params.put("bookId", String.valueOf(AppConfig.config.getBookId()));
        params.put("sortType", getSortType());
        // A tournament id of 0 means no filter: tournamentId is sent empty and leagueIds comes
        // from MatchLibCache; otherwise both carry that id, so id 17 sends tournamentId "17" and
        // leagueIds ["17"].
        String tournamentIdsLimit2 = filter.getTournamentId() == 0 ? "" : String.valueOf(filter.getTournamentId());
        params.put("tournamentId", tournamentIdsLimit2);
        if (!tournamentIdsLimit2.equals("")) {
            String[] tournamentIds = {tournamentIdsLimit2};
            params.put("leagueIds", tournamentIds);
        }
        params.put("isFormated", 1);
        params.put("status", "");
        params.put("isComplete", 1);
        if (filter.getTournamentId() == 0) {
            params.put("leagueIds", MatchLibCache.getTournamentIdStrings());
        }
        // Both calls change params in place before the main request reads it: sportType becomes
        // the integer -1 in place of the string "-1", and userId becomes the numeric uid when it
        // is positive.
        getMatchDataListStaticInfo(params, type, -1);
        getMatchDataListExtends(params, type, -1);
        // The time query value is the current time in milliseconds minus one second, which makes
        // each request URL differ.
        String url = ApiClient.getBaseUrl() + MatchApi.queryAllByStatusUrl + "?time=" + (System.currentTimeMillis() - 1000L);
        Observable<HotMatchResponse> hotMatchObservable =
                matchHttpApi.getApi(RequestFactory.newPut(url)).addParams(params).asArray(String.class)
                        .subscribeOn(IoScheduler.get())
                        .map(new HotMatchParser());
        Logger.debug("hot--> reqeust start");
        onScopeStart(
                Observable
                        .merge(
                                hotMatchObservable,
                                getPeriodObservable(params)
                                        .onErrorResumeNext(Observable.just(MatchListPeriodAndStatsFunction.emptyPeriodAndStatsResponse())),
                                getOdsObservable(params)
                                        .onErrorResumeNext(Observable.just(MatchListOdsFunction.emptyOdsResponse()))
                        )
                        .observeOn(MainScheduler.getScheduler())
                        .as(RxLife.asOnMain(this))
                        .subscribe(new HotMatchObserver(params.toString(), this, type),
                                (ErrorConsumer) throwable -> {
                                    // In this method the end log line is written only on the error
                                    // path.
                                    Logger.debug("hot--> reqeust end");
                                    hotMatchDataResult.setError(throwable.getErrorCode(), throwable.getErrorMsg(), type);
                                })
        );
    }

    /**
     * Maps the config flag to the sort codes sent to the server: 1 when isPrimarySortType is true,
     * otherwise 2.
     */
    public int getSortType() {
        return AppConfig.config.isPrimarySortType() ? 1 : 2;
    }

}

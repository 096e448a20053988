/*
 * Base view model for score lists. It builds Rx pipelines that send a PUT to a match-list
 * endpoint, read the reply as a list of strings, and map that list into a typed response.
 * getMatchDataListEvents is the only method here that subscribes: it completes the params, moves
 * delivery to the main scheduler and pushes either the result or the error into
 * matchEventListResult, tagged with the caller's refreshType. The other factories return cold
 * observables for subclasses to subscribe to. The small getters read sportType, date and status
 * out of a params map and fall back to defaults.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.rx.IoScheduler;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.gsb.ui.score.bean.MatchEventListResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListExtendsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListOdsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListPeriodAndStatsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListStaticInfoResponse;

import app.config.ApiClient;
import app.config.ErrorConsumer;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import app.rx.MainScheduler;

import http.HttpRequest;

public abstract class BaseScoreVM extends BaseViewModel {

    /**
     * Every request built below is first passed through this api's getApi before params are added.
     */
    protected MatchApi matchHttpApi = new MatchApi();


    public LiveDataWrap<MatchListPeriodAndStatsResponse> matchDataListAssistResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchListOdsResponse> matchDataListOdsResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchListStaticInfoResponse> matchDataListStaticInfoResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchListExtendsResponse> matchDataListExtendsResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchEventListResponse> matchEventListResult = new LiveDataWrap<>();

    public BaseScoreVM(@NonNull Application application) {
        super(application);
    }


    /**
     * A null params becomes a fresh map; otherwise the caller's own map is modified, since userId
     * and isFormated are put into it.
     */
    public void getMatchDataListEvents(Map<String, Object> params, RefreshType refreshType) {
        if (params == null) {
            params = new HashMap<>();
        }

        // userId is added only for a positive uid, so a null uid or a uid of 0 sends no userId key
        // at all.
        if (ApiClient.getUid() != null && ApiClient.getUid() > 0) {
            params.put("userId", ApiClient.getUid());
        }

        params.put("isFormated", 1);
        Observable<MatchEventListResponse> observable = getMatchEventsObservable(params);
        // The subscription is handed to onScopeStart; the request starts on IoScheduler (set in
        // getMatchEventsObservable) and both callbacks run on the main scheduler.
        onScopeStart(observable
                .observeOn(MainScheduler.getScheduler())
                .subscribe(result -> {
                    if (result != null && result.dataList != null) {
                        if (result.dataList != null) {
                            int s = result.dataList.size();
                        }
                    }
                    // refreshType is passed through unchanged, so observers get the same value the
                    // caller supplied, on both success and error.
                    matchEventListResult.setData(result, refreshType);
                }, (ErrorConsumer) th -> {
                    // The ErrorConsumer cast lets the lambda receive an error object that exposes
                    // getErrorCode and getErrorMsg.
                    matchEventListResult.setError(th.getErrorCode(), th.getErrorMsg(), refreshType);
                }));
    }

    /**
     * Nothing is sent until the returned observable is subscribed; the request then runs on
     * IoScheduler, and MatchEventListFunction turns the string list into the response.
     */
    protected Observable<MatchEventListResponse> getMatchEventsObservable(Map<String, Object> params) {
        HttpRequest rxHttp = matchHttpApi.getApi(HttpRequest.newPut(ApiClient.getBaseUrl() + MatchApi.followEventsUrl));
        Observable<MatchEventListResponse> observable = rxHttp.addParams(params)
                .asList(String.class)
                .subscribeOn(IoScheduler.get())
                .map(new MatchEventListFunction());
        return observable;
    }

    /**
     * Same pipeline as getMatchEventsObservable, but for the period endpoint, mapped by
     * MatchListPeriodAndStatsFunction.
     */
    protected Observable<MatchListPeriodAndStatsResponse> getPeriodObservable(Map<String, Object> params) {
        HttpRequest rxHttp = matchHttpApi.getApi(HttpRequest.newPut(ApiClient.getBaseUrl() + MatchApi.matchListPeriodUrl));
        Observable<MatchListPeriodAndStatsResponse> observable = rxHttp.addParams(params)
                .asList(String.class)
                .subscribeOn(IoScheduler.get())
                .map(new MatchListPeriodAndStatsFunction());
        return observable;
    }

    /**
     * Same pipeline, for the odds endpoint, mapped by MatchListOdsFunction.
     */
    protected Observable<MatchListOdsResponse> getOdsObservable(Map<String, Object> params) {
        HttpRequest rxHttp = matchHttpApi.getApi(HttpRequest.newPut(ApiClient.getBaseUrl() + MatchApi.matchListOUrl));
        Observable<MatchListOdsResponse> observable = rxHttp.addParams(params)
                .asList(String.class)
                .subscribeOn(IoScheduler.get())
                .map(new MatchListOdsFunction());
        return observable;
    }

    /**
     * Same pipeline, for the info endpoint, mapped by MatchListStaticInfoFunction.
     */
    protected Observable<MatchListStaticInfoResponse> getStaticInfoObservable(Map<String, Object> params) {
        HttpRequest rxHttp = matchHttpApi.getApi(HttpRequest.newPut(ApiClient.getBaseUrl() + MatchApi.matchListInfoUrl));
        Observable<MatchListStaticInfoResponse> observable = rxHttp.addParams(params)
                .asList(String.class)
                .subscribeOn(IoScheduler.get())
                .map(new MatchListStaticInfoFunction());
        return observable;
    }

    /**
     * Same pipeline, for the extends endpoint, mapped by MatchListExtendsFunction.
     */
    protected Observable<MatchListExtendsResponse> getExtendsObservable(Map<String, Object> params) {
        HttpRequest rxHttp = matchHttpApi.getApi(HttpRequest.newPut(ApiClient.getBaseUrl() + MatchApi.matchListExtendsUrl));
        Observable<MatchListExtendsResponse> observable = rxHttp.addParams(params)
                .asList(String.class)
                .subscribeOn(IoScheduler.get())
                .map(new MatchListExtendsFunction());
        return observable;
    }


    /**
     * Returns 1 when the key is absent. It also returns 1 after printing the stack trace when the
     * value is not an Integer (for example the String "5" fails the cast) or when params is null.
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
     * Returns "" when the key is absent, when the value is not a String (for example an Integer
     * fails the cast), or when params is null.
     */
    protected String getDate(Map<String, Object> params) {
        String date = "";
        try {
            if (params.get("date") != null) {
                date = (String) params.get("date");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same fallbacks as getDate: any missing key, non-String value or null map gives "".
     */
    protected String getStatus(Map<String, Object> params) {
        String status = "";
        try {
            if (params.get("status") != null) {
                status = (String) params.get("status");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }
}

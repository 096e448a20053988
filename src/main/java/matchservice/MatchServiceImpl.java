/*
 * Provides match data through a MatchService registered with ARouter, and every request goes
 * through the one MatchApi held in api. The three preload methods block their caller and turn the
 * first emitted value, or any failure, into a PreloaderResult. The three request methods do not
 * wait for their result. Each one sends a PUT with the query built from the default filter config,
 * converts the string list on the IO scheduler with its own Function, and hands the result to a
 * handler on the main scheduler. The ods and extends handlers share MatchExtendsCache id 1 and
 * stamp it with the current time whenever their map is non-empty.
 */
package matchservice;

import android.content.Context;

import io.reactivex.functions.Function;
import app.rx.IoScheduler;
import app.rx.MainScheduler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.baselib.entity.MatchExtendsEntity;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.score.bean.MatchListExtendsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListOdsResponse;
import com.talvitia.sports.gsb.ui.score.bean.MatchListStaticInfoResponse;
import com.talvitia.sports.gsb.ui.match.vm.MatchListExtendsFunction;
import com.talvitia.sports.gsb.ui.match.vm.MatchListOdsFunction;
import com.talvitia.sports.gsb.ui.match.vm.MatchListStaticInfoFunction;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleTodayFunction;
import com.talvitia.sports.gsb.ui.match.vm.MatchScheduleUtils;
import com.talvitia.sports.gsb5.entity.PreloaderResult;

import net.ApiConfig;
import app.config.ErrorInfo;
import app.config.ErrorConsumer;

import app.data.cache.MatchExtendsCache;
import http.HttpRequests;

import java.util.HashMap;
import java.util.Map;

import service.MatchService;

/**
 * ARouter registers the class under this path, so callers look it up by the path string; changing
 * it breaks every lookup that uses the old one.
 */
@Route(path = "/MATCH/match_service")
public class MatchServiceImpl implements MatchService {

    /**
     * One MatchApi per service instance, shared by every request method below.
     */
    MatchApi api = new MatchApi();

    @Override
    public void init(Context context) {

    }

    /**
     * Blocks the calling thread until the first item arrives, so call it off the main thread. The
     * error result is returned if the request fails or the stream completes without emitting.
     */
    @Override
    public PreloaderResult preloadMatchItem(int id) {
        // The return type is the raw PreloaderResult, so callers lose the MatchItemBean type
        // argument and must cast the data they read from it.
        return api.fetchMatchItem(id).map(new Function<MatchItemBean, PreloaderResult<MatchItemBean>>() {
            @Override
            public PreloaderResult<MatchItemBean> apply(MatchItemBean bean) {
                return PreloaderResult.buildSucceedObj(bean);
            }
        }).onErrorReturnItem(PreloaderResult.buildErrorObj()).blockingFirst(PreloaderResult.buildErrorObj());
    }

    @Override
    public void requestMatchOds() {
        // All three list requests build this map from the same default filter config, so ods,
        // static info and extends are queried with identical parameters.
        Map map = MatchScheduleUtils.buildQueryParams(MatchScheduleUtils.getDefaultFilterConfig());
        // subscribeOn puts the request and the MatchListOdsFunction conversion on the IO
        // scheduler, while observeOn moves only the two callbacks to the main scheduler. The
        // ErrorConsumer cast gives the error lambda a target type whose method receives an
        // ErrorInfo, which is what onOdsError takes.
        api.getApi(HttpRequests
                .newPut(ApiConfig.getBaseUrl() + MatchApi.matchListOUrl))
                .addParams(map)
                .asList(String.class)
                .subscribeOn(IoScheduler
                        .getScheduler())
                .map(new MatchListOdsFunction()).
                        observeOn(MainScheduler
                                .getScheduler()).
                        subscribe(odsResponse -> reportOdsLoaded(odsResponse),
                                (ErrorConsumer) odsError -> onOdsError(odsError));
    }

    /**
     * A null response, or a null or empty dataList, leaves the cache as it was; otherwise id 1
     * gets the current time, e.g. a map of 12 odds entries received at time T stores T.
     * reportExtendsLoaded writes the same id, so the latest non-empty response of either kind
     * wins.
     */
    private static void reportOdsLoaded(MatchListOdsResponse watchOdsResponse) throws Exception {
        if (watchOdsResponse != null) {
            HashMap<Integer, MatchOdsBean> dataList = watchOdsResponse.dataList;
            if (dataList != null && dataList.size() > 0) {
                MatchExtendsCache.putCachedId(1, System.currentTimeMillis());
            }
        }
    }


    private static void onOdsError(ErrorInfo e) throws Exception {

    }


    @Override
    public void requestMatchStaticInfo() {

        Map map = MatchScheduleUtils.buildQueryParams(MatchScheduleUtils.getDefaultFilterConfig());
        // Same chain as requestMatchOds but against matchListInfoUrl, converted by
        // MatchListStaticInfoFunction and delivered to onStaticInfoLoaded on the main scheduler.
        api.
                getApi(
                        HttpRequests
                                .newPut(
                                        ApiConfig
                                                .getBaseUrl() + MatchApi.matchListInfoUrl)).
                addParams(map)

                .
                        asList(
                                String.class)
                .
                        subscribeOn(
                                IoScheduler
                                        .getScheduler()).
                        map(
                                new MatchListStaticInfoFunction())
                .
                        observeOn(
                                MainScheduler
                                        .getScheduler())
                .
                        subscribe(
                                staticInfoResponse -> onStaticInfoLoaded(staticInfoResponse),
                                (ErrorConsumer) staticInfoError -> onStaticInfoError(staticInfoError));


    }

    private static void onStaticInfoLoaded(MatchListStaticInfoResponse staticInfoResponse) throws Exception {

    }

    private static void onStaticInfoError(ErrorInfo staticInfoError) throws Exception {

    }

    @Override
    public void requestMatchExtends() {

        Map map = MatchScheduleUtils.buildQueryParams(MatchScheduleUtils.getDefaultFilterConfig());
        // Same chain again for matchListExtendsUrl; MatchListExtendsFunction produces the response
        // whose dataList reportExtendsLoaded checks.
        api.
                getApi(
                        HttpRequests
                                .newPut(
                                        ApiConfig
                                                .getBaseUrl() + MatchApi.matchListExtendsUrl)).
                addParams(map)

                .
                        asList(
                                String.class)
                .
                        subscribeOn(
                                IoScheduler
                                        .getScheduler()).
                        map(
                                new MatchListExtendsFunction())
                .
                        observeOn(
                                MainScheduler
                                        .getScheduler())
                .
                        subscribe(
                                extendsResponse -> reportExtendsLoaded(extendsResponse),
                                (ErrorConsumer) extendsError -> onExtendsError(extendsError));


    }

    /**
     * Mirrors reportOdsLoaded: only a non-empty dataList of extends entities refreshes the time
     * stored under id 1.
     */
    private static void reportExtendsLoaded(MatchListExtendsResponse extendsResponse) throws Exception {
        if (extendsResponse != null) {
            HashMap<Integer, MatchExtendsEntity> dataList = extendsResponse.dataList;
            if (dataList != null && dataList.size() > 0) {
                MatchExtendsCache.putCachedId(1, System.currentTimeMillis());
            }
        }
    }

    private static void onExtendsError(ErrorInfo extendsError) throws Exception {

    }

    /**
     * The URL is only tipsUrl formatted with the timestamp; the base URL is not prepended as in
     * the other requests. Only the first emitted Integer is kept, and the call blocks the caller
     * like preloadMatchItem; a failed request gives the error result.
     */
    @Override
    public PreloaderResult preloadTips(final long timestamp) {
        // String.format throws IllegalFormatConversionException if the placeholder in tipsUrl
        // cannot take a long. Unlike preloadScheduleToday there is no subscribeOn, so the
        // subscription is made on the blocked calling thread.
        return api
                .getApi(HttpRequests.newGet(String.format(MatchApi.tipsUrl, timestamp)))
                .asArray(Integer.class)
                .map(new Function<Integer, PreloaderResult<Integer>>() {

                    @Override
                    public PreloaderResult<Integer> apply(Integer integer) {
                        return PreloaderResult.buildSucceedObj(integer);
                    }

                }).onErrorReturnItem(PreloaderResult.buildErrorObj()).blockingFirst(PreloaderResult.buildErrorObj());
    }

    @Override
    public PreloaderResult preloadScheduleToday() {
        // No observeOn here: blockingFirst hands the result straight back to the calling thread,
        // the error result when the request fails.
        Map map = MatchScheduleUtils.buildQueryParams(MatchScheduleUtils.getDefaultFilterConfig());
        // subscribeOn runs the PUT and both maps on the IO scheduler while blockingFirst waits.
        // MatchScheduleTodayFunction, built with true and 1, turns the string array into a
        // MatchScheduleTodayResponse, and the second map wraps that as a success result; a failure
        // at any step becomes the error result.
        return api
                .getApi(HttpRequests.newPut(ApiConfig.getBaseUrl() + MatchApi.queryAllByStatusUrl))
                .addParams(map)
                .asArray(String.class)
                .subscribeOn(IoScheduler.getScheduler())
                .map(new MatchScheduleTodayFunction(true, 1))
                .map(new Function<MatchScheduleTodayResponse, PreloaderResult>() {
                    @Override
                    public PreloaderResult apply(MatchScheduleTodayResponse response) {
                        return PreloaderResult.buildSucceedObj(response);
                    }
                })
                .onErrorReturnItem(PreloaderResult.buildErrorObj())
                .blockingFirst(PreloaderResult.buildErrorObj());
    }

}

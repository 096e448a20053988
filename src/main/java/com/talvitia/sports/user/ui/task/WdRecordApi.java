/*
 * Holds integral-service endpoint URLs and sends the wallet record request used by the withdrawal
 * list. requestRecords adds the caller's parameters, parses the response as WdrawalListBean and
 * runs the call on the IO scheduler. It then delivers success or failure to the ResultCallback on
 * the Android main thread.
 */
package com.talvitia.sports.user.ui.task;

import io.reactivex.schedulers.Schedulers;

import callback.ResultCallback;

import app.config.AppConstants;
import app.config.ApiClient;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;

import com.talvitia.sports.common.data.bean.ResponseListBean;
import com.talvitia.sports.user.data.WdrawalListBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import yf.g_2;

public class WdRecordApi extends ApiClient {
    /**
     * The task list, gain record and record URLs share this prefix built from
     * AppConstants.BASE_URL. The wallet record URL is built from BASE_URL on its own.
     */
    private static final String baseUrl = AppConstants.BASE_URL + "-integral/app/integral";

    // 任务中心界面
    public static final String taskListUrl = baseUrl + "/v1/taskcenter/list/new";
    public static final String gainRecordUrl = baseUrl + "/gain/record";
    public static final String recordUrl = baseUrl + "/record";
    public static final String walletRecordUrl = AppConstants.BASE_URL +"-integral/cash/wallet/v1/record";


    /**
     * Returns a new map on each call, keyed by the task list, gain record and record URLs, with a
     * display label for each.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> apiMap = new HashMap<>();
        apiMap.put(taskListUrl, "任务中心界面接口");
        apiMap.put(gainRecordUrl, "积分来源记录");
        apiMap.put(recordUrl, "记录");
        return apiMap;
    }

    // 以rx方式请求钱包记录
    public Disposable requestRecords(Map<String, String> map, ResultCallback<ResponseListBean<WdrawalListBean.WdItemBean>> callback) {
        return getApi(g_2.t(walletRecordUrl))
                .addAll(map)
                .asResponse(WdrawalListBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> notifySuccess(callback, data), (ErrorConsumer) e -> notifyFailure(callback, e));
    }

    private static void notifySuccess(ResultCallback callback, WdrawalListBean result) throws Exception {
        callback.onSuccess(result);
    }

    private static void notifyFailure(ResultCallback callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }
}

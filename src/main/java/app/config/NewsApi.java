/*
 * Wraps three news/support endpoints (app time lookup, news share and integral viewing), each
 * built on getApi and forwarding either its result or the error code and message to a
 * caller-supplied ResultCallback. Share and integral requests carry the user id in a JSON
 * x-user-header, and sharing also puts it in the URL path. getApiMap names only the app-time and
 * integral paths.
 */
package app.config;

import response.ApiResponse;

import callback.ResultCallback;

import java.util.HashMap;

import app.constants.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import app.http2.RxHttp;

/**
 * 资讯
 */
public class NewsApi extends ApiClient {

    private static final String appTimeUrl = AppConstants.SERVICE_PREFIX + "-support/app/time";

    //积分查看
    public final static String integralLookUrl = AppConstants.SERVICE_PREFIX + "-news/integral/app/look";

    //资讯分享
    private static final String shareAddUrl = AppConstants.SERVICE_PREFIX + "-news/share/add";

    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(appTimeUrl, Constants.APP_TIME_API_NAME);
        map.put(integralLookUrl, Constants.INTEGRAL_LOOK_API_NAME);
        return map;
    }

    /**
     * The version code is sent twice, in the query string as time and again through addParam; the
     * body is parsed as a raw ApiResponse and passed on untouched.
     */
    public Disposable requestAppTime(int versionCode, ResultCallback<ApiResponse<String>> resultCallback) {
        return getApi(RxHttp.newPost(ApiClient.getBaseUrl() + appTimeUrl + "?time=" + versionCode))
                .addParam("time", versionCode)
                .asClass(ApiResponse.class)
                .subscribe(stringApiResponse -> onTimeSuccess(resultCallback, stringApiResponse),
                        (ErrorConsumer) errorInfo -> onTimeError(resultCallback, errorInfo));
    }

    public Disposable addShare(String id, String cid, ResultCallback<String> resultCallback) {
        // The header value becomes {"uid":...}; if building the JSON throws, the header is sent as
        // an empty string.
        String userId = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", ApiClient.loadUserId());
            userId = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The path is shareAddUrl/userId/id/cid, e.g. user 7, id 12 and cid 3 give
        // .../share/add/7/12/3.
        return getApi(RxHttp.newPost(ApiClient.getBaseUrl() + shareAddUrl + "/" + ApiClient.loadUserId() + "/" + id + "/" + cid))
                .addHeader("x-user-header", userId)
                .asClass(String.class)
                .subscribe(response -> resultCallback.onSuccess(response),
                        (ErrorConsumer) errorInfo -> onShareError(resultCallback, errorInfo));
    }

    /**
     * id, cipher and timestamp go out unchecked as the query params newsId, ciphertext and
     * timestamp; the success body is handed to the callback as a string.
     */
    public Disposable lookIntegral(String id, String cipher, String timestamp, ResultCallback<String> resultCallback) {
        String userId = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", ApiClient.loadUserId());
            userId = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(RxHttp.newGet(ApiClient.getBaseUrl() + integralLookUrl))
                .addHeader("x-user-header", userId)
                .addParam("newsId", id)
                .addParam("ciphertext", cipher)
                .addParam("timestamp", timestamp)
                .asClass(String.class)
                .subscribe(response -> resultCallback.onSuccess(response),
                        (ErrorConsumer) errorInfo -> onLookError(resultCallback, errorInfo));
    }

    /**
     * The error handlers only relay code and message, so the callback decides how a failure is
     * reported.
     */
    private static void onShareError(ResultCallback<String> resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onLookError(ResultCallback<String> resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onTimeSuccess(ResultCallback<ApiResponse<String>> resultCallback, ApiResponse<String> response) throws Exception {
        resultCallback.onSuccess(response);
    }

    private static void onTimeError(ResultCallback<ApiResponse<String>> resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

}

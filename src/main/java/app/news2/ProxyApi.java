/*
 * Sends two HTTP requests and forwards each outcome to a ResultCallback. On success the callback
 * gets the parsed value, and on failure it gets the error code and message. The auth lookup runs
 * on the IO scheduler and delivers on the main scheduler, and it returns nothing to dispose. The
 * price request is built through getApi and returns its Disposable to the caller.
 */
package app.news2;

import app.rx.IoScheduler;

import com.talvitia.sports.common.data.bean.UserAuth;

import app.config.ApiClient;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;

import callback.ResultCallback;

import app.rx.MainScheduler;

import io.reactivex.disposables.Disposable;

import http.HttpRequest;

import app.http.ObjectParser;

import app.route.MatchApiPaths;

public class ProxyApi extends ApiClient {
    public static void fetchUserAuth(String deviceId, final ResultCallback<UserAuth> resultCallback) {
        // Sends a GET to the base URL plus "/api/improxy/connection", with the device id as a
        // query parameter, and parses the response into a UserAuth.
        HttpRequest.newGet(getBaseUrl() + "/api/improxy/connection").addParam("deviceId", deviceId).execute(new ObjectParser<UserAuth>() {
        }).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(
                userAuth -> onUserAuthSuccess(resultCallback, userAuth),
                (ErrorConsumer) errorInfo -> onUserAuthError(resultCallback, errorInfo));
    }

    public Disposable fetchDmPrice(int i, int i2, final ResultCallback<Boolean> resultCallback) {
        // The price is multiplied by 100 before it is sent, so an argument of 5 goes out as 500.
        return getApi(HttpRequest.newGet(ApiClient.getBaseUrl() + MatchApiPaths.buyRedPath)).addParam("dmType", i).addParam("price", i2 * 100).asArray(Boolean.class).subscribe(
                bool -> onDmPriceSuccess(resultCallback, bool),
                (ErrorConsumer) errorInfo -> onDmPriceError(resultCallback, errorInfo));
    }

    private static void onUserAuthSuccess(ResultCallback resultCallback, UserAuth userAuth) throws Exception {
        resultCallback.onSuccess(userAuth);
    }

    private static void onUserAuthError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onDmPriceSuccess(ResultCallback resultCallback, Boolean bool) throws Exception {
        resultCallback.onSuccess(bool);
    }

    private static void onDmPriceError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}

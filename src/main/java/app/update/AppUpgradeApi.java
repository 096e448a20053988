/*
 * Calls the support service for upgrade checks, the H5 download link and skin info, and downloads
 * files with progress. Each RxJava result becomes HttpCallback or DownloadCallback calls on the
 * main thread. An upgrade check first queries the upgrade endpoint; any error there starts a
 * second attempt that fetches a Base64-encoded JSON file named by channel and environment. Only
 * that fallback reports failure to the callback. Both paths reduce the reply to one VersionInfo2
 * through the same status rules and isNewerVersion. checkUpgrade, fetchString and fetchSkinInfo
 * bind their subscriptions to the callback's owner through RxLife when one is set.
 */
package app.update;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.rxjava.rxlife.RxLife;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;
import app.constants.Constants;
import app.log.Logger;
import app.secure.WordCache;

import download.DownloadProgress;

import callback.DownloadCallback;
import http.HttpCallback;

import java.util.HashMap;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import yf.g_2;

public class AppUpgradeApi extends ApiClient {

    /**
     * checkUpgrade puts ApiClient.getUpdateUrl() in front of this path at request time and adds
     * channel, type=1 and version as query parameters.
     */
    public static final String upgradeUrl = AppConstants.supportBaseUrl + "-support/v1/app/check/upgrade"; // ?version=&channel=&type=
    public static final String h5DownUrl = AppConstants.supportBaseUrl + "-support/get/h5/down/url";
    public static final String sqUpgradeUrl = AppConstants.supportBaseUrl + "-support/v1/sq/app/check/upgrade";
    public static final String skinInfoUrl = AppConstants.supportBaseUrl + "-support/v1/skin/info";
    public static final String skinInfoV2Url = AppConstants.supportBaseUrl + "-support/v2/skin/info";

    /**
     * This is checkUpgrade's error path. errorInfo is not used: the request falls back to
     * requestUpgradeCheck, and the callback learns only the fallback's outcome.
     */
    private void retryCheck(String channel, String version, HttpCallback<VersionInfo2> callback, ErrorInfo errorInfo) throws Exception {
        requestUpgradeCheck(channel, version, callback);
    }

    @SuppressLint("CheckResult")
    private void requestUpgradeCheck(String channel, String version, HttpCallback<VersionInfo2> callback) {
        String jsonDomain = "";
        // The file name is android_<channel>_<env>.json, so channel "abc" on beta gives
        // android_abc_beta.json. Dev, test and beta read it from a fixed host, while release and
        // unflagged builds prefix the WordCache base.
        if (EnvUtils.isDev()) {
            String fileName = "android_" + channel + "_dev.json";
            jsonDomain = "https://pic-bucket-a.example/check/" + fileName;
        } else if (EnvUtils.isTest()) {
            String fileName = "android_" + channel + "_test.json";
            jsonDomain = "https://pic-bucket-a.example/check/" + fileName;
        } else if (EnvUtils.isBeta()) {
            String fileName = "android_" + channel + "_beta.json";
            jsonDomain = "https://pic-bucket-a.example/check/" + fileName;
        } else {
            String fileName = "android_" + channel + "_prod.json";
            jsonDomain = WordCache.lookup("sQ") + fileName;
        }
        // This request is not bound to any lifecycle owner. It runs on the io scheduler and
        // delivers on the main thread.
        g_2.t(jsonDomain)
            .asString()
            .map(new Function<String, VersionInfo2>() {
                @Override
                public VersionInfo2 apply(String json) throws Exception {
                    Logger.warnTagged4("onSuccess", json);
                    VersionInfo2 result = new VersionInfo2();
                    try {
                        // The body is Base64 text decoded with the platform default charset. Any
                        // decode or parse error is caught below, so an empty VersionInfo2 is still
                        // delivered as success.
                        String decodeJson = new String(Base64.decode(json, Base64.DEFAULT));
                        UpgradeResponse response = new Gson().fromJson(decodeJson, UpgradeResponse.class);
                        // Only latest is read here; unlike checkUpgrade, there is no info block to
                        // check.
                        if (response != null && response.getLatest() != null) {
                            VersionInfo2 latest = response.getLatest();
                            String latestVersion = latest.getVersion(); // 服务器版本号
                            if (isNewerVersion(version, latestVersion)) {
                                String latestStatus = latest.getStatus();
                                // The server status is remapped: latest "available" becomes result
                                // status "obsolete", and "deprecated" becomes "available".
                                // "obsolete", empty or other statuses leave the result empty. For
                                // example, local 1.0 with latest 1.1 "deprecated" gives status
                                // "available", with path, msg and version copied.
                                if (!TextUtils.isEmpty(latestStatus) && !latestStatus.equals("obsolete")) {
                                    if (latestStatus.equals("available")) {
                                        result.setStatus("obsolete");
                                        result.setPath(latest.getPath());
                                        result.setMsg(latest.getMsg());
                                        result.setVersion(latest.getVersion());
                                        result.setChannel(channel);
                                    } else {
                                        if (latestStatus.equals("deprecated")) {
                                            result.setStatus("available");
                                            result.setPath(latest.getPath());
                                            result.setMsg(latest.getMsg());
                                            result.setVersion(latest.getVersion());
                                            result.setChannel(channel);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return result;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<VersionInfo2>() {
                @Override
                public void accept(VersionInfo2 result) throws Exception {
                    deliverUpgradeInfo(callback, result);
                }
            }, (ErrorConsumer) errorInfo -> deliverUpgradeFailure(callback, errorInfo));
    }

    /**
     * Compares dot-separated numeric parts from left to right, padding the local version with
     * zeros when it is shorter. For example, 1.2 vs 1.2.3 becomes 1.2.0 vs 1.2.3 and returns true
     * at the third part. Local parts beyond the server's length are ignored, so 1.2.1 vs 1.2
     * returns false. Empty input, equal strings, or any part that fails to parse (read as -1)
     * return false.
     */
    public static boolean isNewerVersion(String localVersion, String serverVersion) {
        try {
            if (TextUtils.isEmpty(localVersion) || TextUtils.isEmpty(serverVersion)) {
                return false;
            }

            if (localVersion.equals(serverVersion)) {
                return false;
            }

            // split takes a regex, so the dot must be escaped.
            String[] localArray = localVersion.split("\\.");
            String[] serverArray = serverVersion.split("\\.");

            if (localArray.length < serverArray.length) {
                String[] temp = new String[serverArray.length];
                for (int i = 0; i < serverArray.length; i++) {
                    if (i < localArray.length) {
                        temp[i] = localArray[i];
                    } else {
                        // 位数不全补零
                        temp[i] = "0";
                    }
                }
                localArray = temp;
            }

            // The first differing part decides the result. Equal parts continue the loop, and if
            // every part matches the method returns false.
            for (int i = 0; i < serverArray.length; i++) {
                int localI = ParseUtils.parseIntOrDefault(localArray[i], -1);
                int serverI = ParseUtils.parseIntOrDefault(serverArray[i], -1);
                if (localI < 0 || serverI < 0) {
                    return false;
                }
                if (serverI < localI) {
                    return false;
                }
                if (serverI > localI) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds a new map on each call from endpoint URL to a readable description. It covers only
     * the upgrade endpoint and the v1 skin endpoint.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put(upgradeUrl, "app更新检查");
        data.put(skinInfoUrl, "查询APP皮肤信息");
        return data;
    }

    @SuppressLint("CheckResult")
    public void checkUpgrade(String channel, String version, final HttpCallback<VersionInfo2> callback) {
        Observable<VersionInfo2> observable = getApi(g_2.t(ApiClient.getUpdateUrl() + upgradeUrl))
            .a("channel", channel)
            .a("type", 1)
            .a("version", version)
            .asResponse(UpgradeResponse.class)
            .map(new Function<UpgradeResponse, VersionInfo2>() {

                @Override
                public VersionInfo2 apply(UpgradeResponse response) {
                    // The result starts empty. Each early return leaves status unset, which
                    // callers receive as an empty string from getStatus.
                    VersionInfo2 result = new VersionInfo2();
                    if (response == null) {
                        return result;
                    } else {
                        try {
                            VersionInfo2 info = response.getInfo();
                            VersionInfo2 latest = response.getLatest();
                            // officialUrl is copied before the info check, so it reaches the
                            // callback even when info or its status is missing.
                            result.setOfficialUrl(response.getOfficialUrl());
                            if (info == null) {
                                return result;
                            }
                            String infoStatus = info.getStatus();
                            if (TextUtils.isEmpty(infoStatus)) {
                                return result;
                            }

                            // An obsolete installed version gives "obsolete_stop". This becomes
                            // "obsolete" when latest has a non-empty status other than "obsolete".
                            // latest's path, msg and version are copied in both cases.
                            if (infoStatus.equals("obsolete")) {
                                result.setStatus("obsolete_stop");

                                if (latest != null) {
                                    String latestStatus = latest.getStatus();
                                    if (!TextUtils.isEmpty(latestStatus)) {
                                        if (!latestStatus.equals("obsolete")) {
                                            result.setStatus("obsolete");
                                        }
                                    }
                                }

                                result.setPath(latest.getPath());
                                result.setMsg(latest.getMsg());
                                result.setVersion(latest.getVersion());
                                result.setChannel(channel);
                            } else {
                                // Otherwise the same rules as the file fallback apply: act only if
                                // latest is newer, then map "available" to "obsolete" and
                                // "deprecated" to "available".
                                String latestVersion = latest.getVersion();

                                if (isNewerVersion(version, latestVersion)) {
                                    String latestStatus = latest.getStatus();
                                    if (!TextUtils.isEmpty(latestStatus) && !latestStatus.equals("obsolete")) {
                                        if (latestStatus.equals("available")) {
                                            result.setStatus("obsolete");
                                            result.setPath(latest.getPath());
                                            result.setMsg(latest.getMsg());
                                            result.setVersion(latest.getVersion());
                                            result.setChannel(channel);
                                        } else {
                                            if (latestStatus.equals("deprecated")) {
                                                result.setStatus("available");
                                                result.setPath(latest.getPath());
                                                result.setMsg(latest.getMsg());
                                                result.setVersion(latest.getVersion());
                                                result.setChannel(channel);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return result;
                    }
                }
            })
            .observeOn(AndroidSchedulers.mainThread());
        Consumer<VersionInfo2> resultConsumer = new Consumer<VersionInfo2>() {
                @Override
                public void accept(VersionInfo2 result) throws Exception {
                    deliverUpgrade(callback, result);
                }
            };
        // Declared as ErrorConsumer so that RxJava's Throwable is wrapped into ErrorInfo before
        // retryCheck runs.
        ErrorConsumer errorConsumer = new ErrorConsumer() {
                @Override
                public void onError(ErrorInfo errorInfo) throws Exception {
                    retryCheck(channel, version, callback, errorInfo);
                }
            };
        // With an owner, RxLife ties the subscription to it so it is disposed along with the
        // owner. Without one, the subscription runs until the request ends.
        if (callback.getOwner() != null) {
            observable.as(RxLife.as(callback.getOwner())).subscribe(resultConsumer, errorConsumer);
        } else {
            observable.subscribe(resultConsumer, errorConsumer);
        }
    }

    private static void deliverUpgrade(HttpCallback callback, VersionInfo2 result) throws Exception {
        callback.onSuccess(result);
    }

    private static void deliverUpgradeInfo(HttpCallback callback, VersionInfo2 result) throws Exception {
        callback.onSuccess(result);
    }

    private static void deliverUpgradeFailure(HttpCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Every progress event reaches onProgress. Only a finished event passes the filter, and its
     * getResult() value goes to onSuccess. The returned Disposable lets the caller cancel the
     * download.
     */
    public Disposable fetchString(String downloadUrl, String savePath, final DownloadCallback<String> callback) {
        Observable<String> observable = g_2.t(downloadUrl)
            .asDownloadDefault(savePath)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new Consumer<DownloadProgress<String>>() {
                @Override
                public void accept(DownloadProgress<String> progress) throws Exception {
                    deliverResponse(callback, progress);
                }
            })
            .filter(DownloadProgress::isFinished)
            .map(new Function<DownloadProgress<String>, String>() {
                @Override
                public String apply(DownloadProgress<String> progress) throws Exception {
                    return progress.getResult();
                }
            });
        Consumer<String> bodyConsumer = new Consumer<String>() {
                @Override
                public void accept(String body) throws Exception {
                    deliverString(callback, body);
                }
            };
        Consumer<Throwable> failureConsumer = new Consumer<Throwable>() {

                @Override
                public void accept(Throwable throwable) throws Exception {
                    deliverStringFailure(callback, throwable);
                }
            };
        if (callback.getOwner() != null) {
            return observable.as(RxLife.as(callback.getOwner())).subscribe(bodyConsumer, failureConsumer);
        }
        return observable.subscribe(bodyConsumer, failureConsumer);
    }

    private static void deliverString(DownloadCallback callback, String body) throws Exception {
        callback.onSuccess(body);
    }

    private static void deliverStringFailure(DownloadCallback callback, Throwable throwable) throws Exception {
        // The throwable is dropped, and the callback gets code -1 with
        // Constants.requestFailedText.
        callback.onFailed(-1, Constants.requestFailedText);
    }

    private static void deliverResponse(DownloadCallback callback, DownloadProgress<String> progress) throws Exception {
        callback.onProgress(progress);
    }

    public Disposable fetchH5DownUrl(HttpCallback<String> callback) {
        // Uses getBaseUrl rather than getUpdateUrl. RxLife.asOnMain ties the request to the
        // callback's owner and delivers on the main thread.
        return getApi(g_2.t(ApiClient.getBaseUrl() + h5DownUrl))
            .asResponse(String.class)
            .as(RxLife.asOnMain(callback.getOwner()))
            .subscribe(new Consumer<String>() {

                @Override
                public void accept(String result) throws Exception {
                    callback.onSuccess(result);
                }
            }, (ErrorConsumer) e -> deliverH5Failure(callback, e));
    }

    private static void deliverH5Failure(HttpCallback<String> callback, ErrorInfo e) throws Exception {
        callback.onFailed(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * 查询APP皮肤信息
     */
    public void fetchSkinInfo(HttpCallback<String> callback) {
        // Requests the v2 skin endpoint. Errors go to ignoreError, so the callback hears nothing
        // on failure.
        Observable<String> observable = getApi(g_2.t(ApiClient.getUpdateUrl() + skinInfoV2Url)).asResponse(String.class).observeOn(AndroidSchedulers.mainThread());
        Consumer<String> skinConsumer = new Consumer<String>() {

            @Override
            public void accept(String result) throws Exception {
                deliverSkinInfo(callback, result);
            }
        };
        if (callback.getOwner() != null) {
            observable.as(RxLife.as(callback.getOwner())).subscribe(skinConsumer, (ErrorConsumer) e -> ignoreError(e));
        } else {
            observable.subscribe(skinConsumer, (ErrorConsumer) e -> ignoreError(e));
        }
    }

    private static void deliverSkinInfo(HttpCallback<String> callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void ignoreError(ErrorInfo errorInfo) throws Exception {
        // 忽略错误
    }

}

/*
 * Builds authenticated HTTP requests for the app's backend and turns their responses into
 * callbacks or Rx streams. Requests pass through getApi, or the reduced set in getUpApi, which
 * reads authorization, channel, version, device and user headers from UserSession and AppUtils on
 * every call. The helpers build or take a URL, attach parameters, parse the body into a bean or
 * list and deliver results on the main thread. Hosts come from DomainManager, so a domain saved
 * there changes every later URL built here.
 */
package app.config;

import android.text.TextUtils;

import app.rx.IoScheduler;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.api.bean.NewLableBean;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.mission.ServiceConfigBean;
import com.talvitia.sports.mission.ServiceInfoBean;

import com.rxjava.rxlife.RxLife;

import callback.ApiCallback;
import http.HttpCallback;
import callback.ResultCallback;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.http2.RxHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    /**
     * 获取在线客服地址
     */
    public static final String USER_E_CHAT_URL = AppConstants.apiPrefix + "-support/get/echat/url";  //echat return

    /**
     * Path relative to getBaseUrl(), like the chat URL above; USER_E_CHAT_URL2 below instead
     * starts with a slash and carries no apiPrefix.
     */
    public static final String APP_GET_PAY_SWITH_INFO = AppConstants.apiPrefix + "-usercenter/get/user/recharge/open";

    /**
     * 获取使用新的echat url 信息
     */
    public static final String USER_E_CHAT_URL2 = "/live-product/anonymous/v1/get/channel/info";  //echat return

    /**
     * Cached device id; while it stays empty, getDeviceId asks AppUtils on every call.
     */
    private static String deviceId = "";//设备号

    private static String getAndroidId() {
        return AppUtils.getAndroidId();
    }

    public static String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) return deviceId;
        return AppUtils.getDeviceId32();
    }

    private static String getClientTag() {
        return "gsbty";
    }

    /**
     * Falls back to "F0" only when AppUtils.getChannel throws; a null or empty channel it returns
     * is passed through unchanged.
     */
    public static String getAppChannelValue() {
        String channel = "F0";
        try {
            channel = AppUtils.getChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * Same headers as getApi, as a plain map for callers that attach headers themselves; it is
     * rebuilt on each call, so a login or logout shows up immediately.
     */
    public static Map<String, String> getHeadMap() {
        Map<String, String> headMap = new HashMap<>();
        String token = UserSession.getToken();
        // Prefers the session token and only then the token on the saved UserInfo; with neither,
        // the fixed Basic authorization below is sent instead of a Bearer token.
        if (TextUtils.isEmpty(token)) {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                token = userInfo.getToken();
            }
        }
        if (token != null && !token.isEmpty()) {
            headMap.put("Authorization", "Bearer " + token);
        } else {
            headMap.put("Authorization", "Basic YXBwOmFwcA==");
        }
        headMap.put("channel", getAppChannelValue());
        headMap.put("channelApp", getAppChannelValue());
        headMap.put("version", AppUtils.getVersionName());
        headMap.put("client-type", "android");
        headMap.put("client-tag", getClientTag());
        long uid = UserSession.getUid2();
        // The uid goes out as a one-key JSON object, e.g. uid 1234 gives {"uid":1234}; a
        // logged-out uid of 0 still yields {"uid":0}, and only a put failure leaves the header
        // empty.
        JSONObject uidJson = new JSONObject();
        String uidStr = "";
        try {
            uidJson.put("uid", uid);
            uidStr = uidJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String androidId = getAndroidId();
        String deviceId = getDeviceId();
        headMap.put("androidId", TextUtils.isEmpty(androidId) ? "" : androidId);
        headMap.put("deviceId", TextUtils.isEmpty(deviceId) ? "" : deviceId);
        headMap.put("x-user-header", uidStr);
        return headMap;
    }

    /**
     * Adds the standard headers to the given request in place and returns the same object for
     * chaining; the token rule matches getHeadMap. addHeader appends, so calling this twice on one
     * request repeats headers, except channelApp, which setHeader replaces.
     */
    public <T extends RxHttp> T getApi(T rxHttp) {
        String token = UserSession.getToken();
        if (TextUtils.isEmpty(token)) {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                token = userInfo.getToken();
            }
        }
        if (token != null && !token.isEmpty()) {
            rxHttp.addHeader("Authorization", "Bearer " + token);
        } else {
            rxHttp.addHeader("Authorization", "Basic YXBwOmFwcA==");
        }
        rxHttp.addHeader("channel", getAppChannelValue());
        rxHttp.addHeader("version", AppUtils.getVersionName());
        rxHttp.addHeader("client-type", "android");
        rxHttp.addHeader("client-tag", getClientTag());
        String appChannelValue = getAppChannelValue();
        if (TextUtils.isEmpty(appChannelValue)) {
            appChannelValue = getAppChannelValue();
        }
        rxHttp.setHeader("channelApp", appChannelValue);
        long uid = UserSession.getUid2();
        JSONObject uidJson = new JSONObject();
        String uidStr = "";
        try {
            uidJson.put("uid", uid);
            uidStr = uidJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String androidId = getAndroidId();
        String deviceId = getDeviceId();
        rxHttp.addHeader("androidId", TextUtils.isEmpty(androidId) ? "" : androidId);
        rxHttp.addHeader("deviceId", TextUtils.isEmpty(deviceId) ? "" : deviceId);
        rxHttp.addHeader("x-user-header", uidStr);
        return rxHttp;
    }


    /**
     * Maps the session's uid 0 (no user) to null, so callers can test for a logged-in user with a
     * null check.
     */
    public static Long getUid() {
        Long uid = UserSession.getUid2();
        if (uid == 0) {
            uid = null;
        }
        return uid;
    }

    public static String getUidStr() {
        Long uid = UserSession.getUid2();
        if (uid == 0) {
            return "";
        }
        return String.valueOf(uid);
    }

    /**
     * Returns the uid as text for a logged-in user and the device id otherwise; e.g. a null uid
     * first becomes the string "null", then the null check swaps in getDeviceId().
     */
    public static String loadUserId() {
        Long uid = getUid();
        String userId = String.valueOf(uid);
        if (uid == null || uid <= 0) {
            userId = getDeviceId();
        }
        return userId;
    }

    public static String getUidJson() {
        long uid = UserSession.getUid2();
        JSONObject uidJson = new JSONObject();
        try {
            uidJson.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return uidJson.toString();
    }

    /**
     * Replaces every {query} placeholder in url; e.g. fillQuery("/match/{id}", "id", 7) gives
     * "/match/7", and a null value inserts the text "null".
     */
    public String fillQuery(String url, String query, Integer value) {
        return url.replace("{" + query + "}", String.valueOf(value));
    }

    public String fillQuery(String url, String query, Long value) {
        return url.replace("{" + query + "}", String.valueOf(value));
    }

    /**
     * String.replace throws NullPointerException for a null replacement, so value must be non-null
     * here.
     */
    public String fillQuery(String url, String query, String value) {
        return url.replace("{" + query + "}", value);
    }

    /**
     * Builds a GET, or a POST with a JSON body, against getBaseUrl()+url, parses the body into
     * clazz, runs on IoScheduler and emits on the main thread. Nothing is sent until the caller
     * subscribes, and the caller owns the Disposable.
     */
    public <T> Observable<T> queryEntity(boolean isget, Map<String, Object> params, String url, Class<T> clazz) {
        RxHttp rxHttp;
        if (isget) {
            rxHttp = RxHttp.newGet(getBaseUrl() + url);
        } else {
            rxHttp = RxHttp.newPostJson(getBaseUrl() + url);
        }
        Observable<T> ob = getApi(rxHttp)
                .addAll(params)
                .asObject(clazz)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(AndroidSchedulers.mainThread());//在主线程处理
        return ob;
    }

    /**
     * List counterpart of queryEntity: same URL, method and thread rules, but the body is parsed
     * with asList into a List of clazz.
     */
    public <T> Observable<List<T>> queryEntityList(boolean isget, Map<String, Object> params, String url, Class<T> clazz) {
        RxHttp rxHttp;
        if (isget) {
            rxHttp = RxHttp.newGet(getBaseUrl() + url);
        } else {
            rxHttp = RxHttp.newPostJson(getBaseUrl() + url);
        }
        Observable<List<T>> ob = getApi(rxHttp)
                .addAll(params)
                .asList(clazz)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(AndroidSchedulers.mainThread());//在主线程处理
        return ob;
    }

    /**
     * Takes a complete URL, with no base URL prepended, and sends postData as GET parameters; null
     * postData becomes an empty map. RxLife binds the subscription to the callback's lifecycle and
     * delivers on the main thread; failures reach onFailed with the error's code and message.
     */
    public <T> Disposable getRequest(String url, Map<String, String> postData, Class<T> clazz, ApiCallback<T> resultCallback) {
        Map<String, String> params = postData;
        if (null == postData) {
            params = new HashMap<String, String>();
        }
        RxHttp rxHttp = RxHttp.newGet(url);
        Observable<T> ob = getApi(rxHttp)
                .addAll(params)
                .asObject(clazz);
        Disposable disposable = ob
                .as(RxLife.asOnMain(resultCallback.getLifecycle()))
                .subscribe(res -> resultCallback.onSuccess(res),
                        (ErrorConsumer) errorInfo -> resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));

        return disposable;
    }

    public <T> Disposable getRequest(String url, Map<String, String> postData, Class<T> clazz, HttpCallback<T> resultCallback) {
        Map<String, String> params = postData;
        if (null == postData) {
            params = new HashMap<String, String>();
        }
        RxHttp rxHttp = RxHttp.newGet(url);
        Observable<T> ob = getApi(rxHttp)
                .addAll(params)
                .asObject(clazz);
        Disposable disposable = ob
                .as(RxLife.asOnMain(resultCallback.getLifecycle()))
                .subscribe(res -> resultCallback.onSuccess(res),
                        (ErrorConsumer) errorInfo -> resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));

        return disposable;
    }

    /**
     * GET that parses a JSON list; URL, null-parameter and lifecycle handling match getRequest.
     */
    public <T> Disposable getRequestList(String url, Map<String, String> postData, Class<T> clazz, ApiCallback<List<T>> resultCallback) {
        Map<String, String> params = postData;
        if (null == postData) {
            params = new HashMap<String, String>();
        }
        RxHttp rxHttp = RxHttp.newGet(url);
        Observable<List<T>> ob = getApi(rxHttp)
                .addAll(params)
                .asList(clazz);
        Disposable disposable = ob
                .as(RxLife.asOnMain(resultCallback.getLifecycle()))
                .subscribe(res -> resultCallback.onSuccess(res),
                        (ErrorConsumer) errorInfo -> resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));

        return disposable;
    }

    /**
     * getApi for the generated request class: the same headers, and the same object back.
     */
    public yf.g_2 getApi(yf.g_2 rxHttp) {
        // The cast needs the argument to extend RxHttp at run time, otherwise it throws
        // ClassCastException; headers land on the same object that is returned.
        getApi((RxHttp) rxHttp);
        return rxHttp;
    }

    public yf.g_2 getUpApi(yf.g_2 rxHttp) {
        getUpApi((RxHttp) rxHttp);
        return rxHttp;
    }

    /**
     * Reduced header set: Bearer authorization only when a session token exists, with no UserInfo
     * fallback and no Basic value, and no client-tag or x-user-header. Device and Android ids are
     * sent as returned, without getApi's empty-string substitution.
     */
    public RxHttp getUpApi(RxHttp rxHttp) {
        String token = UserSession.getToken();
        if (token != null && !token.isEmpty()) {
            rxHttp.addHeader("Authorization", "Bearer " + token);
        }
        rxHttp.addHeader("deviceId", getDeviceId());
        rxHttp.addHeader("androidId", getAndroidId());
        rxHttp.addHeader("channel", getAppChannelValue());
        String appChannel = "";
        if (TextUtils.isEmpty(appChannel)) {
            appChannel = getAppChannelValue();
        }
        rxHttp.addHeader("channelApp", appChannel);
        rxHttp.addHeader("version", AppUtils.getVersionName());
        rxHttp.addHeader("client-type", "android");
        return rxHttp;
    }

    public Disposable getEchatUrl(final HttpCallback<ServiceInfoBean> resultCallback) {
        RxHttp rxHttp = getApi(RxHttp.newGet(ApiClient.getBaseUrl() + USER_E_CHAT_URL));
        Observable<ServiceInfoBean> ob = rxHttp
                .asObject(ServiceInfoBean.class);
        return ob.as(RxLife.asOnMain(resultCallback.getLifecycle()))
                .subscribe(res -> resultCallback.onSuccess(res),
                        (ErrorConsumer) errorInfo -> resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * No lifecycle binding here; schedulers are set explicitly, so the caller must dispose the
     * returned Disposable to cancel the request.
     */
    public Disposable getEchatUrl(final ResultCallback<ServiceInfoBean> resultCallback) {
        RxHttp rxHttp = getApi(RxHttp.newGet(ApiClient.getBaseUrl() + USER_E_CHAT_URL));
        Observable<ServiceInfoBean> ob = rxHttp
                .asObject(ServiceInfoBean.class)
                .subscribeOn(IoScheduler.getScheduler())
                .observeOn(AndroidSchedulers.mainThread());//在主线程处理
        return ob.subscribe(res -> resultCallback.onSuccess(res),
                (ErrorConsumer) errorInfo -> resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /****************************** 使用新的echat url 信息 start ****************************************/

    public Disposable getEchatUrl2(final HttpCallback<ServiceConfigBean> resultCallback) {
        // POST with no parameters; the path starts with '/' and goes straight after getBaseUrl()
        // without apiPrefix, and the body is read as a raw string and unwrapped by hand.
        RxHttp rxHttp = getApi(RxHttp.newPost(getBaseUrl() + USER_E_CHAT_URL2));
        return rxHttp.asString().as(RxLife.asOnMain(resultCallback.getLifecycle())).subscribe(res -> {
            // Parsed before the try: a body that is not JSON throws out of the success lambda, and
            // RxJava routes that to the error consumer.
            JSONObject jsonObject = new JSONObject(res);
            try {
                // Only the "data" object is mapped to ServiceConfigBean; a missing or non-object
                // data field lands in the catch.
                ServiceConfigBean obj = JsonUtils2.jsonToObject(jsonObject.getJSONObject("data").toString(), ServiceConfigBean.class);
                resultCallback.onSuccess(obj);
            } catch (Exception e) {
                // Reports code -1 with the server's "msg" text; if msg is absent, getString throws
                // and that also reaches the error consumer.
                resultCallback.onFailed(-1, jsonObject.getString("msg"));
            }

        }, (ErrorConsumer) errorInfo -> resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));


    }

    /**
     * Same unwrapping as the HttpCallback version, but with explicit schedulers instead of a
     * lifecycle binding.
     */
    public Disposable getEchatUrl2(final ResultCallback<ServiceConfigBean> resultCallback) {
        RxHttp rxHttp = getApi(RxHttp.newPost(getBaseUrl() + USER_E_CHAT_URL2));

        return rxHttp.asString().subscribeOn(IoScheduler.getScheduler())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
                    JSONObject jsonObject = new JSONObject(res);
                    try {
                        ServiceConfigBean obj = JsonUtils2.jsonToObject(jsonObject.getJSONObject("data").toString(), ServiceConfigBean.class);
                        resultCallback.onSuccess(obj);
                    } catch (Exception e) {
                        resultCallback.onFailed(-1, jsonObject.getString("msg"));
                    }

                }, (ErrorConsumer) errorInfo -> resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /****************************** 使用新的echat url 信息 end ****************************************/

    public void getNewLableList(final ResultCallback<List<NewLableBean>> resultCallback) {
        // No subscribeOn or observeOn, so callbacks run on whatever thread RxHttp emits on, and
        // the Disposable from subscribe is not kept.
        RxHttp rxHttp = getApi(RxHttp.newGet(ApiClient.getBaseUrl() + AppConstants.apiPrefix + "-news/app/new/news/newLableList"));
        Observable<List<NewLableBean>> ob = rxHttp
                .asList(NewLableBean.class);
        ob.subscribe(res -> resultCallback.onSuccess(res),
                (ErrorConsumer) errorInfo -> resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));

    }

    public static String getH5url() {
        return DomainManager.getInstance().getH5url();
    }

    /**
     * Recomputed on each call from DomainManager, so it reflects the latest saved domain.
     */
    public static String getBaseUrl() {
        return DomainManager.getInstance().getBaseUrl();
    }

    public static String getLiveBaseUrl() {
        return DomainManager.getInstance().getLiveBaseUrl();
    }

    public static String getUpBaseUrl() {
        return DomainManager.getInstance().getUpBaseUrl();
    }

    public static String getShareAnchorRoomUrl() {
        return DomainManager.getInstance().getShareAnchorRoomUrl();
    }

    public static String getUpdateUrl() {
        return DomainManager.getInstance().getUpdateUrl();
    }

    public static String getLogUpUrl() {
        return DomainManager.getInstance().getLogUpUrl();
    }

    /**
     * Both domains are read from MMKV and default to an empty string when never stored.
     */
    public static String getCDNDomain() {
        return MmkvStore.getStringOrDefault("cdnDomain", "");
    }

    public static String getOSSDomain() {
        return MmkvStore.getStringOrDefault("ossDomain", "");
    }

}

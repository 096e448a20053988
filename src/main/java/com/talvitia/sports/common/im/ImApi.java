/*
 * Sends chat-related HTTP requests through the inherited getApi and passes each result to a
 * callback: sensitive-word checks of chat input, optionally with a length limit, and token or
 * accid requests. Each public method appends a path constant to ApiClient.getBaseUrl(), attaches
 * parameters, and parses the response as String or MsgCheckResult. It then subscribes with a
 * success lambda and an ErrorConsumer lambda, which call private static helpers that invoke
 * onSuccess or onFailed. The check methods branch on whether UserSession has a user: a logged-in
 * user goes to the filter path with content and ids, and anyone else goes to the visitor path.
 */
package com.talvitia.sports.common.im;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.common.im.entity.MsgCheckResult;
import com.talvitia.sports.common.manager.UserSession;
import com.rxjava.rxlife.RxLife;

import callback.ApiCallback;
import callback.ItemCallback2;

import java.util.HashMap;

import yf.g_2;
import io.reactivex.disposables.Disposable;

public class ImApi extends ApiClient{

    /**
     * Path constants are appended to the base URL when a request is made; getApiMap pairs eight of
     * them with descriptive labels.
     */
    private static final String ALL_ROOM_ID_URL = AppConstants.ROOM_API_PREFIX + "-support/rong/getAllRoomId";
    private static final String RONG_TOKEN_URL = AppConstants.API_PREFIX + "-usercenter/getRongCloud/token";
    private static final String REGISTER_JG_URL = AppConstants.API_PREFIX + "-usercenter/registerJg";
    private static final String NIM_ACCID_URL = AppConstants.API_PREFIX + "-usercenter/getNim/accid";
    private static final String JPUSH_REGISTRATION_URL = AppConstants.API_PREFIX + "-score/jpush/registration";
    private static final String CHAT_FILTER_URL = AppConstants.API_PREFIX + "-news/app/chat/commonFilter";
    private static final String VISITOR_CHAT_FILTER_URL = AppConstants.API_PREFIX + "-news/app/chat/visitor/commonFilter";
    private static final String CHAT_INSPECTION_URL = AppConstants.API_PREFIX + "-news/app/chat/inspection";

    private static final String MQTT_USER_AUTH_URL=AppConstants.API_PREFIX + "-support/im/message/userAuth";
    private static final String MQTT_SEND_MESSAGE_URL=AppConstants.API_PREFIX + "-support/im/message/sendMessage";

    private static final String GLOBAL_BANNED_URL=AppConstants.API_PREFIX + "-support/im/message/globalBanned";
    private static final String GLOBAL_UNBANNED_URL=AppConstants.API_PREFIX + "-support/im/message/globalUnBanned";
    private static final String GLOBAL_MUTED_URL=AppConstants.API_PREFIX + "-support/im/message/globalMuted";
    private static final String GLOBAL_UNMUTED_URL=AppConstants.API_PREFIX + "-support/im/message/globalUnMuted";
    private static final String GLOBAL_NOTIFY_URL=AppConstants.API_PREFIX + "-support/im/message/globalNotify";

    private static final String ROOM_NOTIFY_URL=AppConstants.API_PREFIX + "-support/im/message/roomNotify";
    private static final String ROOM_BANNED_URL=AppConstants.API_PREFIX + "-support/im/message/roomBanned";
    private static final String ROOM_UNBANNED_URL=AppConstants.API_PREFIX + "-support/im/message/roomUnBanned";
    private static final String ROOM_MUTED_URL=AppConstants.API_PREFIX + "-support/im/message/roomMuted";
    private static final String ROOM_UNMUTED_URL=AppConstants.API_PREFIX + "-support/im/message/roomUnMuted";

    /**
     * Builds a new map on each call, keyed by path alone without the base URL, so a caller may
     * change it without affecting later calls.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> apiMap = new HashMap<>();

        apiMap.put(RONG_TOKEN_URL, "获取融云Token");
        apiMap.put(REGISTER_JG_URL, "获取Token");
        apiMap.put(NIM_ACCID_URL, "获取云信Token");
        apiMap.put(CHAT_FILTER_URL, "聊天室敏感词检测");
        apiMap.put(CHAT_INSPECTION_URL, "检查敏感词");
        apiMap.put(JPUSH_REGISTRATION_URL, "上报推送ID");
        apiMap.put(MQTT_USER_AUTH_URL, "mqtt用户授权");
        apiMap.put(MQTT_SEND_MESSAGE_URL, "mqtt发送消息");
        return apiMap;
    }

    /**
     * 检查聊天输入文字是否包含敏感词
     */
    @Deprecated
    public void checkChatText(String inputMsg, ItemCallback2<String> callback, String enumItem) {
        // Only the logged-in branch attaches content, userId and enumItem; the visitor branch
        // attaches no parameters.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            String userId = userInfo.getUid().toString();
            // No lifecycle binding is applied here, so the subscription lasts until the request
            // completes, unlike in checkMsgLength.
            getApi(g_2.v(ApiClient.getBaseUrl() + CHAT_FILTER_URL))
                    .a("content", inputMsg)
                    .a("userId", userId)
                    .a("enumItem", enumItem)
                    .asResponse(String.class)
                    .subscribe(s -> onCheckSuccess(callback, s)
                            , (ErrorConsumer) error -> onCheckFailed(callback, error));
        } else {
            getApi(g_2.t(ApiClient.getBaseUrl() + VISITOR_CHAT_FILTER_URL))
                    .asResponse(String.class)
                    .subscribe(s -> onVisitorCheckSuccess(callback, s)
                            , (ErrorConsumer) error -> onVisitorCheckFailed(callback, error));
        }
    }

    /**
     * The four check helpers forward results unchanged: success passes the raw response string,
     * and failure passes the error code and message from ErrorInfo.
     */
    private static void onCheckSuccess(ItemCallback2 callback, String s) throws
            Exception {
        callback.onSuccess(s);
    }

    private static void onCheckFailed(ItemCallback2 callback, ErrorInfo error) throws
            Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onVisitorCheckSuccess(ItemCallback2 callback, String s) throws
            Exception {
        callback.onSuccess(s);
    }

    private static void onVisitorCheckFailed(ItemCallback2 callback, ErrorInfo error) throws
            Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * 检查聊天输入文字是否包含敏感词,同时校验长度
     */
    public void checkMsgLength(String inputMsg, int limitLength, ApiCallback<MsgCheckResult> callback, String enumItem) {
        // The logged-in branch needs both a user and a non-null uid; the uid is turned into text
        // by concatenation, and limitLength is sent as the length parameter.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            String userId = userInfo.getUid() + "";
            // RxLife.asOnMain ties the subscription to callback.getLifecycleOwner() and delivers
            // results on the main thread, so no callback runs after that owner is destroyed.
            getApi(g_2.v(ApiClient.getBaseUrl() + CHAT_FILTER_URL))
                    .a("content", inputMsg)
                    .a("length", limitLength)
                    .a("userId", userId)
                    .a("enumItem", enumItem)
                    .asResponse(MsgCheckResult.class)
                    .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                    .subscribe(s -> onLengthCheckSuccess(callback, s)
                            , (ErrorConsumer) error -> onLengthCheckFailed(callback, error));
        } else {
            // The visitor branch uses the same lifecycle binding but attaches no content, length
            // or ids.
            getApi(g_2.t(ApiClient.getBaseUrl() + VISITOR_CHAT_FILTER_URL))
                    .asResponse(MsgCheckResult.class)
                    .as(RxLife.asOnMain(callback.getLifecycleOwner()))
                    .subscribe(s -> onVisitorLengthCheckSuccess(callback, s)
                            , (ErrorConsumer) error -> onVisitorLengthCheckFailed(callback, error));
        }
    }

    /**
     * Each length-check helper forwards the parsed MsgCheckResult, or the error code and message,
     * without change.
     */
    private static void onLengthCheckSuccess(ApiCallback callback, MsgCheckResult s) throws
            Exception {
        callback.onSuccess(s);
    }

    private static void onLengthCheckFailed(ApiCallback callback, ErrorInfo error) throws
            Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void onVisitorLengthCheckSuccess(ApiCallback callback, MsgCheckResult s) throws
            Exception {
        callback.onSuccess(s);
    }

    private static void onVisitorLengthCheckFailed(ApiCallback callback, ErrorInfo error) throws
            Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Sends isLogin as given, with a fixed source of android. The Disposable is returned so the
     * caller can cancel, and disposing it stops both callbacks.
     */
    public Disposable requestNimAccid(String deviceId, int isLogin, ItemCallback2<String> callback) {
        return getApi(g_2.u(ApiClient.getBaseUrl() + NIM_ACCID_URL))
                .a("deviceId", deviceId)
                .a("isLogin", isLogin)
                .a("source", "android")
                .asResponse(String.class)
                .subscribe(s -> onNimAccidSuccess(callback, s)
                        , (ErrorConsumer) error -> onNimAccidFailed(callback, error));
    }

    private static void onNimAccidSuccess(ItemCallback2 callback, String s) throws Exception {
        callback.onSuccess(s);
    }

    private static void onNimAccidFailed(ItemCallback2 callback, ErrorInfo error) throws
            Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }


    /**
     * Follows the same pattern as requestNimAccid but sends userId instead of deviceId, to the
     * token path.
     */
    public Disposable requestRongToken(String userId, int isLogin, ItemCallback2<String> callback) {
        return getApi(g_2.u(ApiClient.getBaseUrl() + RONG_TOKEN_URL))
                .a("userId", userId)
                .a("isLogin", isLogin)
                .a("source", "android")
                .asResponse(String.class)
                .subscribe(s -> onRongTokenSuccess(callback, s)
                        , (ErrorConsumer) error -> onRongTokenFailed(callback, error));
    }

    private static void onRongTokenSuccess(ItemCallback2 callback, String s) throws Exception {
        callback.onSuccess(s);
    }

    private static void onRongTokenFailed(ItemCallback2 callback, ErrorInfo error) throws
            Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

}

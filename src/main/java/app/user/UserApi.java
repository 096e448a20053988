/*
 * Wraps the account, messaging, wallet, order and follow endpoints. Each public method builds one
 * RxHttp request from a base URL and a path field, adds parameters, parses the reply into a typed
 * bean and passes the result or error to a ResultCallback or HttpCallback. Path strings are loaded
 * from WordCache into static fields when the class initializes and again by reloadConstants, and
 * requests read them at call time. ResultCallback calls subscribe on the IO scheduler and deliver
 * on the main scheduler, while HttpCallback calls are bound to the callback's owner through
 * RxLife. Several login and registration calls clear the session token first and strip one leading
 * zero from phone numbers.
 */
package app.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talvitia.sports.base.user.bean.AttentionResult;
import com.talvitia.sports.baselib.data.ConfigData;
import com.talvitia.sports.baselib.data.UserAnchor;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.UserWealth;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb1.data.LoginParams;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.user.data.Amount;
import com.talvitia.sports.user.data.AttentionResponseData;
import com.talvitia.sports.user.data.CatalogListBean;
import com.talvitia.sports.gsb.data.FileDataBean;
import com.talvitia.sports.user.data.InviteBean;
import com.talvitia.sports.user.data.LiveDetailEntityV2;
import com.talvitia.sports.user.data.MessageInfo;
import com.talvitia.sports.user.data.OrderCloseEntity;
import com.talvitia.sports.user.data.OrderEntity;
import com.talvitia.sports.user.data.PurseData;
import com.talvitia.sports.user.data.RechargeEntity;
import com.talvitia.sports.user.data.RemittanceRecord;
import com.talvitia.sports.user.data.SendReportBean;
import com.talvitia.sports.user.data.ThirdLoginData;
import com.talvitia.sports.user.data.UserMessagerBean;
import com.talvitia.sports.user.data.UserNameAlterData;
import com.talvitia.sports.user.data.UserTk;
import com.talvitia.sports.user.data.VisitorRecord;
import com.talvitia.sports.user.data.WRDetail;
import com.talvitia.sports.user.data.WalFlowV1;
import com.talvitia.sports.user.data.WalTabList;
import com.talvitia.sports.user.data.WallRechargeData;
import com.talvitia.sports.user.data.WallSpendData;
import com.talvitia.sports.user.data.WdAccount;
import com.talvitia.sports.user.data.WdAccountReqBody;
import com.talvitia.sports.user.data.WdData;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;

import app.secure.WordCache;

import app.http2.RxHttp;

import app.log.Logger;

import app.rx.MainScheduler;

import app.rx.IoScheduler;

import http.HttpCallback;
import callback.ResultCallback;

import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class UserApi extends ApiClient {

    /**
     * Each path field is filled from the WordCache string table when the class initializes.
     * reloadConstants repeats the same key-to-field assignments, so a path added or rekeyed here
     * must be changed there too, or the two lists drift apart after a reload.
     */
    private static String attentionPath = WordCache.lookup("s3L");
    private static String bannerListPath = WordCache.lookup("s3M");
    private static String userInfoQueryPath = WordCache.lookup("s3R");
    private static String registerPath = WordCache.lookup("s3P");
    private static String setPasswordPath = WordCache.lookup("s4e");
    private static String userInfoFetchPath = WordCache.lookup("s4q");
    private static String tokenFetchPath = WordCache.lookup("s4f");
    private static String sendCodePath = WordCache.lookup("s3Z");
    private static String checkCodePath = WordCache.lookup("s4h");
    private static String forgotPasswordPath = WordCache.lookup("s4c");
    private static String loginPath = WordCache.lookup("s3O");
    private static String resetPasswordPath = WordCache.lookup("s4p");
    private static String loginByCodePath = WordCache.lookup("s4d");
    private static String registerStepTwoPath = WordCache.lookup("s3Q");
    /**
     * sendCodeAltPath and userFlowQueryPath both read key s4n, here and in reloadConstants, so
     * they hold the same path; queryUserFlow is the only caller of userFlowQueryPath.
     */
    private static String sendCodeAltPath = WordCache.lookup("s4n");
    private static String userWealthPath = WordCache.lookup("s4o");
    private static String anchorPath = WordCache.lookup("s5");
    private static String currentUserPath = WordCache.lookup("s4l");
    private static String userFlowQueryPath = WordCache.lookup("s4n");
    private static String checkMobilePath = WordCache.lookup("s4s");
    private static String catalogListPath = WordCache.lookup("s48");
    private static String reportPath = WordCache.lookup("s49");
    private static String messageListPath = WordCache.lookup("s4");
    private static String batchQueryPath = WordCache.lookup("s6");
    private static String messageCenterListPath = WordCache.lookup("s42");
    private static String deleteMessagePath = WordCache.lookup("s40");
    private static String messageTypePath = WordCache.lookup("s45");
    private static String messageReadPath = WordCache.lookup("s44");
    private static String unreadCheckPath = WordCache.lookup("s41");
    /**
     * announcementPath and liveDetailPath are appended to getLiveBaseUrl() by their callers rather
     * than to getBaseUrl().
     */
    private static String announcementPath = WordCache.lookup("sc");
    private static String liveDetailPath = WordCache.lookup("sb");
    private static String inviteInfoPath = WordCache.lookup("s4k");
    private static String visitorRecordPath = WordCache.lookup("s4g");
    private static String withdrawPath = WordCache.lookup("s4r");
    private static String remittanceRecordPath = WordCache.lookup("s4i");
    private static String accountBalancePath = WordCache.lookup("s3n");
    private static String rechargePath = WordCache.lookup("s3W");
    private static String walTabListPath = WordCache.lookup("s3X");
    private static String userStatusPath = WordCache.lookup("s4m");
    private static String orderQueryPath = WordCache.lookup("s3V");
    private static String orderClosePath = WordCache.lookup("s3T");
    private static String orderStatusResetPath = WordCache.lookup("s3U");
    private static String walletFlowPath = WordCache.lookup("s3p");
    private static String walletRechargePath = WordCache.lookup("s3Y");
    private static String flowDetailPath = WordCache.lookup("s3o");
    private static String reportEmulatorPath = WordCache.lookup("s46");
    private static String configListPath = WordCache.lookup("s47");
    private static String channelInfoPath = WordCache.lookup("s4b");
    /**
     * thirdLoginPath is used as a String.format template: thirdPartyLogin substitutes the
     * third-party type into it before the base URL is prefixed.
     */
    private static String thirdLoginPath = WordCache.lookup("s3S");
    private static String thirdBindPath = WordCache.lookup("s3N");
    private static String userTagsPath = WordCache.lookup("s4j");
    private static String accessRecordPath = WordCache.lookup("s4a");
    /**
     * This is the only public final path, so reloadConstants cannot refresh it and other classes
     * may read it directly; getPagedRecords requests it without prefixing a base URL.
     */
    public static final String pagedRecordPath = WordCache.lookup("s3K");
    /**
     * attentionStatusPath and attentionRemovePath are String.format templates filled with a uid
     * and requested as they stand, with no base URL prefixed.
     */
    private static String attentionStatusPath = WordCache.lookup("s3G");
    private static String attentionRemovePath = WordCache.lookup("s3H");
    private static String purseInfoPath = WordCache.lookup("s3u");
    private static String resetPasswordByCodePath = WordCache.lookup("s3x");
    private static String spareCodePath = WordCache.lookup("s3v");
    private static String withdrawConfirmPath = WordCache.lookup("s3t");
    private static String bankAccountListPath = WordCache.lookup("s3q");
    private static String bindBankPath = WordCache.lookup("s3s");
    private static String withdrawAccountPath = WordCache.lookup("s3w");
    private static String bankTypeListPath = WordCache.lookup("s3r");
    /**
     * personalInfoPath and userDetailPath share key s3I. getPersonalInfo and getAnchorInfo(String,
     * ...) put the base URL in front of it, while getUserDetail uses userDetailPath without one;
     * each appends the user id directly after the path.
     */
    private static String personalInfoPath = WordCache.lookup("s3I");
    private static String userDetailPath = WordCache.lookup("s3I");
    private static String messageNewPath = WordCache.lookup("s3C");
    private static String messageHistoryPath = WordCache.lookup("s3B");
    private static String unreadCountPath = WordCache.lookup("s3E");
    private static String paymentInfoPath = WordCache.lookup("s3F");
    private static String messageDetailPath = WordCache.lookup("s3D");
    private static String deviceInfoPath = WordCache.lookup("s43");
    private static String payStatusPath = WordCache.lookup("s3J");

    // Re-reads every non-final path from the string table.
    public static void reloadConstants() {
        // Maps built by getApiMap before this call keep the old keys, because the map is copied
        // from the fields at build time; requests made after the call pick up the new values since
        // every builder reads these fields when it runs.
        attentionPath = WordCache.lookup("s3L");
        bannerListPath = WordCache.lookup("s3M");
        userInfoQueryPath = WordCache.lookup("s3R");
        registerPath = WordCache.lookup("s3P");
        setPasswordPath = WordCache.lookup("s4e");
        userInfoFetchPath = WordCache.lookup("s4q");
        tokenFetchPath = WordCache.lookup("s4f");
        sendCodePath = WordCache.lookup("s3Z");
        checkCodePath = WordCache.lookup("s4h");
        forgotPasswordPath = WordCache.lookup("s4c");
        loginPath = WordCache.lookup("s3O");
        resetPasswordPath = WordCache.lookup("s4p");
        loginByCodePath = WordCache.lookup("s4d");
        registerStepTwoPath = WordCache.lookup("s3Q");
        sendCodeAltPath = WordCache.lookup("s4n");
        userWealthPath = WordCache.lookup("s4o");
        anchorPath = WordCache.lookup("s5");
        currentUserPath = WordCache.lookup("s4l");
        userFlowQueryPath = WordCache.lookup("s4n");
        checkMobilePath = WordCache.lookup("s4s");
        catalogListPath = WordCache.lookup("s48");
        reportPath = WordCache.lookup("s49");
        messageListPath = WordCache.lookup("s4");
        batchQueryPath = WordCache.lookup("s6");
        messageCenterListPath = WordCache.lookup("s42");
        deleteMessagePath = WordCache.lookup("s40");
        messageTypePath = WordCache.lookup("s45");
        messageReadPath = WordCache.lookup("s44");
        unreadCheckPath = WordCache.lookup("s41");
        announcementPath = WordCache.lookup("sc");
        liveDetailPath = WordCache.lookup("sb");
        inviteInfoPath = WordCache.lookup("s4k");
        visitorRecordPath = WordCache.lookup("s4g");
        withdrawPath = WordCache.lookup("s4r");
        remittanceRecordPath = WordCache.lookup("s4i");
        accountBalancePath = WordCache.lookup("s3n");
        rechargePath = WordCache.lookup("s3W");
        walTabListPath = WordCache.lookup("s3X");
        userStatusPath = WordCache.lookup("s4m");
        orderQueryPath = WordCache.lookup("s3V");
        orderClosePath = WordCache.lookup("s3T");
        orderStatusResetPath = WordCache.lookup("s3U");
        walletFlowPath = WordCache.lookup("s3p");
        walletRechargePath = WordCache.lookup("s3Y");
        flowDetailPath = WordCache.lookup("s3o");
        reportEmulatorPath = WordCache.lookup("s46");
        configListPath = WordCache.lookup("s47");
        channelInfoPath = WordCache.lookup("s4b");
        thirdLoginPath = WordCache.lookup("s3S");
        thirdBindPath = WordCache.lookup("s3N");
        userTagsPath = WordCache.lookup("s4j");
        accessRecordPath = WordCache.lookup("s4a");
        attentionStatusPath = WordCache.lookup("s3G");
        attentionRemovePath = WordCache.lookup("s3H");
        purseInfoPath = WordCache.lookup("s3u");
        resetPasswordByCodePath = WordCache.lookup("s3x");
        spareCodePath = WordCache.lookup("s3v");
        withdrawConfirmPath = WordCache.lookup("s3t");
        bankAccountListPath = WordCache.lookup("s3q");
        bindBankPath = WordCache.lookup("s3s");
        withdrawAccountPath = WordCache.lookup("s3w");
        bankTypeListPath = WordCache.lookup("s3r");
        personalInfoPath = WordCache.lookup("s3I");
        userDetailPath = WordCache.lookup("s3I");
        messageNewPath = WordCache.lookup("s3C");
        messageHistoryPath = WordCache.lookup("s3B");
        unreadCountPath = WordCache.lookup("s3E");
        paymentInfoPath = WordCache.lookup("s3F");
        messageDetailPath = WordCache.lookup("s3D");
        deviceInfoPath = WordCache.lookup("s43");
        payStatusPath = WordCache.lookup("s3J");
    }

    /**
     * Sends nothing unless EnvUtils.forceDebug is set. When it is, the device id from
     * AppUtils.getDeviceId32(), the nickname and the user id go out as one JSON POST. The returned
     * Disposable is dropped, so the request is not tied to any screen and cannot be cancelled by
     * the caller.
     */
    private void reportEmulator(String nickname, String userId) {
        if (EnvUtils.forceDebug) {
            Map hashMap = new HashMap();
            hashMap.put("deviceId", AppUtils.getDeviceId32());
            hashMap.put("nickname", nickname);
            hashMap.put("userId", userId);
            Log.d("EmulatorReport", "\u5f00\u59cb\u4e0a\u62a5\u6a21\u62df\u5668\u8bbe\u5907");
            // The reply list is ignored apart from a log line, and failures are only logged, so
            // neither outcome reaches the registration callback that triggered the report.
            getApi(RxHttp.newPostJson(getBaseUrl() + reportEmulatorPath)).addAll(hashMap).asResponseList(CommonBannerInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(list -> {
                logEmulatorOnLogin(list);
            }, (ErrorConsumer) th -> {
                logEmulatorFailure(th);
            });
        }
    }

    /**
     * Used by registerUser on success. It fires the emulator report before onSuccess, and because
     * reportEmulator only subscribes, onSuccess is not held up by that second request. A null uid
     * is reported as the string 0, e.g. uid 12345 is sent as 12345 and null as 0.
     */
    private void deliverRegisterUser(ResultCallback resultCallback, UserInfo userInfo) throws Exception {
        reportEmulator(userInfo.getNickName(), userInfo.getUid() == null ? "0" : userInfo.getUid().toString());
        resultCallback.onSuccess(userInfo);
    }

    /**
     * Success step for registerUserLegacy, with the same order as deliverRegisterUser: report
     * first, then onSuccess, with a null uid sent as 0.
     */
    private void deliverRegisterLegacy(ResultCallback resultCallback, UserInfo userInfo) throws Exception {
        reportEmulator(userInfo.getNickName(), userInfo.getUid() == null ? "0" : userInfo.getUid().toString());
        resultCallback.onSuccess(userInfo);
    }

    /**
     * Builds a fresh map on each call from the current path values to fixed text labels; only some
     * path fields appear in it. If two keys are equal, the later put overwrites the earlier label,
     * so the map can hold fewer entries than there are put calls.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(userInfoQueryPath, "\u7528\u6237\u8d26\u53f7\u9000\u51fa");
        hashMap.put(registerPath, "\u7528\u6237\u8d26\u53f7\u5bc6\u7801\u767b\u5f55");
        hashMap.put(setPasswordPath, "\u8bbe\u7f6e\u65b0\u5bc6\u7801");
        hashMap.put(userInfoFetchPath, "\u4fee\u6539\u5bc6\u7801\u83b7\u53d6tk");
        hashMap.put(tokenFetchPath, "\u8bbe\u7f6e\u5bc6\u7801\u83b7\u53d6tk");
        hashMap.put(sendCodePath, "\u83b7\u53d6\u9a8c\u8bc1\u7801");
        hashMap.put(forgotPasswordPath, "\u627e\u56de\u5bc6\u7801\u9a8c\u8bc1\u7801");
        hashMap.put(loginPath, "\u91cd\u7f6e\u5bc6\u7801V1");
        hashMap.put(resetPasswordPath, "\u8bbe\u7f6e\u65b0\u5bc6\u7801V2");
        hashMap.put(loginByCodePath, "\u6ce8\u518c\u7b2c\u4e00\u6b65");
        hashMap.put(registerStepTwoPath, "\u6ce8\u518c\u7b2c\u4e8c\u6b65");
        // This key is not a path field: it is AppConstants.SERVICE_PREFIX plus a literal suffix.
        // The next key reads s4s directly, the same key checkMobilePath uses, so it follows the
        // table but not the field.
        hashMap.put(AppConstants.SERVICE_PREFIX + "-usercenter/v1/user/info", "\u67e5\u8be2\u4e2a\u4eba\u8d44\u6599");
        hashMap.put(WordCache.lookup("s4s"), "\u66f4\u65b0\u7528\u6237\u8d44\u6599");
        hashMap.put(catalogListPath, "\u83b7\u53d6\u5206\u7c7b\u5217\u8868");
        hashMap.put(reportPath, "\u65b0\u589e\u7528\u6237\u53cd\u9988");
        hashMap.put(messageListPath, "\u7cfb\u7edf\u6d88\u606f\u5217\u8868");
        hashMap.put(batchQueryPath, "\u67e5\u8be2\u4e3b\u64ad\u662f\u5426\u5b58\u5728");
        hashMap.put(messageCenterListPath, "\u67e5\u8be2\u6d88\u606f\u4e2d\u5fc3\u5217\u8868");
        hashMap.put(deleteMessagePath, "\u5220\u9664\u7528\u6237\u6d88\u606f");
        hashMap.put(messageTypePath, "\u6d88\u606ftype\u5217\u8868");
        hashMap.put(messageReadPath, "\u6d88\u606f\u5df2\u8bfb");
        hashMap.put(unreadCheckPath, "\u662f\u5426\u6709\u672a\u8bfb\u6d88\u606f");
        hashMap.put(announcementPath, "\u66f4\u65b0\u4e3b\u64ad\u516c\u544a");
        hashMap.put(inviteInfoPath, "\u67e5\u8be2\u4f63\u91d1\u53ca\u9080\u8bf7\u4eba\u6570\u4fe1\u606f");
        hashMap.put(visitorRecordPath, "\u67e5\u8be2\u9080\u8bf7\u4eba\u8bb0\u5f55");
        // Both withdrawal entries use AppConstants.WITHDRAW_LABEL; the record entry appends a
        // fixed suffix to it.
        hashMap.put(withdrawPath, AppConstants.WITHDRAW_LABEL);
        hashMap.put(remittanceRecordPath, AppConstants.WITHDRAW_LABEL + "\u8bb0\u5f55");
        hashMap.put(accountBalancePath, "\u8d26\u6237\u91d1\u989d");
        hashMap.put(rechargePath, "\u5145\u503c");
        hashMap.put(orderQueryPath, "\u67e5\u8be2\u8ba2\u5355");
        hashMap.put(orderClosePath, "\u5173\u95ed\u8ba2\u5355");
        hashMap.put(orderStatusResetPath, "\u91cd\u7f6e\u8ba2\u5355\u72b6\u6001");
        hashMap.put(walletFlowPath, "\u7528\u6237\u94b1\u5305");
        hashMap.put(flowDetailPath, "\u8be6\u60c5");
        hashMap.put(configListPath, "\u83b7\u53d6\u4e3b\u64ad\u62db\u52dfQQ");
        return hashMap;
    }

    /**
     * Success step for bindThirdLogin: reports the emulator device, with a null uid sent as 0,
     * then passes the bound user to onSuccess.
     */
    private void deliverThirdBind(ResultCallback resultCallback, UserInfo userInfo) throws Exception {
        reportEmulator(userInfo.getNickName(), userInfo.getUid() == null ? "0" : userInfo.getUid().toString());
        resultCallback.onSuccess(userInfo);
    }

    /**
     * Called only from refreshUserInfo's error path. Error code 112003 or 401 clears the stored
     * session through UserSession.clearUserSession. Any other code leaves the session and the
     * stored user untouched.
     */
    private static void logoutOnAuthError(ErrorInfo errorInfo) throws Exception {
        if (errorInfo.getErrorCode() == 112003 || errorInfo.getErrorCode() == 401) {
            UserSession.clearUserSession();
        }
    }

    /**
     * GET on userInfoFetchPath with no parameters. RxLife.asOnMain ties the subscription to the
     * callback owner's lifecycle and delivers on the main thread, so the result is not delivered
     * once that owner is gone.
     */
    public Disposable fetchUserInfo(HttpCallback<UserInfo> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + userInfoFetchPath)).asResponse(UserInfo.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(userInfo -> {
            deliverFetchUserInfo(httpCallback, userInfo);
        }, (ErrorConsumer) th -> {
            handleFetchUserInfoError(httpCallback, th);
        });
    }

    /**
     * Sends payOrderId with a PUT. The reply is read with asObject rather than asResponse into
     * OrderCloseEntity and goes through deliverOrderClose, which no other call uses. closeOrder
     * returns the same type from a different path and verb.
     */
    public Disposable resetOrderStatus(String str, ResultCallback<OrderCloseEntity> resultCallback) {
        return getApi(RxHttp.newPut(getBaseUrl() + orderStatusResetPath)).add("payOrderId", str).asObject(OrderCloseEntity.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(orderCloseEntity -> {
            deliverOrderClose(resultCallback, orderCloseEntity);
        }, (ErrorConsumer) th -> {
            handleOrderResetError(resultCallback, th);
        });
    }

    /**
     * The page size is fixed at 15, and page is the page number. The path is used without
     * getBaseUrl().
     */
    public Disposable getMessageList(int page, HttpCallback<UserMessagerBean> httpCallback) {
        return getApi(RxHttp.newGet(messageListPath)).add("current", page).add("size", 15).asResponse(UserMessagerBean.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(userMessagerBean -> {
            deliverMessageList(httpCallback, userMessagerBean);
        }, (ErrorConsumer) th -> {
            handleMessageListError(httpCallback, th);
        });
    }

    /**
     * Sends a JSON POST whose channelType is always the literal ANDROID. The reply and any error
     * go to handlers with empty bodies, so callers learn nothing from it except through the
     * returned Disposable. No subscribeOn or observeOn is applied, unlike most calls here.
     */
    public Disposable reportChannelInfo(String channelNumber, String userId, String deviceId) {
        return getApi(RxHttp.newPostJson(getBaseUrl() + channelInfoPath)).add("channelNumber", channelNumber).add("channelType", "ANDROID").add("userId", userId).add("deviceId", deviceId).asResponse(String.class).subscribe(response -> {
            logNothing(response);
        }, (ErrorConsumer) th -> {
            logNothingError(th);
        });
    }

    /**
     * GET on unreadCountPath parsed as an Integer. It runs on the IO scheduler and is delivered on
     * the main scheduler through deliverUnreadCount.
     */
    public Disposable getUnreadCount(ResultCallback<Integer> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + unreadCountPath)).asResponse(Integer.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(count -> {
            deliverUnreadCount(resultCallback, count);
        }, (ErrorConsumer) th -> {
            handleUnreadCountError(resultCallback, th);
        });
    }

    /**
     * The body is wdAccountReqBody serialized by Gson into one JSON string and handed to addAll.
     * Success passes the String reply straight to onSuccess through a method reference.
     * bindBankCard builds the same body for bindBankPath.
     */
    public Disposable addWithdrawAccount(WdAccountReqBody wdAccountReqBody, ResultCallback<String> resultCallback) {
        return getApi(RxHttp.newPostJson(getBaseUrl() + withdrawAccountPath)).addAll(new Gson().toJson(wdAccountReqBody)).asResponse(String.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleWithdrawAccountError(resultCallback, th);
        });
    }

    /**
     * Every entry of map becomes a request parameter on bannerListPath; the reply is a list of
     * CommonBannerInfo passed on unchanged.
     */
    public Disposable getBanners(Map<String, String> map, ResultCallback<List<CommonBannerInfo>> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + bannerListPath)).addAll(map).asResponseList(CommonBannerInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(list -> {
            deliverBanners(resultCallback, list);
        }, (ErrorConsumer) th -> {
            handleBannersError(resultCallback, th);
        });
    }

    /**
     * Same Gson body construction as addWithdrawAccount, posted to bindBankPath with its own error
     * handler.
     */
    public Disposable bindBankCard(WdAccountReqBody wdAccountReqBody, ResultCallback<String> resultCallback) {
        return getApi(RxHttp.newPostJson(getBaseUrl() + bindBankPath)).addAll(new Gson().toJson(wdAccountReqBody)).asResponse(String.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleBindBankCardError(resultCallback, th);
        });
    }

    /**
     * The userId comes from ApiClient.loadUserId() rather than getUid(), which most other user
     * calls here use. The raw String reply is forwarded without parsing.
     */
    public Disposable getUserStatus(HttpCallback<String> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + userStatusPath)).add("userId", ApiClient.loadUserId()).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            deliverUserStatus(httpCallback, response);
        }, (ErrorConsumer) th -> {
            handleUserStatusError(httpCallback, th);
        });
    }

    /**
     * Queries a single order by payOrderId with a JSON POST and parses the reply with asObject
     * into OrderEntity.
     */
    public Disposable getOrderDetail(String str, ResultCallback<OrderEntity> resultCallback) {
        return getApi(RxHttp.newPostJson(getBaseUrl() + orderQueryPath)).add("payOrderId", str).asObject(OrderEntity.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(orderEntity -> {
            deliverOrderDetail(resultCallback, orderEntity);
        }, (ErrorConsumer) th -> {
            handleOrderDetailError(resultCallback, th);
        });
    }

    /**
     * Sends the current uid from ApiClient.getUid() as userId and parses UserAnchor. The overload
     * taking a String id uses personalInfoPath instead and returns PersonalInfo.
     */
    public Disposable getAnchorInfo(HttpCallback<UserAnchor> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + anchorPath)).add("userId", ApiClient.getUid()).asResponse(UserAnchor.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(userAnchor -> {
            deliverAnchorInfo(httpCallback, userAnchor);
        }, (ErrorConsumer) th -> {
            handleAnchorInfoError(httpCallback, th);
        });
    }

    /**
     * amount is i * 100 in int arithmetic, e.g. i = 25 sends 2500 and i = 1 sends 100; values
     * above 21474836 wrap around. userId comes from UserSession.getUid2() and currency is fixed to
     * cny. The reply is parsed with asObject into RechargeEntity.
     */
    public Disposable createRecharge(String str, int i, String str2, String str3, ResultCallback<RechargeEntity> resultCallback) {
        return getApi(RxHttp.newPostJson(getBaseUrl() + rechargePath)).add("channelId", str).add("amount", i * 100).add("subject", str2).add("userId", UserSession.getUid2()).add("body", str3).add("currency", "cny").asObject(RechargeEntity.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(rechargeEntity -> {
            deliverRecharge(resultCallback, rechargeEntity);
        }, (ErrorConsumer) th -> {
            handleRechargeError(resultCallback, th);
        });
    }

    /**
     * All map entries become parameters on attentionPath; the AttentionResponseData is forwarded
     * unchanged through deliverAttentionList.
     */
    public Disposable queryAttention(Map<String, String> map, ResultCallback<AttentionResponseData> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + attentionPath)).addAll(map).asResponse(AttentionResponseData.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(attentionResponseData -> {
            deliverAttentionList(resultCallback, attentionResponseData);
        }, (ErrorConsumer) th -> {
            handleAttentionListError(resultCallback, th);
        });
    }

    /**
     * Map entries become request parameters. Success calls onSuccess directly through a method
     * reference, and failure goes through handleMessageDetailError.
     */
    public Disposable getMessageDetail(Map<String, String> map, ResultCallback<MessageInfo> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + messageDetailPath)).addAll(map).asResponse(MessageInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleMessageDetailError(resultCallback, th);
        });
    }

    /**
     * Parses the reply as a list of strings and hands it to deliverTags, bound to the callback
     * owner.
     */
    public Disposable getUserTags(HttpCallback<List<String>> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + userTagsPath)).asResponseList(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(list -> {
            deliverTags(httpCallback, list);
        }, (ErrorConsumer) th -> {
            handleTagsError(httpCallback, th);
        });
    }

    /**
     * Turns the report bean into JSON with Gson, parses that into a JSONObject and serializes it
     * again before posting it as the body. If either step throws, the stack trace is printed and
     * an empty body is posted anyway.
     */
    public Disposable submitReport(SendReportBean sendReportBean, HttpCallback<String> httpCallback) {
        String body = "";
        if (TextUtils.isEmpty(body)) {
            try {
                body = new JSONObject(new Gson().toJson(sendReportBean)).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return getApi(RxHttp.newPostJson(getBaseUrl() + reportPath)).addAll(body).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            deliverReport(httpCallback, response);
        }, (ErrorConsumer) th -> {
            handleReportError(httpCallback, th);
        });
    }

    /**
     * The numeric id is concatenated right after personalInfoPath with no separator added, so for
     * id 42 the URL ends in the path followed immediately by 42.
     */
    public Disposable getPersonalInfo(long userId, ResultCallback<PersonalInfo> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + personalInfoPath + userId)).asResponse(PersonalInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handlePersonalInfoError(resultCallback, th);
        });
    }

    /**
     * The same profile request for a user id given as text, tied to the callback's owner; the
     * anchor and news-admin states read their flags from it.
     */
    public Disposable getAnchorInfo(String userId, HttpCallback<PersonalInfo> httpCallback) {
        // Unlike most calls here, failure calls onFailed inline with the ErrorInfo's code and
        // message instead of through a named handler.
        return getApi(RxHttp.newGet(getBaseUrl() + personalInfoPath + userId)).asResponse(PersonalInfo.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(httpCallback::onSuccess, (ErrorConsumer) th -> {
            httpCallback.onFailed(th.getErrorCode(), th.getErrorMsg());
        });
    }

    /**
     * Delegates unchanged to getAnchorInfo(String, HttpCallback), so both names send the same
     * request and return the same kind of Disposable.
     */
    public Disposable getNewsAdminInfo(String userId, HttpCallback<PersonalInfo> httpCallback) {
        return getAnchorInfo(userId, httpCallback);
    }

    /**
     * Posts code and password as JSON fields to resetPasswordByCodePath; the String reply goes
     * through deliverResetPasswordByCode.
     */
    public Disposable resetPasswordByCode(String password, String code, ResultCallback<String> resultCallback) {
        return getApi(RxHttp.newPostJson(getBaseUrl() + resetPasswordByCodePath)).add("code", code).add("password", password).asResponse(String.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(response -> {
            deliverResetPasswordByCode(resultCallback, response);
        }, (ErrorConsumer) th -> {
            handleResetPasswordByCodeError(resultCallback, th);
        });
    }

    /**
     * currentUserPath is passed through fillQuery with the key userId and ApiClient.getUid()
     * before the base URL is put in front. getUserInfoById, getUserNameAlter and refreshUserInfo
     * build the same kind of URL and differ only in the id or the parsed type.
     */
    public Disposable getCurrentUserInfo(ResultCallback<UserInfo> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + fillQuery(currentUserPath, "userId", ApiClient.getUid()))).asResponse(UserInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(userInfo -> {
            deliverLoginUserInfo(resultCallback, userInfo);
        }, (ErrorConsumer) th -> {
            handleLoginUserInfoError(resultCallback, th);
        });
    }

    /**
     * Formats the uid into attentionRemovePath and posts with no base URL. The reply is kept as a
     * raw String, where removeAttention parses the same request into AttentionResult.
     */
    public Disposable getAttentionText(String uid, HttpCallback<String> httpCallback) {
        return getApi(RxHttp.newPost(String.format(attentionRemovePath, uid))).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            httpCallback.onSuccess(response);
        }, (ErrorConsumer) th -> {
            handleAttentionTextError(httpCallback, th);
        });
    }

    /**
     * Same URL shape as getCurrentUserInfo, but with the given id boxed into a Long, and bound to
     * the callback owner.
     */
    public Disposable getUserInfoById(long userId, HttpCallback<UserInfo> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + fillQuery(currentUserPath, "userId", Long.valueOf(userId)))).asResponse(UserInfo.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(userInfo -> {
            deliverUserInfoById(httpCallback, userInfo);
        }, (ErrorConsumer) th -> {
            handleUserInfoByIdError(httpCallback, th);
        });
    }

    /**
     * GET on checkCodePath with code and type as parameters; the String reply passes through
     * deliverCheckVerifyCode.
     */
    public Disposable checkVerifyCode(String code, String type, ResultCallback<String> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + checkCodePath)).add("code", code).add("type", type).asResponse(String.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(response -> {
            deliverCheckVerifyCode(resultCallback, response);
        }, (ErrorConsumer) th -> {
            handleCheckVerifyCodeError(resultCallback, th);
        });
    }

    /**
     * messageCenterListPath is requested without getBaseUrl(). The reply is read with asClass
     * rather than asResponse and forwarded as a String.
     */
    public Disposable getMessageCenterList(long userId, HttpCallback<String> httpCallback) {
        return getApi(RxHttp.newGet(messageCenterListPath)).add("userId", userId).asClass(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            deliverMessageCenterList(httpCallback, response);
        }, (ErrorConsumer) th -> {
            handleMessageCenterListError(httpCallback, th);
        });
    }

    /**
     * Posts an access record with accessType 3, the device id, and the channel from
     * AppUtils.getChannel() in the agent header. The returned Disposable is ignored, which the
     * CheckResult suppression covers. Success and failure are only logged through
     * Logger.warnTagged3.
     */
    @SuppressLint("CheckResult")
    public void reportAgentAccess() {
        getApi(RxHttp.newPostJson(getBaseUrl() + accessRecordPath)).add("accessType", 3).add("deviceId", AppUtils.getDeviceId32()).addHeader("agent", AppUtils.getChannel()).asResponse(String.class).subscribe(response -> {
            logProxyVisit(response);
        }, (ErrorConsumer) th -> {
            logProxyVisitError(th);
        });
    }

    /**
     * Same userId URL as getCurrentUserInfo, but the reply is parsed into UserNameAlterData and
     * bound to the callback owner.
     */
    public Disposable getUserNameAlter(HttpCallback<UserNameAlterData> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + fillQuery(currentUserPath, "userId", ApiClient.getUid()))).asResponse(UserNameAlterData.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(userNameAlterData -> {
            deliverUserNameAlter(httpCallback, userNameAlterData);
        }, (ErrorConsumer) th -> {
            handleUserNameAlterError(httpCallback, th);
        });
    }

    /**
     * Uses getUpApi and getUpBaseUrl instead of the regular base URL. A _tt value from
     * System.currentTimeMillis() makes each upload URL differ. The file is added under the name
     * file, together with uid from UserSession.getUid2() and the given type.
     */
    public Disposable uploadFile(File file, String type, HttpCallback<FileDataBean> httpCallback) {
        return getUpApi(RxHttp.newPost(getUpBaseUrl() + "?_tt=" + System.currentTimeMillis())).addFile("file", file).add("uid", UserSession.getUid2()).add("type", type).asResponse(FileDataBean.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(fileDataBean -> {
            deliverUploadFile(httpCallback, fileDataBean);
        }, (ErrorConsumer) th -> {
            handleUploadFileError(httpCallback, th);
        });
    }

    /**
     * GET on userWealthPath with no parameters; the UserWealth is forwarded to the owner-bound
     * callback.
     */
    public Disposable getUserWealth(HttpCallback<UserWealth> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + userWealthPath)).asResponse(UserWealth.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(userWealth -> {
            deliverUserWealth(httpCallback, userWealth);
        }, (ErrorConsumer) th -> {
            handleUserWealthError(httpCallback, th);
        });
    }

    /**
     * Uses getLiveBaseUrl() rather than getBaseUrl() and sends the announcement text as the
     * roomDesc parameter of a GET.
     */
    public Disposable updateRoomAnnouncement(String announcement, HttpCallback<String> httpCallback) {
        return getApi(RxHttp.newGet(getLiveBaseUrl() + announcementPath)).add("roomDesc", announcement).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            deliverRoomAnnouncement(httpCallback, response);
        }, (ErrorConsumer) th -> {
            handleRoomAnnouncementError(httpCallback, th);
        });
    }

    /**
     * Map entries are added first and userId from ApiClient.getUidStr() after them. The
     * WallRechargeData goes straight to onSuccess.
     */
    public Disposable getWalletRecharge(Map<String, String> map, ResultCallback<WallRechargeData> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + walletRechargePath)).addAll(map).add("userId", ApiClient.getUidStr()).asResponse(WallRechargeData.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleWalletRechargeError(resultCallback, th);
        });
    }

    /**
     * GET on paymentInfoPath with no parameters; the raw String reply is passed on through
     * deliverPaymentInfo.
     */
    public Disposable getPaymentInfo(ResultCallback<String> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + paymentInfoPath)).asResponse(String.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(str -> {
            deliverPaymentInfo(resultCallback, str);
        }, (ErrorConsumer) th -> {
            handlePaymentInfoError(resultCallback, th);
        });
    }

    /**
     * Sends the given long as flowId and passes the parsed WRDetail straight to onSuccess.
     */
    public Disposable getFlowDetail(long j, ResultCallback<WRDetail> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + flowDetailPath)).add("flowId", j).asResponse(WRDetail.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleFlowDetailError(resultCallback, th);
        });
    }

    /**
     * The userId in the URL comes from UserSession.getUid2() through fillQuery, and map entries
     * are added after it as further parameters. The reply stays a String.
     */
    public Disposable queryUserFlow(Map<String, String> map, HttpCallback<String> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + fillQuery(userFlowQueryPath, "userId", Long.valueOf(UserSession.getUid2())))).addAll(map).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(str -> {
            deliverWalletFlowUser(httpCallback, str);
        }, (ErrorConsumer) th -> {
            handleWalletFlowUserError(httpCallback, th);
        });
    }

    /**
     * Sends year and month as ints and pageNum and pageSize as the strings given, plus userId from
     * ApiClient.getUidStr(). getWalletSpend uses the same path but takes its parameters from a map
     * and parses WallSpendData.
     */
    public Disposable getWalletFlow(int i, int i2, String str, String str2, ResultCallback<WalFlowV1> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + walletFlowPath)).add("year", i).add("month", i2).add("pageNum", str).add("pageSize", str2).add("userId", ApiClient.getUidStr()).asResponse(WalFlowV1.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleWalletFlowError(resultCallback, th);
        });
    }

    public Disposable verifyMobile(String mobile, String code, String areaNo, HttpCallback<String> httpCallback) {
        // Mobile numbers are sent without a leading zero.
        if (mobile.startsWith("0")) {
            // Only one zero is removed, so 0812 becomes 812 but 00812 becomes 0812. A null mobile
            // throws NullPointerException at startsWith before any request is built.
            mobile = mobile.substring(1);
        }
        // Posts mobile, code and areaNo as JSON fields to checkMobilePath, bound to the callback
        // owner.
        return getApi(RxHttp.newPostJson(getBaseUrl() + checkMobilePath)).add("mobile", mobile).add("code", code).add("areaNo", areaNo).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            deliverVerifyMobile(httpCallback, response);
        }, (ErrorConsumer) th -> {
            handleVerifyMobileError(httpCallback, th);
        });
    }

    /**
     * Requests walletFlowPath, the same path as getWalletFlow, with the map entries and then
     * userId; the reply is parsed into WallSpendData.
     */
    public Disposable getWalletSpend(Map<String, String> map, ResultCallback<WallSpendData> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + walletFlowPath)).addAll(map).add("userId", ApiClient.getUidStr()).asResponse(WallSpendData.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleWalletSpendError(resultCallback, th);
        });
    }

    /**
     * Does nothing unless UserSession holds a user. No scheduler or lifecycle binding is applied
     * and the Disposable is dropped, so the result arrives on whatever thread the request emits
     * on. A non-null reply replaces the stored user through saveUserInfo, and errors go to
     * logoutOnAuthError, which may clear the session.
     */
    public void refreshUserInfo() {
        if (UserSession.getUserInfo() != null) {
            getApi(RxHttp.newGet(getBaseUrl() + fillQuery(currentUserPath, "userId", ApiClient.getUid()))).asResponse(UserInfo.class).subscribe(userInfo -> {
                saveUserInfo(userInfo);
            }, (ErrorConsumer) th -> {
                logoutOnAuthError(th);
            });
        }
    }

    public Disposable registerUser(String userName, String code, String areaNo, LoginParams loginParams, boolean isOldReg, String inviteCode, ResultCallback<UserInfo> resultCallback) {
        // The token is emptied first, so it stays empty even if the registration request later
        // fails.
        UserSession.setToken("");
        // One leading zero is stripped from userName, e.g. 0912345 becomes 912345. A null userName
        // throws NullPointerException here.
        if (userName.startsWith("0")) {
            userName = userName.substring(1);
        }
        RxHttp api = getApi(RxHttp.newPostJson(getBaseUrl() + registerPath));
        api.add("userName", userName).add("code", code).add("inviteCode", inviteCode).add("areaNo", areaNo).add("type", "android");
        // channelType and anchorId are added only when loginParams is non-null and its channel
        // type equals the string 1. Any other value, including null, leaves both out.
        if (loginParams != null && "1".equals(loginParams.getChannelType())) {
            api.add("channelType", loginParams.getChannelType()).add("anchorId", loginParams.getAnchorId());
        }
        // isOldReg is sent as 1 only when isOldReg is true. Otherwise it is left out and never sent as 0.
        if (isOldReg) {
            api.add("isOldReg", 1);
        }
        // Two headers carry the device model and the channel. On success deliverRegisterUser
        // reports the emulator device before onSuccess.
        api.addHeader("phoneType", AppUtils.getDeviceModel());
        api.addHeader("agent", AppUtils.getChannel());
        return api.asResponse(UserInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(userInfo -> {
            deliverRegisterUser(resultCallback, userInfo);
        }, (ErrorConsumer) th -> {
            handleRegisterUserError(resultCallback, th);
        });
    }

    /**
     * Reply parsed as a list of WalTabList and passed on through deliverWalTabs.
     */
    public Disposable getWalTabs(ResultCallback<List<WalTabList>> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + walTabListPath)).asResponseList(WalTabList.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(list -> {
            deliverWalTabs(resultCallback, list);
        }, (ErrorConsumer) th -> {
            handleWalTabsError(resultCallback, th);
        });
    }

    /**
     * deleteMessagePath is used without the base URL. The id is a parameter of a GET, and the
     * reply is read with asClass as a String.
     */
    public Disposable deleteMessage(long messageId, HttpCallback<String> httpCallback) {
        return getApi(RxHttp.newGet(deleteMessagePath)).add("id", messageId).asClass(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            deliverDeleteMessage(httpCallback, response);
        }, (ErrorConsumer) th -> {
            handleDeleteMessageError(httpCallback, th);
        });
    }

    /**
     * Unlike the registration calls and loginWithCode, this one does not clear the token first. It
     * uses newPost rather than newPostJson. It sends userName with one leading zero stripped, the
     * password under passWord, areaNo, tk under AppConstants.PASSWORD_EXTRA_KEY and type android.
     */
    public Disposable loginWithPassword(String userName, String password, String areaNo, String tk, ResultCallback<UserInfo> resultCallback) {
        if (userName.startsWith("0")) {
            userName = userName.substring(1);
        }
        return getApi(RxHttp.newPost(getBaseUrl() + loginPath)).add("userName", userName).add("passWord", password).add("areaNo", areaNo).add(AppConstants.PASSWORD_EXTRA_KEY, tk).add("type", "android").asResponse(UserInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(userInfo -> {
            deliverLoginWithPassword(resultCallback, userInfo);
        }, (ErrorConsumer) th -> {
            handleLoginWithPasswordError(resultCallback, th);
        });
    }

    /**
     * bankType is sent as given, and the reply is a list of WdAccount passed on through
     * deliverBankAccounts.
     */
    public Disposable getBankAccounts(int i, ResultCallback<List<WdAccount>> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + bankAccountListPath)).add("bankType", i).asResponseList(WdAccount.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(list -> {
            deliverBankAccounts(resultCallback, list);
        }, (ErrorConsumer) th -> {
            handleBankAccountsError(resultCallback, th);
        });
    }

    /**
     * GET on messageReadPath without the base URL, with messageType as the only parameter; the
     * reply is read with asClass.
     */
    public Disposable markMessageRead(int messageType, HttpCallback<String> httpCallback) {
        return getApi(RxHttp.newGet(messageReadPath)).add("messageType", messageType).asClass(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            deliverMarkMessageRead(httpCallback, response);
        }, (ErrorConsumer) th -> {
            handleMarkMessageReadError(httpCallback, th);
        });
    }

    /**
     * Clears the token and strips one leading zero. It posts to registerPath without getBaseUrl(),
     * unlike registerUser. Only the phoneType header is set, and no code or invite code is sent.
     * isOldReg follows the same rule as in registerUser: 1 or absent.
     */
    public Disposable registerUserLegacy(String userName, String password, String areaNo, boolean isOldReg, ResultCallback<UserInfo> resultCallback) {
        UserSession.setToken("");
        if (userName.startsWith("0")) {
            userName = userName.substring(1);
        }
        RxHttp api = getApi(RxHttp.newPostJson(registerPath));
        if (isOldReg) {
            api.add("isOldReg", 1);
        }
        api.addHeader("phoneType", AppUtils.getDeviceModel());
        return api.add("userName", userName).add("passWord", password).add("type", "android").add("areaNo", areaNo).asResponse(UserInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(userInfo -> {
            deliverRegisterLegacy(resultCallback, userInfo);
        }, (ErrorConsumer) th -> {
            handleLegacyRegisterError(resultCallback, th);
        });
    }

    /**
     * POST on payStatusPath with no parameters, parsed as Boolean and passed straight to
     * onSuccess.
     */
    public Disposable getPayStatus(ResultCallback<Boolean> resultCallback) {
        return getApi(RxHttp.newPost(getBaseUrl() + payStatusPath)).asResponse(Boolean.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handlePayStatusError(resultCallback, th);
        });
    }

    /**
     * Sends type and userId as parameters on messageTypePath without the base URL; the reply is
     * parsed with asResponse as a String.
     */
    public Disposable getMessageTypes(int type, long userId, HttpCallback<String> httpCallback) {
        return getApi(RxHttp.newGet(messageTypePath)).add("type", type).add("userId", userId).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            deliverMessageTypes(httpCallback, response);
        }, (ErrorConsumer) th -> {
            handleMessageTypesError(httpCallback, th);
        });
    }

    /**
     * Queries userInfoQueryPath with userId from ApiClient.getUid() and parses UserInfo.
     * getUserInfoRaw sends the same request and keeps the reply as a String.
     */
    public Disposable getUserInfo(ResultCallback<UserInfo> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + userInfoQueryPath)).add("userId", ApiClient.getUid()).asResponse(UserInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(userInfo -> {
            deliverUserInfo(resultCallback, userInfo);
        }, (ErrorConsumer) th -> {
            handleUserInfoError(resultCallback, th);
        });
    }

    /**
     * Maps the arguments onto JSON fields: i is bankType, str is password, str2 is amount, str3 is
     * account and str4 is code. amount is passed as the string given, with no scaling, unlike
     * createRecharge.
     */
    public Disposable withdraw(int i, String str, String str2, String str3, String str4, ResultCallback<WdData> resultCallback) {
        return getApi(RxHttp.newPostJson(getBaseUrl() + withdrawConfirmPath)).add("account", str3).add("amount", str2).add("bankType", i).add("password", str).add("code", str4).asResponse(WdData.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(wdData -> {
            deliverWithdraw(resultCallback, wdData);
        }, (ErrorConsumer) th -> {
            handleWithdrawError(resultCallback, th);
        });
    }

    /**
     * Same request as getUserInfo, with the reply kept as a String and bound to the callback
     * owner.
     */
    public Disposable getUserInfoRaw(HttpCallback<String> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + userInfoQueryPath)).add("userId", ApiClient.getUid()).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            deliverUserInfoRaw(httpCallback, response);
        }, (ErrorConsumer) th -> {
            handleUserInfoRawError(httpCallback, th);
        });
    }

    /**
     * Clears the token and strips one zero from mobile. A null inviteCode is sent as an empty
     * string under AppConstants.REGISTER_EXTRA_KEY, so that field is always present. Success goes
     * through deliverRegisterStepTwo, which sends no emulator report.
     */
    public Disposable registerStepTwo(String mobile, String password, String inviteCode, String nickname, ResultCallback<UserInfo> resultCallback) {
        UserSession.setToken("");
        if (mobile.startsWith("0")) {
            mobile = mobile.substring(1);
        }
        return getApi(RxHttp.newPostJson(getBaseUrl() + registerStepTwoPath)).add("mobile", mobile).add("password", password).add(AppConstants.REGISTER_EXTRA_KEY, inviteCode == null ? "" : inviteCode).add("nickname", nickname).add("type", "android").asResponse(UserInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(userInfo -> {
            deliverRegisterStepTwo(resultCallback, userInfo);
        }, (ErrorConsumer) th -> {
            handleRegisterStepTwoError(resultCallback, th);
        });
    }

    /**
     * Clears the token, strips one zero and posts mobile, verifyCode and areaNo. The reply is
     * parsed as a UserTk rather than a UserInfo.
     */
    public Disposable loginWithCode(String mobile, String verifyCode, String areaNo, ResultCallback<UserTk> resultCallback) {
        UserSession.setToken("");
        if (mobile.startsWith("0")) {
            mobile = mobile.substring(1);
        }
        return getApi(RxHttp.newPostJson(getBaseUrl() + loginByCodePath)).add("mobile", mobile).add("verifyCode", verifyCode).add("areaNo", areaNo).asResponse(UserTk.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(userTk -> {
            deliverLoginByCode(resultCallback, userTk);
        }, (ErrorConsumer) th -> {
            handleLoginByCodeError(resultCallback, th);
        });
    }

    /**
     * Sends userName, passWord and tk as parameters of a GET. userName is not stripped of a
     * leading zero here, unlike in the login calls.
     */
    public Disposable setNewPassword(String userName, String password, String tk, HttpCallback<String> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + setPasswordPath)).add("userName", userName).add("passWord", password).add(AppConstants.PASSWORD_EXTRA_KEY, tk).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            deliverSetNewPassword(httpCallback, response);
        }, (ErrorConsumer) th -> {
            handleSetNewPasswordError(httpCallback, th);
        });
    }

    /**
     * Sends the same fields as setNewPassword on resetPasswordPath, plus code and a type taken
     * from AppUtils.getChannel().
     */
    public Disposable resetPassword(String userName, String password, String tk, String code, HttpCallback<String> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + resetPasswordPath)).add("userName", userName).add("passWord", password).add(AppConstants.PASSWORD_EXTRA_KEY, tk).add("code", code).add("type", AppUtils.getChannel()).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            deliverResetPassword(httpCallback, response);
        }, (ErrorConsumer) th -> {
            handleResetPasswordError(httpCallback, th);
        });
    }

    /**
     * Formats the uid into attentionStatusPath and posts with no base URL, parsing
     * AttentionResult. getAttentionInfo sends the same request but keeps the reply as a String.
     */
    public Disposable getAttentionStatus(String uid, ResultCallback<AttentionResult> resultCallback) {
        return getApi(RxHttp.newPost(String.format(attentionStatusPath, uid))).asResponse(AttentionResult.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleAttentionStatusError(resultCallback, th);
        });
    }

    /**
     * Same shape as getAttentionStatus but on attentionRemovePath, with its own error handler.
     */
    public Disposable removeAttention(String uid, ResultCallback<AttentionResult> resultCallback) {
        return getApi(RxHttp.newPost(String.format(attentionRemovePath, uid))).asResponse(AttentionResult.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleRemoveAttentionError(resultCallback, th);
        });
    }

    /**
     * Clears the token, then takes display name, image URL, third key and third type from
     * thirdLoginData. mobile is sent as given, without the leading-zero strip the other phone
     * calls apply. phoneType goes into the JSON body rather than a header, and source is fixed to
     * android.
     */
    public Disposable bindThirdLogin(String mobile, String code, String areaNo, ThirdLoginData thirdLoginData, ResultCallback<UserInfo> resultCallback) {
        String nickName;
        String headImg;
        String openId;
        String thirdType;
        UserSession.setToken("");
        String empty = "";
        if (thirdLoginData != null) {
            nickName = thirdLoginData.getNickName();
            headImg = thirdLoginData.getHeadImg();
            openId = thirdLoginData.getOpenId();
            thirdType = thirdLoginData.getThirdType();
        } else {
            // The chained assignments copy the empty string into all four locals, so a null
            // thirdLoginData sends empty values for all of them.
            nickName = empty;
            headImg = nickName;
            openId = headImg;
            thirdType = openId;
        }
        return getApi(RxHttp.newPostJson(getBaseUrl() + thirdBindPath)).add("code", code).add("mobile", mobile).add("areaNo", areaNo).add("displayName", nickName).add("imageUrl", headImg).add("source", "android").add("thirdKey", openId).add("thirdType", thirdType).add("phoneType", AppUtils.getDeviceModel()).asResponse(UserInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(userInfo -> {
            deliverThirdBind(resultCallback, userInfo);
        }, (ErrorConsumer) th -> {
            handleThirdBindError(resultCallback, th);
        });
    }

    /**
     * GET with userName stripped of one leading zero, plus code and areaNo. No token reset
     * happens, and the reply is parsed into UserInfo.
     */
    public Disposable forgotPassword(String userName, String code, String areaNo, ResultCallback<UserInfo> resultCallback) {
        if (userName.startsWith("0")) {
            userName = userName.substring(1);
        }
        return getApi(RxHttp.newGet(getBaseUrl() + forgotPasswordPath)).add("userName", userName).add("code", code).add("areaNo", areaNo).asResponse(UserInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(userInfo -> {
            deliverForgotPassword(resultCallback, userInfo);
        }, (ErrorConsumer) th -> {
            handleForgotPasswordError(resultCallback, th);
        });
    }

    /**
     * thirdType is both formatted into thirdLoginPath and sent again as a parameter; for a type X
     * the path has X substituted and the request also carries thirdType=X.
     */
    public Disposable thirdPartyLogin(String code, String openId, String thirdType, ResultCallback<ThirdLoginData> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + String.format(thirdLoginPath, thirdType))).add("code", code).add("openId", openId).add("thirdType", thirdType).asResponse(ThirdLoginData.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(thirdLoginData -> {
            deliverThirdPartyLogin(resultCallback, thirdLoginData);
        }, (ErrorConsumer) th -> {
            handleThirdPartyLoginError(resultCallback, th);
        });
    }

    /**
     * GET on orderClosePath with payOrderId, parsed with asObject into OrderCloseEntity and
     * delivered through deliverCloseOrder.
     */
    public Disposable closeOrder(String str, ResultCallback<OrderCloseEntity> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + orderClosePath)).add("payOrderId", str).asObject(OrderCloseEntity.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(orderCloseEntity -> {
            deliverCloseOrder(resultCallback, orderCloseEntity);
        }, (ErrorConsumer) th -> {
            handleCloseOrderError(resultCallback, th);
        });
    }

    /**
     * Same request as getAttentionStatus, with the raw String reply bound to the callback owner.
     */
    public Disposable getAttentionInfo(String uid, HttpCallback<String> httpCallback) {
        return getApi(RxHttp.newPost(String.format(attentionStatusPath, uid))).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            httpCallback.onSuccess(response);
        }, (ErrorConsumer) th -> {
            handleAttentionInfoError(httpCallback, th);
        });
    }

    public Disposable getInviteInfo(ResultCallback<InviteBean> resultCallback) {
        // The uid is read once when this method runs, so a session change after the call does not
        // alter the request already built.
        long uid2 = UserSession.getUid2();
        return getApi(RxHttp.newGet(getBaseUrl() + inviteInfoPath)).add("userId", uid2).asResponse(InviteBean.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleInviteInfoError(resultCallback, th);
        });
    }

    public Disposable getBatchInfo(List<String> list, HttpCallback<String> httpCallback) {
        // A null list returns null and makes no request, so callers must check before disposing.
        if (list == null) {
            return null;
        }
        // The body is list.toString(); for elements a and b that is [a, b], and an empty list
        // gives []. It is posted without the base URL and read with asClass.
        String body = list.toString();
        return getApi(RxHttp.newPostJson(batchQueryPath)).addAll(body).asClass(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(response -> {
            deliverBatchInfo(httpCallback, response);
        }, (ErrorConsumer) th -> {
            handleBatchInfoError(httpCallback, th);
        });
    }

    public Disposable sendSmsCode(String phone, String areaNo, String type, ResultCallback<String> resultCallback) {
        // One leading zero is stripped and the rest is parsed as a Long, e.g. 0912 becomes 912. A
        // non-numeric, empty or too-long phone, or a non-numeric type, throws
        // NumberFormatException on the calling thread before any request.
        Long phoneNumber = Long.valueOf(phone.startsWith("0") ? phone.substring(1) : phone);
        int typeCode = Integer.valueOf(type);
        return getApi(RxHttp.newPostJson(getBaseUrl() + sendCodePath)).add("phone", phoneNumber).add("type", typeCode).add("areaNo", areaNo).asResponse(String.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(response -> {
            deliverSmsCode(resultCallback, response);
        }, (ErrorConsumer) th -> {
            handleSmsCodeError(resultCallback, th);
        });
    }

    /**
     * GET on catalogListPath with no parameters, parsed into CatalogListBean and bound to the
     * owner.
     */
    public Disposable getCatalogList(HttpCallback<CatalogListBean> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + catalogListPath)).asResponse(CatalogListBean.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(catalogListBean -> {
            deliverCatalogList(httpCallback, catalogListBean);
        }, (ErrorConsumer) th -> {
            handleCatalogListError(httpCallback, th);
        });
    }

    /**
     * GET on purseInfoPath with no parameters; the PurseData goes through deliverPurseInfo.
     */
    public Disposable getPurseInfo(ResultCallback<PurseData> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + purseInfoPath)).asResponse(PurseData.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(purseData -> {
            deliverPurseInfo(resultCallback, purseData);
        }, (ErrorConsumer) th -> {
            handlePurseInfoError(resultCallback, th);
        });
    }

    public Disposable getConfigs(int type, ResultCallback<List<ConfigData>> resultCallback) {
        RxHttp api = getApi(RxHttp.newGet(getBaseUrl() + configListPath));
        // A type of 0 leaves the type parameter out, and any other value is sent as given.
        // groupKey is always 1.
        if (type != 0) {
            api.add("type", type);
        }
        return api.add("groupKey", 1).asResponseList(ConfigData.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(list -> {
            deliverConfigs(resultCallback, list);
        }, (ErrorConsumer) th -> {
            handleConfigsError(resultCallback, th);
        });
    }

    /**
     * GET on accountBalancePath with no parameters, parsed into Amount and passed straight to
     * onSuccess.
     */
    public Disposable getAccountBalance(ResultCallback<Amount> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + accountBalancePath)).asResponse(Amount.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleAccountBalanceError(resultCallback, th);
        });
    }

    /**
     * Uses pagedRecordPath without a base URL: str is the userId, i is pageNum and i2 is pageSize.
     */
    public Disposable getPagedRecords(String str, int i, int i2, ResultCallback<String> resultCallback) {
        return getApi(RxHttp.newGet(pagedRecordPath)).add("userId", str).add("pageNum", i).add("pageSize", i2).asResponse(String.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handlePagedRecordsError(resultCallback, th);
        });
    }

    /**
     * The id is concatenated directly after userDetailPath with no base URL. getPersonalInfo uses
     * a path from the same key but puts the base URL in front.
     */
    public Disposable getUserDetail(String userId, ResultCallback<PersonalInfo> resultCallback) {
        return getApi(RxHttp.newGet(userDetailPath + userId)).asResponse(PersonalInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleUserDetailError(resultCallback, th);
        });
    }

    /**
     * The arguments are sent in the order pageSize then pageNum, with userId read from
     * UserSession.getUid2() at call time.
     */
    public Disposable getVisitorRecords(int pageSize, int pageNum, ResultCallback<VisitorRecord> resultCallback) {
        long uid2 = UserSession.getUid2();
        return getApi(RxHttp.newGet(getBaseUrl() + visitorRecordPath)).add("userId", uid2).add("pageSize", pageSize).add("pageNum", pageNum).asResponse(VisitorRecord.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleVisitorRecordsError(resultCallback, th);
        });
    }

    public Disposable getMessages(Map<String, String> map, boolean isNew, ResultCallback<MessageInfo> resultCallback) {
        // A true isNew selects messageNewPath and a false isNew selects messageHistoryPath. Both share one
        // error handler.
        return getApi(RxHttp.newGet(getBaseUrl() + (isNew ? messageNewPath : messageHistoryPath))).addAll(map).asResponse(MessageInfo.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleMessagesHistoryError(resultCallback, th);
        });
    }

    public Disposable getLiveDetail(String anchorId, Long currentUserId, HttpCallback<LiveDetailEntityV2> httpCallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("anchorId", anchorId);
        // currentUserId is added only when currentUserId is non-null. anchorId is always put, even when it is
        // null.
        if (currentUserId != null) {
            hashMap.put("currentUserId", "" + currentUserId);
        }
        // When logged in, the session user's uid is also sent as userId, so a request can carry
        // both currentUserId and userId. Concatenating with the empty string turns the Long into
        // its decimal text, e.g. 42 into "42".
        if (UserSession.isLoggedIn()) {
            Long uid = UserSession.getUserInfo().getUid();
            if (uid != null) {
                hashMap.put("userId", "" + uid);
            }
        }
        // All map entries, including a null anchorId, are added to the live base URL request.
        return getApi(RxHttp.newGet(getLiveBaseUrl() + liveDetailPath)).addAll(hashMap).asResponse(LiveDetailEntityV2.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(liveDetailEntityV2 -> {
            httpCallback.onSuccess(liveDetailEntityV2);
        }, (ErrorConsumer) th -> {
            handleLiveDetailError(httpCallback, th);
        });
    }

    /**
     * GET on deviceInfoPath read with asClass as a String and passed straight to onSuccess.
     */
    public Disposable getDeviceInfo(ResultCallback<String> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + deviceInfoPath)).asClass(String.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleDeviceInfoError(resultCallback, th);
        });
    }

    /**
     * The path is ApiClient.APP_GET_PAY_SWITH_INFO, not one of the fields reloaded here. The reply
     * is parsed as a Boolean.
     */
    public Disposable getPaySwitch(ResultCallback<Boolean> resultCallback) {
        return getApi(RxHttp.newPost(getBaseUrl() + ApiClient.APP_GET_PAY_SWITH_INFO)).asResponse(Boolean.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(bool -> {
            deliverPaySwitch(resultCallback, bool);
        }, (ErrorConsumer) th -> {
            handlePaySwitchError(resultCallback, th);
        });
    }

    /**
     * bankType is sent as given, and the reply is a list of strings passed straight to onSuccess.
     */
    public Disposable getBankTypes(int i, ResultCallback<List<String>> resultCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + bankTypeListPath)).add("bankType", i).asResponseList(String.class).subscribeOn(IoScheduler.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(resultCallback::onSuccess, (ErrorConsumer) th -> {
            handleBankTypesError(resultCallback, th);
        });
    }

    /**
     * A JSON POST with userId from UserSession.getUid2(), where i is pageSize and i2 is pageNum;
     * the same order is used in getVisitorRecords.
     */
    public Disposable getRemittanceRecords(int i, int i2, HttpCallback<RemittanceRecord> httpCallback) {
        long uid2 = UserSession.getUid2();
        return getApi(RxHttp.newPostJson(getBaseUrl() + remittanceRecordPath)).add("userId", uid2).add("pageSize", i).add("pageNum", i2).asResponse(RemittanceRecord.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(remittanceRecord -> {
            httpCallback.onSuccess(remittanceRecord);
        }, (ErrorConsumer) th -> {
            handleRemittanceError(httpCallback, th);
        });
    }

    /**
     * GET on tokenFetchPath with no parameters; the UserInfo passes through deliverTokenUserInfo.
     */
    public Disposable getTokenUserInfo(HttpCallback<UserInfo> httpCallback) {
        return getApi(RxHttp.newGet(getBaseUrl() + tokenFetchPath)).asResponse(UserInfo.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(userInfo -> {
            deliverTokenUserInfo(httpCallback, userInfo);
        }, (ErrorConsumer) th -> {
            handleTokenUserInfoError(httpCallback, th);
        });
    }

    /**
     * Posts userId, account from str, money from str2 and type from i. Unlike withdraw, it sends
     * no password or code, and the String reply is bound to the owner.
     */
    public Disposable requestWithdraw(String str, String str2, int i, HttpCallback<String> httpCallback) {
        long uid2 = UserSession.getUid2();
        return getApi(RxHttp.newPostJson(getBaseUrl() + withdrawPath)).add("userId", uid2).add("account", str).add("money", str2).add("type", i).asResponse(String.class).as(RxLife.asOnMain(httpCallback.getOwner())).subscribe(str3 -> {
            deliverWithdrawRequest(httpCallback, str3);
        }, (ErrorConsumer) th -> {
            handleWithdrawRequestError(httpCallback, th);
        });
    }

    /**
     * Each deliver helper below passes its value to onSuccess unchanged, and each handle helper
     * passes the ErrorInfo's code and message to onFailed. The subscription lambdas above call
     * them by name.
     */
    private static void deliverBatchInfo(HttpCallback httpCallback, String response) throws Exception {
        httpCallback.onSuccess(response);
    }

    private static void handleFlowDetailError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleBatchInfoError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleWalletFlowError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverSmsCode(ResultCallback resultCallback, String response) throws Exception {
        resultCallback.onSuccess(response);
    }

    private static void handleWalletSpendError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleSmsCodeError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverWalTabs(ResultCallback resultCallback, List list) throws Exception {
        resultCallback.onSuccess(list);
    }

    private static void deliverCatalogList(HttpCallback httpCallback, CatalogListBean catalogListBean) throws Exception {
        httpCallback.onSuccess(catalogListBean);
    }

    private static void handleWalTabsError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleCatalogListError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverBankAccounts(ResultCallback resultCallback, List list) throws Exception {
        resultCallback.onSuccess(list);
    }

    private static void deliverPurseInfo(ResultCallback resultCallback, PurseData purseData) throws Exception {
        resultCallback.onSuccess(purseData);
    }

    private static void handleBankAccountsError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handlePurseInfoError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handlePayStatusError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverConfigs(ResultCallback resultCallback, List list) throws Exception {
        resultCallback.onSuccess(list);
    }

    private static void deliverWithdrawRequest(HttpCallback httpCallback, String str) throws Exception {
        httpCallback.onSuccess(str);
    }

    private static void handleConfigsError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleWithdrawRequestError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleAccountBalanceError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Used only by resetOrderStatus; closeOrder delivers through deliverCloseOrder.
     */
    private static void deliverOrderClose(ResultCallback resultCallback, OrderCloseEntity orderCloseEntity) throws Exception {
        resultCallback.onSuccess(orderCloseEntity);
    }

    private static void handlePagedRecordsError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleOrderResetError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleUserDetailError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Empty body: the reply of reportChannelInfo is discarded here.
     */
    private static void logNothing(String response) throws Exception {
    }

    private static void handleVisitorRecordsError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Empty body: errors from reportChannelInfo are dropped here, so a failed report is silent.
     */
    private static void logNothingError(ErrorInfo errorInfo) throws Exception {
    }

    /**
     * Serves both the new and the history branches of getMessages, so callers cannot tell from the
     * failure which path was used.
     */
    private static void handleMessagesHistoryError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleWithdrawAccountError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleLiveDetailError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleBindBankCardError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleDeviceInfoError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverOrderDetail(ResultCallback resultCallback, OrderEntity orderEntity) throws Exception {
        resultCallback.onSuccess(orderEntity);
    }

    private static void deliverPaySwitch(ResultCallback resultCallback, Boolean bool) throws Exception {
        resultCallback.onSuccess(bool);
    }

    private static void handleOrderDetailError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handlePaySwitchError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverRecharge(ResultCallback resultCallback, RechargeEntity rechargeEntity) throws Exception {
        resultCallback.onSuccess(rechargeEntity);
    }

    private static void handleBankTypesError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleRechargeError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleRemittanceError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Ignores the returned list and writes a fixed debug line under the EmulatorReport tag.
     */
    private static void logEmulatorOnLogin(List list) throws Exception {
        Log.d("EmulatorReport", "\u767b\u9646\u65f6\u5f00\u59cb\u4e0a\u62a5\u6a21\u62df\u5668\u8bbe\u5907");
    }

    private static void deliverTokenUserInfo(HttpCallback httpCallback, UserInfo userInfo) throws Exception {
        httpCallback.onSuccess(userInfo);
    }

    /**
     * Writes a fixed debug line under the EmulatorReport tag followed by the error message; the
     * error code is not logged.
     */
    private static void logEmulatorFailure(ErrorInfo errorInfo) throws Exception {
        Log.d("EmulatorReport", "\u767b\u9646\u65f6\u4e0a\u62a5\u6a21\u62df\u5668\u4fe1\u606f\u5931\u8d25" + errorInfo.getErrorMsg());
    }

    private static void handleTokenUserInfoError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverReport(HttpCallback httpCallback, String response) throws Exception {
        httpCallback.onSuccess(response);
    }

    private static void handleRegisterUserError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverFetchUserInfo(HttpCallback httpCallback, UserInfo userInfo) throws Exception {
        httpCallback.onSuccess(userInfo);
    }

    private static void handleReportError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Passes the logged-in user on with no emulator report, unlike the registration and
     * third-party bind paths.
     */
    private static void deliverLoginWithPassword(ResultCallback resultCallback, UserInfo userInfo) throws Exception {
        resultCallback.onSuccess(userInfo);
    }

    private static void handleFetchUserInfoError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverResetPasswordByCode(ResultCallback resultCallback, String response) throws Exception {
        resultCallback.onSuccess(response);
    }

    private static void handleLoginWithPasswordError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverMessageList(HttpCallback httpCallback, UserMessagerBean userMessagerBean) throws Exception {
        httpCallback.onSuccess(userMessagerBean);
    }

    private static void handleResetPasswordByCodeError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleMessageListError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleAttentionTextError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleLegacyRegisterError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverUnreadCount(ResultCallback resultCallback, Integer count) throws Exception {
        resultCallback.onSuccess(count);
    }

    private static void deliverCheckVerifyCode(ResultCallback resultCallback, String response) throws Exception {
        resultCallback.onSuccess(response);
    }

    private static void deliverUserInfo(ResultCallback resultCallback, UserInfo userInfo) throws Exception {
        resultCallback.onSuccess(userInfo);
    }

    private static void handleUnreadCountError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleCheckVerifyCodeError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleUserInfoError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverBanners(ResultCallback resultCallback, List list) throws Exception {
        resultCallback.onSuccess(list);
    }

    /**
     * Logs the reply of reportAgentAccess through Logger.warnTagged3 with a fixed label.
     */
    private static void logProxyVisit(String response) throws Exception {
        Logger.warnTagged3(response + "\u4ee3\u7406\u8bbf\u95ee\u8bb0\u5f55:" + response);
    }

    private static void deliverUserInfoRaw(HttpCallback httpCallback, String response) throws Exception {
        httpCallback.onSuccess(response);
    }

    private static void handleBannersError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Logs the message and code of a failed access record, joined by ---.
     */
    private static void logProxyVisitError(ErrorInfo errorInfo) throws Exception {
        Logger.warnTagged3("\u4ee3\u7406\u8bbf\u95ee\u8bb0\u5f55  :" + errorInfo.getErrorMsg() + "---" + errorInfo.getErrorCode());
    }

    private static void handleUserInfoRawError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverUserStatus(HttpCallback httpCallback, String response) throws Exception {
        httpCallback.onSuccess(response);
    }

    private static void deliverUploadFile(HttpCallback httpCallback, FileDataBean fileDataBean) throws Exception {
        httpCallback.onSuccess(fileDataBean);
    }

    /**
     * Calls onSuccess only; registerStepTwo sends no emulator report.
     */
    private static void deliverRegisterStepTwo(ResultCallback resultCallback, UserInfo userInfo) throws Exception {
        resultCallback.onSuccess(userInfo);
    }

    private static void handleUserStatusError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleUploadFileError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleRegisterStepTwoError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverAnchorInfo(HttpCallback httpCallback, UserAnchor userAnchor) throws Exception {
        httpCallback.onSuccess(userAnchor);
    }

    private static void deliverRoomAnnouncement(HttpCallback httpCallback, String response) throws Exception {
        httpCallback.onSuccess(response);
    }

    /**
     * Delivers the UserTk from loginWithCode; no user info is stored in the session here.
     */
    private static void deliverLoginByCode(ResultCallback resultCallback, UserTk userTk) throws Exception {
        resultCallback.onSuccess(userTk);
    }

    private static void handleAnchorInfoError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleRoomAnnouncementError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleLoginByCodeError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverAttentionList(ResultCallback resultCallback, AttentionResponseData attentionResponseData) throws Exception {
        resultCallback.onSuccess(attentionResponseData);
    }

    private static void deliverPaymentInfo(ResultCallback resultCallback, String str) throws Exception {
        resultCallback.onSuccess(str);
    }

    private static void deliverSetNewPassword(HttpCallback httpCallback, String response) throws Exception {
        httpCallback.onSuccess(response);
    }

    private static void handleAttentionListError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handlePaymentInfoError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleSetNewPasswordError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleMessageDetailError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverWalletFlowUser(HttpCallback httpCallback, String str) throws Exception {
        httpCallback.onSuccess(str);
    }

    private static void deliverResetPassword(HttpCallback httpCallback, String response) throws Exception {
        httpCallback.onSuccess(response);
    }

    private static void deliverTags(HttpCallback httpCallback, List list) throws Exception {
        httpCallback.onSuccess(list);
    }

    private static void handleWalletFlowUserError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleResetPasswordError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleTagsError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverVerifyMobile(HttpCallback httpCallback, String response) throws Exception {
        httpCallback.onSuccess(response);
    }

    private static void handleAttentionStatusError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handlePersonalInfoError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleVerifyMobileError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleRemoveAttentionError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverLoginUserInfo(ResultCallback resultCallback, UserInfo userInfo) throws Exception {
        resultCallback.onSuccess(userInfo);
    }

    /**
     * A null reply is skipped, so the stored user is kept. Otherwise UserSession.saveUserInfo
     * replaces it with the fresh copy.
     */
    private static void saveUserInfo(UserInfo userInfo) throws Exception {
        if (userInfo != null) {
            UserSession.saveUserInfo(userInfo);
        }
    }

    private static void handleLoginUserInfoError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleThirdBindError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverUserInfoById(HttpCallback httpCallback, UserInfo userInfo) throws Exception {
        httpCallback.onSuccess(userInfo);
    }

    private static void deliverDeleteMessage(HttpCallback httpCallback, String response) throws Exception {
        httpCallback.onSuccess(response);
    }

    private static void deliverForgotPassword(ResultCallback resultCallback, UserInfo userInfo) throws Exception {
        resultCallback.onSuccess(userInfo);
    }

    private static void handleUserInfoByIdError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleDeleteMessageError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleForgotPasswordError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverMessageCenterList(HttpCallback httpCallback, String response) throws Exception {
        httpCallback.onSuccess(response);
    }

    private static void deliverMarkMessageRead(HttpCallback httpCallback, String response) throws Exception {
        httpCallback.onSuccess(response);
    }

    /**
     * Delivers the third-party lookup result from thirdPartyLogin unchanged; bindThirdLogin can
     * later read its nickname, image, openId and type.
     */
    private static void deliverThirdPartyLogin(ResultCallback resultCallback, ThirdLoginData thirdLoginData2) throws Exception {
        resultCallback.onSuccess(thirdLoginData2);
    }

    private static void handleMessageCenterListError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleMarkMessageReadError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleThirdPartyLoginError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverUserNameAlter(HttpCallback httpCallback, UserNameAlterData userNameAlterData) throws Exception {
        httpCallback.onSuccess(userNameAlterData);
    }

    private static void deliverMessageTypes(HttpCallback httpCallback, String response) throws Exception {
        httpCallback.onSuccess(response);
    }

    private static void deliverCloseOrder(ResultCallback resultCallback, OrderCloseEntity orderCloseEntity) throws Exception {
        resultCallback.onSuccess(orderCloseEntity);
    }

    private static void handleUserNameAlterError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleMessageTypesError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleCloseOrderError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverUserWealth(HttpCallback httpCallback, UserWealth userWealth) throws Exception {
        httpCallback.onSuccess(userWealth);
    }

    private static void deliverWithdraw(ResultCallback resultCallback, WdData wdData) throws Exception {
        resultCallback.onSuccess(wdData);
    }

    private static void handleAttentionInfoError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleUserWealthError(HttpCallback httpCallback, ErrorInfo errorInfo) throws Exception {
        httpCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleWithdrawError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleInviteInfoError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void handleWalletRechargeError(ResultCallback resultCallback, ErrorInfo errorInfo) throws Exception {
        resultCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}

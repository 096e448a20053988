/*
 * Keeps an IM chat connection logged in for the current user (or for the device when there is no
 * user), reconnects after login, logout and failure events, and checks each received chat message
 * before it is rebroadcast. initService registers the event-bus observers, takes the IM client and
 * calls loginIm. loginIm calls requestRongYunToken, which logs the client in with loginCallback.
 * On success, chatMsgListener feeds received bodies through dispatchChatMsg, ChatMsgFilter and
 * checkMessageValid. Failures and retries go through handler messages into handleMessage.
 * thirdImClient, userInfo and handler are shared by all paths, and onDestroy unregisters the
 * observers and drops everything still queued on the handler.
 */
package com.talvitia.sports1.app.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.im.BaseImClient;
import com.talvitia.sports.common.im.ImApi;
import com.talvitia.sports.common.im.ImSwitchManager;
import com.talvitia.sports.common.im.RsaSignUtils;
import com.talvitia.sports.common.im.ry.RyImClient;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.service.BaseService;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.rxjava.RxJavaUtils;

import callback.ItemCallback2;

import app.config.AppConfigApi;
import app.config.SignKeyData;
import app.config.SignKeyStore;

import imclient.Consumer;
import imclient.DeliveryListener;
import imclient.ImClientFactory;
import chat.LoginCallback;

import app.log.Logger;

import observer.UserOnlineStatusObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * IM直播聊天
 */
public class BanService extends BaseService {


    /**
     * Static so isRunning can answer without an instance; initService sets it true and onDestroy
     * sets it false.
     */
    private static boolean running;

    public BanService() {
    }

    /**
     * Static, so every instance shares one listener; loginCallback.onSuccess adds it to Consumer
     * after each login, and it hands each body to dispatchChatMsg.
     */
    private static DeliveryListener chatMsgListener = body -> dispatchChatMsg(body);
    /**
     * Stays null until initService fetches it from ImClientFactory, which is why nearly every use
     * is null-checked.
     */
    private BaseImClient thirdImClient;
    protected ImApi imClient = new ImApi();
    /**
     * The user last used for login; onUserLoginSuccess compares uids against it to skip repeats,
     * and onLogout clears it.
     */
    private UserInfo userInfo;
    /**
     * Routes queued messages to handleMessage: what 1 is login success, 21 is login failure with
     * the code in arg1, and 41 is a reconnect.
     */
    private Handler handler = new Handler(this::handleMessage);
    /**
     * Posted 3000 ms after login or logout events; it first removes any queued message 41 so a
     * pending 30 s retry does not reconnect again soon after.
     */
    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            try {
                handler.removeMessages(41);
                BanService.this.reconnectIm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Both outcomes of thirdImClient.login are turned into handler messages or bus posts, so
     * follow-up work goes through handleMessage.
     */
    private LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onFailure(int errCode) {
            Logger.debug("BanService", "IM login fail code:" + errCode);
            // Message 21 reaches handleRyLoginFail with errCode as arg1.
            sendMessage(21, errCode);
        }

        @Override
        public void onSuccess(String id, String token) {
            // IM平台登录成功
            Logger.debug("BanService", "IM login success");
            // Consumer is cleared by reconnectIm, onLogout and unregisterObservers, so the
            // listener is added again on each successful login.
            Consumer.getInstance().addListener(chatMsgListener);
            thirdImClient.saveIMLoginInfo(id, token);
            // Only when the active type is "1" does a login announce success, cancel the reconnect
            // task and rejoin; for other types it only adds the listener and saves the login info.
            if ("1".equals(ImSwitchManager.getInstance().getActiveType())) {
                sendMessage(1, 0);
                // 登录成功后取消重连任务
                if (handler != null && reconnectTask != null) {
                    try {
                        handler.removeCallbacks(reconnectTask);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                // The enabled flag is acted on at most once: the rejoin is scheduled and the flag
                // is reset to false.
                if (ImSwitchManager.getInstance().isEnabled()) {
                    rejoinChatRoom(ImSwitchManager.getInstance().isEnabled());
                    ImSwitchManager.getInstance().setEnabled(false);
                }
            }
        }
    };

    /**
     * Chooses the token identity: a user with uid 42 gives requestRongYunToken("42", 1), while a
     * null user, a null uid or a uid of 0 or less falls back to the device id with 0. Exceptions
     * are only printed, and no retry is scheduled.
     */
    private void loginIm(UserInfo userInfo) {
        try {
            observeOnlineStatus();  // 监听用户在线状态
            String deviceId = AppUtils.getDeviceId32();// 获取设备ID
            if (userInfo != null && userInfo.getUid() != null && userInfo.getUid() > 0) {
                requestRongYunToken(String.valueOf(userInfo.getUid()), 1);
            } else {
                requestRongYunToken(deviceId, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听用户在线状态
     */
    private void observeOnlineStatus() {
        // Without a client there is nothing to observe; the token success callback also skips
        // login in this case.
        if (thirdImClient == null) {
            Logger.warn("BanService", "mThirdImClient == null");
            return;
        }
        thirdImClient.observeUserOnlineStatus(new UserOnlineStatusObserver(thirdImClient, this));
    }

    /**
     * 重连IM
     */
    private void reconnectIm() {
        // Drops Consumer's registrations before logging in again; loginCallback.onSuccess
        // registers chatMsgListener anew.
        Consumer.getInstance().clear();
        // Reads UserSession again, so a reconnect uses whoever is logged in at that moment, or the
        // device id when no one is.
        UserInfo userInfo = UserSession.getUserInfo();
        this.userInfo = userInfo;
        loginIm(userInfo);
    }

    /**
     * 发送消息
     */
    private void sendMessage(int what, int msgArg1) {
        // Without a handler the message is silently dropped; a new Message is built for each call.
        if (handler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = msgArg1;
            handler.sendMessage(msg);
        }
    }

    /**
     * 发送消息
     */
    private void sendDelayedMessage(int what, int msgArg1, long delayMillis) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = msgArg1;
            // Used for the 30000 ms retries after a login failure.
            handler.sendMessageDelayed(msg, delayMillis);
        }
    }

    /**
     * Observers are kept in fields so unregisterObservers can remove the same instances;
     * observeForever is not tied to any lifecycle.
     */
    private Observer<LogoutEvent> logoutObserver = event -> onLogout(event);

    private Observer<UserInfo> userLoginObserver = info -> onUserLoginSuccess(info);
    private Observer<UserInfo> rongYunReloginObserver = info -> onRongYunRelogin(info);

    private void onUserLoginSuccess(UserInfo user) {
        Logger.debug("BanService", "userLoginSuccessBusObserver 登陆");
        // A login event for the same uid as the current user is ignored. If either user or the
        // stored uid is null, the event is handled as a new login.
        if (userInfo != null && user != null && userInfo.getUid() != null && userInfo.getUid().equals(user.getUid())) {
            Logger.debug("BanService", "userLoginSuccessBusObserver 重复用户信息");
            // 重复用户不做处理
            return;
        }
        this.userInfo = user;
        // Logs out at once, but the new login happens 3000 ms later through reconnectTask, which
        // reads the user from UserSession rather than from this event.
        if(thirdImClient != null){
            thirdImClient.logout();
        }
        if (handler != null && reconnectTask != null) {
            handler.postDelayed(reconnectTask, 3000);
        }
    }

    // 融云重新登录
    private void onRongYunRelogin(UserInfo userInfo) {
        // Acts only while the client is the RongYun type; reconnectIm then takes the user from
        // UserSession, not from the event payload.
        if (thirdImClient != null && BaseImClient.RongYunIM == thirdImClient.getType()) {
            try {
                thirdImClient.logout();
                reconnectIm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onLogout(LogoutEvent event) {
        Logger.debug("BanService", "LogoutEvent 退出");
        // Clearing it makes the next login event count as new whatever its uid.
        userInfo = null;
        if (thirdImClient != null) {
            thirdImClient.logout();
        }
        Consumer.getInstance().clear();
        if (handler != null && reconnectTask != null) {
            // A reconnect still follows logout, using whatever UserSession holds 3000 ms later, so
            // it falls back to the device id when there is no user with a positive uid.
            handler.postDelayed(reconnectTask, 3000);
        }
    }

    /**
     * im平台接收消息分发
     */
    private static void dispatchChatMsg(ChatMsgBody msg) {
        Logger.debug("BanService", "chatMsgBody:" + msg);
        // ChatMsgFilter runs checkMessageValid in the background and posts the message only if it
        // passes; the same body is passed both as the task input and as the message to post.
        RxJavaUtils.subscribe(new ChatMsgFilter(msg, msg));
    }

    /**
     * 验签
     */
    static boolean checkMessageValid(ChatMsgBody chatMsgBody) {
        // Null bodies, history messages and type 2 messages pass without a check, as does any
        // message when there is no sign key or its info flag is off.
        if (chatMsgBody == null || chatMsgBody.isHistoryMsg()) {
            return true;
        }
        // 该类型消息不验签
        if (chatMsgBody.getMsgType() == 2) {
            return true;
        }
        SignKeyData signKey = SignKeyStore.getInstance().getSignKey();
        if (signKey != null && signKey.isInfoOpenFlag()) {
            // IM平台接收消息验签
            String publicKey = signKey.getInfoPublicKey();
            String receiveTime = chatMsgBody.getPushTime();
            long actualReceiveTime = ParseUtils.parseLong(receiveTime);
            // Freshness check: pushTime + threshold + 10000 ms must be at least
            // AppConfigApi.getTimeOffset(); with pushTime 100000 and threshold 5000 the sum is
            // 115000, so the message passes only if that value is at most 115000.
            boolean isValidMQTTMapBody = (actualReceiveTime + signKey.getTimeThreshold() + 10000L) >= AppConfigApi.getTimeOffset();
            if (!isValidMQTTMapBody) {
                Logger.debug("BanService", " 消息是否已失效");
                return false;
            }
            boolean result = false;
            Map<String, String> signParams = new HashMap<>();
            // Types 0, 1 and 10 sign content, userId and nickname, while other types sign content
            // and type; empty fields are left out of the parameter map.
            if (chatMsgBody.getMsgType() == 0
                    || chatMsgBody.getMsgType() == 1
                    || chatMsgBody.getMsgType() == 10) {
                if (!TextUtils.isEmpty(chatMsgBody.getContent())) {
                    signParams.put("content", chatMsgBody.getContent());
                }
                if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                    signParams.put("userId", chatMsgBody.getUserId());
                }
                if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                    signParams.put("nickname", chatMsgBody.getNickName());
                }
            } else {
                if (!TextUtils.isEmpty(chatMsgBody.getContent())) {
                    signParams.put("content", chatMsgBody.getContent());
                }
                if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                    signParams.put("type", String.valueOf(chatMsgBody.getMsgType()));
                }
            }
            // pushTime is always part of the signed parameters, even when it is empty.
            signParams.put("pushTime", chatMsgBody.getPushTime());
            String signContent = RsaSignUtils.buildSignContent(signParams);
            // The signed string built from the map is verified against the message's own sign with
            // the public key from the sign key.
            result = RsaSignUtils.verifySign(signContent, chatMsgBody.getSign(), publicKey);
            // A type 1 message passes only if its signature verifies and its content equals the
            // fixed entry text; any other type 1 content is rejected even when its signature is
            // valid.
            if (result && chatMsgBody.getMsgType() == 1) {
                if ("进入直播间".equals(chatMsgBody.getContent())) {
                    return true;
                } else {
                    return false;
                }
            }

            return result;
        }
        return true;
    }

    /**
     * 注册监听
     */
    private void registerObservers() {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observeForever(userLoginObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).observeForever(rongYunReloginObserver);
        // 灰度消息开关监听
        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver", Boolean.class).observeForever(grayMessageObserver);
    }

    /**
     * 注销监听，保证onDestroy中调用
     */
    private void unregisterObservers() {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).removeObserver(logoutObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).removeObserver(userLoginObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).removeObserver(rongYunReloginObserver);
        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver", Boolean.class).removeObserver(grayMessageObserver);
        // Also clears Consumer, so chatMsgListener stops receiving once the service is destroyed.
        Consumer.getInstance().clear();
    }

    /**
     * 获取融云Token
     */
    private void requestRongYunToken(String realUserId, int isLogin) {
        // Logs out before asking for a token. A failed request is only logged and not retried
        // here; a successful one logs in with a null id, and the result arrives through
        // loginCallback.
        Logger.debug("BanService", "getRongYunToken uid:" + realUserId + " isLogin:" + isLogin);
        // 获取token前先断线
        if (thirdImClient != null) {
            thirdImClient.logout();
        }
        imClient.requestRongToken(realUserId, isLogin, new ItemCallback2<String>() {
            @Override
            public void onFailed(int errCode, String msg) {
                Logger.debug("BanService", "getRongYunToken onFailed errCode:" + errCode);
                if (thirdImClient != null) {
                    Logger.debug("BanService", "getRongYunToken isConnected:" + thirdImClient.isConnected());
                }
            }

            @Override
            public void onSuccess(String token) {
                if (thirdImClient != null) {
                    Logger.debug("BanService", "getRongYunToken onSuccess Login 融云 游客登陆");
                    thirdImClient.login(null, token, loginCallback);
                }
            }
        });
    }

    /**
     * 处理MQTT登录失败
     */
    private void handleMqttLoginFail(int code) {
        Logger.debug("BanService", "handleMqttLoginFail code:" + code);
        // Codes 2 and 4 are only logged; any other code queues message 42 after 30000 ms.
        if (2 == code || 4 == code) {
            Logger.debug("BanService", "handleMqttLoginFail 服务端返回的token错误, code" + code);
        } else {
            sendDelayedMessage(42, 0, 30000);
        }
    }

    /**
     * 重连融云
     */
    private void handleRyLoginFail(int code) {
        Logger.debug("BanService", "handleRyLoginFail code:" + code);
        // Codes 2 and 4 trigger an immediate reconnect, which fetches a fresh token. Other codes
        // queue message 41 after 30000 ms, but only if the RyImClient singleton is not connected.
        if (2 == code || 4 == code) {
            Logger.debug("BanService", "handleRyLoginFail 服务端返回的token错误, code" + code);
            reconnectIm();
        } else {
            if (!RyImClient.getInstance().isConnected()) {
                sendDelayedMessage(41, 0, 30000);
            }
        }
    }

    /**
     * 处理接收到的消息
     */
    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                LiveEventBus.get("KEY_IMLoginCompleteObserver").post(BaseImClient.LOGIN_SUCCESS);
                break;

            case 22:
                int code = msg.arg1;
                handleMqttLoginFail(code);
                break;

            case 21:

                int errCode = msg.arg1;
                handleRyLoginFail(errCode);
                break;

            case 41:
                reconnectIm();
                break;
            default:
                break;

        }
        // Returning false lets the Handler fall through to its own handleMessage, which does
        // nothing for a plain Handler.
        return false;
    }

    @Override
    public void initService() {
        // Order matters: observers are registered and thirdImClient is set before loginIm, because
        // both observeOnlineStatus and the token callback skip their work when the client is null.
        running = true;
        registerObservers();
        thirdImClient = ImClientFactory.getInstance().getThirdImClient();
        UserInfo userInfo = UserSession.getUserInfo();
        this.userInfo = userInfo;
        loginIm(userInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        unregisterObservers();
        if (handler != null) {
            // Removes the pending reconnectTask, any 30 s retries and any delayed rejoin runnable;
            // the IM client itself is not logged out here.
            handler.removeCallbacksAndMessages(null);
        }
        if (thirdImClient != null) {
            thirdImClient.unObserveUserOnlineStatus();
            thirdImClient.unObserveChatRoomOnlineStatus();
        }
    }

    /**
     * Codes -1, 0, 1, 2, 3 and 6 are forwarded on KEY_IMStatusChangeObserver, codes 4 and 5 are
     * only logged, and any other code is ignored.
     */
    public void onRongYunStatusChanged(int code) {
        Logger.debug("BanService", "handleRongYunStatus 融云网络变化：status：" + code);

        switch (code) {
            case -1:
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(code);
                Logger.debug("BanService", "Network is unavailable.");
                break;
            case 0:
                Logger.debug("BanService", "连接成功");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(code);
                break;
            case 1:
                Logger.debug("BanService", "连接中");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(code);
                break;
            case 2:
                Logger.debug("BanService", "当前用户主动断开链接");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(code);
                break;
            case 3:
                Logger.debug("BanService", "Login on the other device, and be kicked offline.");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(code);
                break;
            case 4:
                Logger.debug("BanService", "Token incorrect.");
                break;
            case 5:
                Logger.debug("BanService", "Server invalid.");
                break;

            case 6:
                Logger.debug("BanService", "User blocked by admin");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(code);
                break;
            default:
        }
    }

    /**
     * 重连接聊天室
     */
    private void rejoinChatRoom(boolean isEnabled) {
        // false does nothing. true posts the rejoin 1000 ms later and checks the active type again
        // when it runs, so a change in between cancels it.
        if (isEnabled) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ("1".equals(ImSwitchManager.getInstance().getActiveType())) {
                        LiveEventBus.get("KEY_IMRejoinChatRoomObserver").post(true);
                    }
                }
            }, 1000);
        }
    }

    public static boolean isRunning() {
        return running;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    /**
     * For active type "1", a rejoin happens only while RyImClient is connected; otherwise it
     * reconnects and leaves the enabled flag set, so loginCallback.onSuccess performs the rejoin.
     * For other types it rejoins directly, and the flag is cleared even when isEnabled is false.
     */
    private Observer<Boolean> grayMessageObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isEnabled) {
            if ("1".equals(ImSwitchManager.getInstance().getActiveType())) {
                if (RyImClient.getInstance().isConnected()) {
                    rejoinChatRoom(isEnabled);
                    ImSwitchManager.getInstance().setEnabled(false);
                } else {
                    reconnectIm();
                }
            } else {
                rejoinChatRoom(isEnabled);
                ImSwitchManager.getInstance().setEnabled(false);
            }
        }
    };
}

/*
 * Keeps the app logged into an IM service and routes its chat-room pushes to the rest of the app.
 * initService registers static callbacks with ChatRoomManager, takes its IM client and room id,
 * and logs in, first fetching an account id or token from the server when either is missing. Login
 * results are posted to mHandler, whose handleMessage joins the rooms on success, or schedules a
 * full reconnect 60,000 ms later for failure codes other than 2 and 4. Each pushed message is
 * decoded by its callback type and turned into stored switches, domain reloads or LiveEventBus
 * posts. onDestroy disconnects, stops observers, shuts down the pool and drops pending Handler
 * messages.
 */
package com.talvitia.sports1.app.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.anchor.LiveBroadcastMsg;
import com.talvitia.sports.anchor.LiveGiftFeedback;
import com.talvitia.sports.anchor.LiveWealthLevel;
import com.talvitia.sports.anchor.LuckyPkgMsg;
import com.talvitia.sports.anchor.VipBigGiftGlobalMarquee;
import com.talvitia.sports.anchor.VipOpenEmperor;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.api.bean.MatchTabBean;
import com.talvitia.sports.common.im.ImSwitchManager;
import com.talvitia.sports.common.im.ImActiveType;
import com.talvitia.sports.common.im.ImApi;
import com.talvitia.sports.common.im.ImConfig;
import com.talvitia.sports.common.im.ImCmdMessage;
import com.talvitia.sports.common.im.BaseImClient;
import com.talvitia.sports.common.service.BaseService;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.common.utils.LogUtils;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.mission.ServiceConfigBean;
import com.talvitia.sports.utils.GreenLiveManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import callback.ResultCallback;
import chatroom.ActiveUserCallback;
import chatroom.AnchorMessageCallback;
import chat.ChatRoomCallback;
import chat.ChatRoomStatusCallback;
import chatroom.ChatRoomSwitchCallback;
import chatroom.DomainUpdateCallback;
import chatroom.EmptyCallback;
import chatroom.ForwardMessageCallback;
import chat.LoginCallback;
import chatroom.ChatRoomManager;
import app.domain.DomainManager2;
import app.threading.BackgroundTaskExecutor;
import callback.ItemCallback2;
import app.numerals.ScoreTabRepository;

import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

import app.bootstrap.RefreshScheduler;

/**
 * APP 消息推送服务
 */
public class CacheService extends BaseService {

    /**
     * Message codes read by handleMessage; arg1 carries the failure code for MSG_LOGIN_FAIL and
     * MSG_LOGIN_JOIN_ROOM.
     */
    private static final int MSG_LOGIN_SUCCESS = 1;
    private static final int MSG_LOGIN_FAIL = 2;
    private static final int MSG_LOGIN_JOIN_ROOM = 3;
    private static final int MSG_LOGIN_RECONNECT = 4;

    public boolean autoStart = true;
    /**
     * Set by mLoginCallback (true on success, false on failure); joinChatRooms schedules its
     * one-minute retry only while this is true.
     */
    private boolean mLogin = false;
    /**
     * Static so the static chatRoomStatusListener can log it; stays "0" until initService copies
     * the id from ChatRoomManager.
     */
    private static String chatRoomId = "0";

    /**
     * Set in initService and cleared in onDestroy; exposed through isServiceRunning without
     * needing an instance.
     */
    private static boolean running = false;
    /**
     * Single-thread pool built in initService with a 4000-slot queue and QueueTrimPolicy; shut
     * down and nulled in onDestroy.
     */
    private ThreadPoolExecutor mPoolExecutorChat = null;
    private BaseImClient mImService;
    protected ImApi mPostLogin = new ImApi();

    /**
     * The static callbacks below only delegate to static handlers; initService installs them on
     * ChatRoomManager before logging in, so pushes from rooms joined later already have a handler.
     */
    private static ActiveUserCallback activeUserCallback = (key,content)->{
        onActiveUserMessage(key,content);
    };

    /**
     * Forwarded messages are not handled on the calling thread; dispatchAsync hands them to
     * BackgroundTaskExecutor.
     */
    private final static ForwardMessageCallback forwardMessageCallback = (key,content)->{
        dispatchAsync(key,content);
    };

    private static DomainUpdateCallback domainUpdateCallback = (key,content)->{
      onDomainUpdateMessage(key,content);
    };

    /**
     * Messages delivered to this callback are discarded by noOp.
     */
    private static EmptyCallback emptyCallback = (key,content)->{
        noOp(key,content);
    };

    private static ChatRoomSwitchCallback chatRoomSwitchCallback  = (key,content)->{
        onChatRoomSwitchMessage(key,content);
    };

    private static AnchorMessageCallback anchorMessageCallback = (key,content)->{
        onAnchorMessage(key,content);
    };



    /**
     * 处理活跃用户相关推送消息
     *
     */
    private static void onActiveUserMessage(String key, String content) {
        Logger.warnTagged("PushMessageService", "===获取活跃用户content成功===" + content);
        // Checked in order: a match-tab message, then an update-switch message, then a
        // ServiceConfigBean; each earlier handler returns true only when it consumed the message,
        // which stops the chain.
        if (TextUtils.isEmpty(content)) return;
        if (handleMatchTabMessage(content)) return;
        if (handleUpdateSwitchMessage(content)) return;

        ServiceConfigBean bean = JsonUtils2.jsonToObject(content, ServiceConfigBean.class);
        // The config is applied only when version and channel equal this build's and clientType is
        // 1; the null checks come first so equals is never called on a null field.
        if (bean != null && bean.getVersion() != null && bean.getChannel() != null && bean.getVersion().equals(AppUtils.getVersionName()) && bean.getChannel().equals(AppUtils.getChannel()) && bean.getClientType() == 1) {
            Logger.warnTagged("PushMessageService", "===获取活跃用户 更新开关===");
            SpUtils.putValue("SP_Active_User_Switch", bean.getActiveUserSwitch());
            //更新强制要求登录的开关
            SpUtils.putValue("sp_force_login_switch", bean.getForceLoginSwitch());
            // After both switches are stored, green-live status is fetched again.
            GreenLiveManager.INSTANCE.fetchGreenLiveStatus();

        }
    }


    private static void onDomainUpdateMessage(String key, String content) {
        // Any exception from DomainManager2.loadFromJson is caught and logged here, so a bad
        // payload does not propagate into the IM callback.
        try {
            Logger.debug("PushMessageService", "域名更新消息处理:" + content);
            if (!TextUtils.isEmpty(content)) {
                System.out.println("域名更新消息处理:" + content);
                DomainManager2.loadFromJson(content);
            }
        } catch (Exception ex) {
            Logger.debug("PushMessageService", "域名更新消息处理:" + ex.getMessage());
            ex.printStackTrace();
        }
    }


    /**
     * 处理聊天室切换推送: 下发指令或云信开关切换
     */
    private static void onChatRoomSwitchMessage(String key, String content) {
        Logger.warnTagged2("聊天室/switch", "聊天室切换推送/content=" + ValueUtils.nonNullString(content));
        if (TextUtils.isEmpty(content)) return;

        try {
            // The content is first parsed as an ImCmdMessage; only when that parse yields null is
            // it read as an ImActiveType switch.
            ImCmdMessage message = JsonUtils2.jsonToObject(content, ImCmdMessage.class);
            if (message != null) {
                handleCommand(message);
            } else {
                ImActiveType type = JsonUtils2.jsonToObject(content, ImActiveType.class);
                if (type != null) {

                    // When both the active and gray types equal the stored ones, nothing is stored
                    // and no event is posted.
                    if (type.getActiveType().equals(ImSwitchManager.getInstance().getActiveType()) && type.getGrayActiveType().equals(ImSwitchManager.getInstance().getGrayActiveType())) {
                        return;
                    }

                     // Only a change of the main active type sets this flag; a change of the gray
                     // type alone still stores the new values but posts false.
                     boolean isActiveTypeChanged = false;

                    if (!type.getActiveType().equals(ImSwitchManager.getInstance().getActiveType())) {
                        isActiveTypeChanged = true;
                    }

                    ImSwitchManager.getInstance().setActiveType(type.getActiveType());
                    ImSwitchManager.getInstance().setGrayActiveType(type.getGrayActiveType());

                    // A gray type equal to the non-empty active type is reset to "0"; for example
                    // active "2" with gray "2" leaves gray "0".
                    if (!TextUtils.isEmpty(ImSwitchManager.getInstance().getActiveType()) && ImSwitchManager.getInstance().getActiveType().equals(ImSwitchManager.getInstance().getGrayActiveType())) {
                        ImSwitchManager.getInstance().setGrayActiveType("0");
                    }


                    // The same flag enables the switch manager and is posted to observers of
                    // KEY_IMReceiveGrayMessageObserver.
                    ImSwitchManager.getInstance().setEnabled(isActiveTypeChanged);
                    LiveEventBus.get("KEY_IMReceiveGrayMessageObserver").post(isActiveTypeChanged);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 接受主播相关消息
     *
     */
    private static void onAnchorMessage(String key, String content) {

        LogUtils.logDebug(key, content);

        if (TextUtils.isEmpty(content)) return;
        try {
            // The payload is JSON with an int "type" and a string "data"; data is parsed with Gson
            // into the class for that type and posted on the matching LiveEventBus key. Types 6
            // and 7 share LiveBroadcastMsg, 8 and 9 share LuckyPkgMsg. A missing "type" gives
            // optInt 0, which matches no branch, so nothing is posted.
            JSONObject jsonObject = new JSONObject(content);
            int type = jsonObject.optInt("type");
            String data = jsonObject.optString("data");
            if (1 == type) {
                LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).post(GsonUtil.fromJson(data, AnchorInfo.class));
            } else if (2 == type) {
                LiveEventBus.get("KEY_IMReceiveAnchorVipOpenEmperorMessageObserver", VipOpenEmperor.class).post(GsonUtil.fromJson(data, VipOpenEmperor.class));
            } else if (3 == type) {
                LiveEventBus.get("KEY_IMReceiveAnchorBigGiftGlobalMarqueeMessageObserver", VipBigGiftGlobalMarquee.class).post(GsonUtil.fromJson(data, VipBigGiftGlobalMarquee.class));
            } else if (4 == type) {
                LiveEventBus.get("KEY_IMReceiveAnchorWealthLevelChangeMessageObserver", LiveWealthLevel.class).post(GsonUtil.fromJson(data, LiveWealthLevel.class));
            } else if (5 == type) {
                LiveEventBus.get("KEY_IMReceiveAnchorGiftFeedbackMessageObserver", LiveGiftFeedback.class).post(GsonUtil.fromJson(data, LiveGiftFeedback.class));
            } else if (6 == type) {
                LiveEventBus.get("KEY_IMReceiveAnchorBroadcasteMessageObserver", LiveBroadcastMsg.class).post(GsonUtil.fromJson(data, LiveBroadcastMsg.class));
            } else if (7 == type) {
                LiveEventBus.get("KEY_IMReceiveAnchorBroadcastRefuseMessageObserver\u2014\u2014", LiveBroadcastMsg.class).post(GsonUtil.fromJson(data, LiveBroadcastMsg.class));
            } else if (8 == type) {
                LiveEventBus.get("KEY_IMReceiveAnchorLuckyPkgMessageObserver\u2014s\u2014", LuckyPkgMsg.class).post(GsonUtil.fromJson(data, LuckyPkgMsg.class));
            } else if (9 == type) {
                LiveEventBus.get("KEY_IMReceiveAnchorGetLuckyPkgMessageObserver\u2014s\u2014", LuckyPkgMsg.class).post(GsonUtil.fromJson(data, LuckyPkgMsg.class));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private synchronized void observeChatRoomStatus() {
        // Watches the main room's online status with the static listener, which only logs the
        // codes.
        mImService.observeChatRoomOnlineStatus(String.valueOf(chatRoomId), chatRoomStatusListener);
    }
    private synchronized void observeUserStatus() {
        mImService.observeUserOnlineStatus(null);
    }

    static ChatRoomStatusCallback chatRoomStatusListener = new ChatRoomStatusCallback() {
        @Override
        public void onJoin(int code) {
            Logger.debug("PushMessageService", "chatRoom(" + chatRoomId + ") onJoin Status code:" + code);
        }
        @Override
        public void onOnline(int code) {
            Logger.debug("PushMessageService", "chatRoom(" + chatRoomId + ") online status code:" + code);
        }
    };



    /**
     * Triggered by MSG_LOGIN_RECONNECT; disconnects through ChatRoomManager and then runs the full
     * login decision again.
     */
    private void reconnect(){
        ChatRoomManager.getInstance().disconnect();
        login();
    }

    private Handler mHandler;
    {
        // Handler(Callback) binds to the Looper of the thread constructing the service, so
        // handleMessage runs there rather than on the IM or network callback threads.
        mHandler = new Handler(msg -> handleMessage(msg));
    }

    /**
     * Builds a Message carrying code in what and arg in arg1; does nothing when mHandler is null.
     */
    private void postMessage(int code,int arg){
        if (mHandler!=null) {
            Message msg = new Message();
            msg.what = code;
            msg.arg1 = arg;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Delayed variant used for retries; any exception from sending is caught and printed.
     */
    private void postMessageDelayed(int code,int arg,long delay_ms){
        try {
            if (mHandler!=null) {
                Message msg = new Message();
                msg.what = code;
                msg.arg1 = arg;
                mHandler.sendMessageDelayed(msg, delay_ms);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses how to log in: a RongYun client only gets the login callback set here; with no
     * stored account id a token is fetched for the 32-char device id (or a new UUID) with isLogin
     * 0; with an account id but no token one is fetched for that id with isLogin 1; otherwise the
     * stored pair is used directly.
     */
    private void login(){

        observeUserStatus();

        String accid = mImService.getDeviceId();
        String token = mImService.getDeviceToken();
        String did32 = AppUtils.getDeviceId32();

        if (mImService.getType() == BaseImClient.RongYunIM) {
            mImService.setLoginCallback(mLoginCallback);
        }

        else  if (accid == null || accid.isEmpty()) {
            if (TextUtils.isEmpty(did32)) did32 = AppUtils.generateUuid();
            fetchTokenAndLogin(did32,0, mLoginCallback);
        }  else if (token == null || token.isEmpty()) {
            fetchTokenAndLogin(accid,1, mLoginCallback);
        }

        else {
                Logger.debug("PushMessageService", mImService.getIMName() + " login IM uid:" + accid);
                mImService.login(accid, token, mLoginCallback);
        }
    }

    /**
     * Codes 4 and 2 are only logged; any other code schedules a reconnect, for example 302 has its
     * token cleared in onFail and then reconnects one minute later.
     */
    private void handleLoginFail(int code) {
        Logger.debug("PushMessageService", "handleLoginFail code:" + code);
        if(4!=code && 2!=code ){
            postMessageDelayed(MSG_LOGIN_RECONNECT, 0, 60 * 1000);
        }
        else {
            Logger.debug("PushMessageService", "handleLoginFail 服务端返回的token错误, code" + code);
        }
    }

    /**
     * 处理下发指令
     */
    private static void handleCommand(ImCmdMessage message) {
        // Only cmdType 0 is acted on: domains are fetched again and pinged once the fetch reports
        // its result.
        if (message.cmdType == 0) {
            DomainManager2.fetchDomains(new ResultCallback<Void>() {
                @Override
                public void onResult(Void result) {
                    RefreshScheduler.pingDomains();
                }
            });
        }
    }



    /**
     * Returns false when there is no messageType. Needs messageType "0", clientType "1" and this
     * app's channel in the comma-separated "channel" list; for "a,b" with channel "b", "content"
     * is parsed into a MatchTabBean, passed to ScoreTabRepository and true is returned. A missing
     * field makes getString throw, which is logged and gives false.
     */
    private static boolean handleMatchTabMessage(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.has("messageType")) {
                return false;
            }
            String messageType = jsonObject.getString("messageType");
            String clientType = jsonObject.getString("clientType");
            if (TextUtils.equals(messageType, "0") && TextUtils.equals(clientType, "1")) {
                String et_channelLabel = jsonObject.getString("channel");
                if (TextUtils.isEmpty(et_channelLabel)) return false;
                String[] channels = et_channelLabel.split(",");
                for (String channel : channels) {
                    if (TextUtils.equals(channel, AppUtils.getChannel())) {
                        String data = jsonObject.getString("content");

                        MatchTabBean tabMsg = GsonUtil.fromJson(data, MatchTabBean.class);
                        ScoreTabRepository.INSTANCE.prepareTabData(tabMsg);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("PushMessageService", "getJsonObject: ", e);
        }
        return false;
    }


    /**
     * Same channel matching as handleMatchTabMessage, but needs messageType "1" and a "version"
     * equal to this build's; a match posts true on KEY_UPDATE_LIVEMODEL_TIP and returns true.
     */
    private static boolean handleUpdateSwitchMessage(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.has("messageType")) {
                return false;
            }
            String messageType = jsonObject.getString("messageType");
            String clientType = jsonObject.getString("clientType");
            String version = jsonObject.getString("version");
            if (TextUtils.equals(messageType, "1") && TextUtils.equals(clientType, "1") && version.equals(AppUtils.getVersionName())) {
                String et_channelLabel = jsonObject.getString("channel");
                if (TextUtils.isEmpty(et_channelLabel)) return false;
                String[] channels = et_channelLabel.split(",");
                for (String channel : channels) {
                    if (TextUtils.equals(channel, AppUtils.getChannel())) {
                        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).post(true);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("PushMessageService", "getJsonObject: ", e);
        }
        return false;
    }


    private synchronized void joinChatRooms(){
        Logger.debug("PushMessageService", "joinChatRoom roomId:" + chatRoomId);
        observeChatRoomStatus();
            String roomid = String.valueOf(chatRoomId);
            // The main room is joined first; on failure while logged in, MSG_LOGIN_JOIN_ROOM
            // reruns this whole method one minute later, so every room below is joined again too.
            mImService.joinChatRoom(roomid, new ChatRoomCallback() {
                @Override
                public void onFail(int code) {
                    Logger.debug("PushMessageService", "joinChatRoom onFail");
                    // 已登录时一分钟后重试加入聊天室
                    if (mLogin) postMessageDelayed(MSG_LOGIN_JOIN_ROOM, code, 60 * 1000);
                }

                @Override
                public void onSuccess() {
                    Logger.debug("PushMessageService", "joinChatRoom onSuccess");
                }
            });

            // The switch, domain, member-experience and active-user rooms are joined next; their
            // results are only logged and never retried.
            mImService.joinChatRoom(String.valueOf(ChatRoomManager.getInstance().getSwitchRoomId()), new ChatRoomCallback() {
                @Override
                public void onFail(int i) {
                    Logger.warnTagged2("聊天室/switch", "加入云信聊天室切换推送成功");
                }

                @Override
                public void onSuccess() {
                    Logger.warnTagged2("聊天室/switch", "加入云信聊天室切换推送成功");
                }
            });

            mImService.joinChatRoom(String.valueOf(ChatRoomManager.getInstance().getDomainRoomId()), new ChatRoomCallback() {

                @Override
                public void onFail(int i) {
                    Logger.warnTagged2("聊天室/DomainUpdate", "加入云信聊天室切换推送成功");
                }

                @Override
                public void onSuccess() {
                    Logger.warnTagged2("聊天室/DomainUpdate", "加入云信聊天室切换推送成功");
                }
            });

            mImService.joinChatRoom(String.valueOf(ChatRoomManager.getInstance().getMemberExpRoomId()), new ChatRoomCallback() {
                @Override
                public void onFail(int i) {
                    Logger.warnTagged2("会员体系_join_room", "加入云信会员体系经验值推送失败");
                }

                @Override
                public void onSuccess() {
                    Logger.warnTagged2("会员体系_join_room", "加入云信会员体系经验值推送成功");
                }
            });

            mImService.joinChatRoom(String.valueOf(ChatRoomManager.getInstance().getActiveUserRoomId()), new ChatRoomCallback() {
                @Override
                public void onFail(int i) {
                    Logger.warnTagged2("PushMessageService", "join云信活跃用户房间失败");
                }

                @Override
                public void onSuccess() {
                    Logger.warnTagged2("PushMessageService", "join云信房间活跃用户成功" + ChatRoomManager.getInstance().getActiveUserRoomId());
                }
            });
        }

    /**
     * Login success and join retries both call joinChatRooms; unknown codes are ignored. Returning
     * false lets the Handler's own handleMessage run afterwards.
     */
    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOGIN_SUCCESS:
                joinChatRooms();
                break;
            case MSG_LOGIN_FAIL:
                handleLoginFail(msg.arg1);
                break;

            case MSG_LOGIN_RECONNECT:
                reconnect();
                break;

            case MSG_LOGIN_JOIN_ROOM:
                joinChatRooms();
                break;
        }
        return false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    /**
     * Both methods update state first and then post to mHandler, so joining or retrying happens on
     * the Handler thread rather than inside the IM callback.
     */
    private LoginCallback mLoginCallback =  new LoginCallback() {

        @Override
        public void onFail(int code) {
            Logger.debug("PushMessageService", mImService.getIMName() + " login fail code:" + code);
            if(code==302 && mImService!=null) {
                mImService.clearToken();
            }

            postMessage(MSG_LOGIN_FAIL, code);
            mLogin = false;
        }

        @Override
        public void onSuccess(String accid, String token) {
            Logger.debug("PushMessageService", "IM login success");
            mLogin = true;
            ChatRoomManager.getInstance().markLoggedIn();
            // The account id and token are saved so the next login call can skip the token request
            // and log in directly.
            mImService.savePushLoginInfo(accid, token);
            postMessage(MSG_LOGIN_SUCCESS, 0);
            mImService.getIMName();
        }
    };

    /**
     * 初始化SERVICE
     */
    @Override
    public void initService() {
        // mImService and chatRoomId are read before login() because login and joinChatRooms use
        // both; any exception during setup is caught and logged.
        running = true;
        try {
            ChatRoomManager.getInstance().setForwardMessageCallback(forwardMessageCallback);
            ChatRoomManager.getInstance().setAnchorMessageCallback(anchorMessageCallback);
            ChatRoomManager.getInstance().setChatRoomSwitchCallback(chatRoomSwitchCallback);
            ChatRoomManager.getInstance().setDomainUpdateCallback(domainUpdateCallback);
            ChatRoomManager.getInstance().setEmptyCallback(emptyCallback);
            ChatRoomManager.getInstance().setActiveUserCallback(activeUserCallback);
            // One core and one maximum thread, zero keep-alive, and a bounded queue of 4000; a
            // full queue hands tasks to QueueTrimPolicy.
            mPoolExecutorChat = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(4000), new QueueTrimPolicy());
            mImService = ChatRoomManager.getInstance().getImService();
            chatRoomId = ChatRoomManager.getInstance().getChatRoomId();
            login();
        } catch (Exception ex) {
            Logger.debug("PushMessageService", "initService:" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        // The IM connection is dropped before the observers are removed; the pool is shut down and
        // nulled afterwards.
        ChatRoomManager.getInstance().disconnect();
        if(mImService!=null) {
            mImService.unObserveUserOnlineStatus();
            mImService.unObserveChatRoomOnlineStatus();
        }

        if (mPoolExecutorChat != null) {
            try {
                mPoolExecutorChat.shutdown();
                mPoolExecutorChat = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Removes pending delayed reconnects and join retries so none fire after the service is
        // destroyed.
        if(mHandler!=null){
            //删除所有消息
            mHandler.removeCallbacksAndMessages(null);
        }
        Logger.debug("PushMessageService", "onDestroy");
    }

    /**
     * isLogin is 0 when uid comes from the device id and 1 when it is an existing account id; on
     * success the returned token is used with the same uid and the caller's callback.
     */
    public void fetchTokenAndLogin(String uid,int isLogin, LoginCallback callback) {
        Logger.warnTagged("PushMessageService", "开始获取token/uid=" + ValueUtils.nonNullString(uid)+"/isLogin="+isLogin);
        // A failed request is logged and a full reconnect is scheduled after 60,000 ms. The
        // callback is not called.
        mPostLogin.requestNimAccid(uid, isLogin,new ItemCallback2<String>(){

                    @Override
                    public void onFail(int code, String s) {
                        Logger.warnTagged("PushMessageService", "获取token失败"+"code="+code+"/msg="+ValueUtils.nonNullString(s) );
                        Logger.debug("PushMessageService", "getNIMToken onFailed errCode:"+code);
                        postMessageDelayed(MSG_LOGIN_RECONNECT, 0, 60 * 1000);
                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.warnTagged("PushMessageService", "获取token成功");
                         mImService.login(uid, s, callback);
                    }
        });

    }


    /**
     * Runs when the 4000-slot queue is full: drops the oldest tasks, at most 100, while more than
     * 3500 are queued, then requests GC above 3000 and resubmits. From 4000 queued, 100 are
     * polled, leaving 3900, so execute finds room. A shut-down executor drops the task silently.
     */
    public static class QueueTrimPolicy implements  RejectedExecutionHandler{
        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            if (threadPoolExecutor != null && !threadPoolExecutor.isShutdown() ) {
                // 队列过长时丢弃最旧的任务，最多丢弃100个
                for (int i = 0; i < 100 && threadPoolExecutor.getQueue().size() > 3500; ++i) {
                    threadPoolExecutor.getQueue().poll();
                }

                if(threadPoolExecutor.getQueue().size() > 3000){
                    System.gc();
                }
                threadPoolExecutor.execute(runnable);
            }
        }
    }

    /**
     * Passes the raw key and content to ImConfig.sendParsedMessage.
     */
    private static void dispatchMessage(String key,String content){
        ImConfig.sendParsedMessage(key,content);
    }

    private static void noOp(String key,String content){
        return ;
    }

    /**
     * Lets the IM callback return at once; dispatchMessage runs later on BackgroundTaskExecutor.
     */
    private static void dispatchAsync(String key,String content){
        BackgroundTaskExecutor.getInstance().execute(()->{
            dispatchMessage(key,content);
        });
    }
    public  static boolean isServiceRunning() {
         return running;
    }
}

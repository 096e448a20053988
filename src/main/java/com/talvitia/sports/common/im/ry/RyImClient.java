/*
 * Adapts the RongIM SDK to the app's BaseImClient contract: it initialises the SDK, connects with
 * a token, joins and leaves chat rooms, sends text messages and passes SDK connection and room
 * events on to the app's callbacks. One lazily created instance is shared, and the constructor is
 * private. init must run before the other calls, because it gives the app key to the SDK and
 * registers the file and custom message types. SDK error codes are translated before callers see
 * them: a response timeout becomes 1 and an incorrect token becomes 4, while other codes pass
 * through as SDK values. Login outcomes go both to the per-call callback and to a listener stored
 * by setLoginCallback.
 */
package com.talvitia.sports.common.im.ry;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import app.config.AppConfigApi;
import app.config.SignKeyStore;
import app.constants.Constants;
import app.log.Logger;

import com.talvitia.sports.common.im.BaseImClient;
import com.talvitia.sports.common.im.ImRoomIdProvider;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.TextMessage;

import chat.ChatRoomCallback;
import chat.ChatRoomStatusCallback;
import chat.LoginCallback;
import chat.SendMessageCallback;
import chat.UserStatusCallback;

/**
 * Only getInstance can create it, so every caller shares one connection state and one stored login
 * listener.
 */
public class RyImClient extends BaseImClient {

    /**
     * Volatile, so that the double-checked locking in getInstance sees a fully constructed
     * instance across threads.
     */
    private static volatile RyImClient mRyImClient;

    /** 聊天室禁言错误码 */
    public static final int RY_ERRCODE_FORBIDDEN_IN_CHATROOM = 23408;

    private static final String TAG = "RyImClient";

    /**
     * The unlocked null test skips the lock after the first call. The second test inside the lock
     * stops two racing threads from each building an instance.
     */
    public static RyImClient getInstance() {
        if (mRyImClient == null) {
            synchronized (RyImClient.class) {
                if (mRyImClient == null) {
                    mRyImClient = new RyImClient();
                }
            }
        }
        return mRyImClient;
    }

    /**
     * Reads the app id from SignKeyStore on every call. init passes this value to the SDK as its
     * app key.
     */
    private String getAppkey() {
        String appkey = SignKeyStore.getInstance().getAppId();
        Logger.debug(TAG, "getAppkey appkey:" + appkey);
        return appkey;
    }

    /**
     * 获取当前进程的名字
     *
     * @param context 上下文
     * @return 进程名，找不到时为 null
     */
    private String getCurProcessName(Context context) {
        // Looks up this pid in the list of running app processes. It returns null when no entry
        // matches, and then both process tests in init are false.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess :
                mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    @Override
    public void init(Context context) {
        // The parent init runs before any process check, so it happens in every process of the
        // app.
        super.init(context);
        // 只在主进程和 push 进程中初始化 SDK
        if (context
                        .getApplicationInfo()
                        .packageName
                        .equals(getCurProcessName(context))
                || "io.rong.push".equals(getCurProcessName(context))) {
            // The main process is the one whose name equals the package name. Any other process of
            // the app fails both tests and skips SDK init.
            RongIMClient.init(context, getAppkey());
        }

        // Message types are registered in every process, outside the process check. Any exception
        // is printed and swallowed, so init still returns normally.
        try {
            RongIMClient.registerMessageType(FileMessage.class);
            RongIMClient.registerMessageType(CustomizeMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isConnected() {
        // Reads the status twice, once for the log and once for the result. Only CONNECTED gives
        // true; connecting or any other state gives false.
        Logger.debug(
                TAG,
                "getCurrentConnectionStatus:"
                        + RongIMClient.getInstance().getCurrentConnectionStatus());
        return (RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    @Override
    public void joinChatRoom(String chatRoomId, ChatRoomCallback chatRoomCallback) {
        // Delegates with -1 as the history message count handed to the SDK.
        joinChatRoom(chatRoomId, -1, chatRoomCallback);
    }

    @Override
    public void leaveChatRoom(String chatRoomId, ChatRoomCallback chatRoomCallback) {
        Logger.debug(TAG, "退出聊天室 chatRoomId:" + chatRoomId);

        // The result arrives later through the SDK callback. With a null chatRoomCallback the
        // outcome is only logged.
        RongIMClient.getInstance()
                .quitChatRoom(
                        chatRoomId,
                        new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                Logger.debug(TAG, "退出聊天室（+" + chatRoomId + "）成功");
                                if (chatRoomCallback != null) {
                                    chatRoomCallback.onSuccess();
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Logger.debug(TAG, "退出聊天室（+" + chatRoomId + "）失败");
                                if (chatRoomCallback != null) {
                                    if (errorCode.getValue()
                                            == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT
                                                    .getValue()) {
                                        // 超时统一回调错误码 1
                                        chatRoomCallback.onError(1);
                                    } else {
                                        // Any code other than the timeout is forwarded as the raw
                                        // SDK value, without translation.
                                        chatRoomCallback.onError(errorCode.getValue());
                                    }
                                }
                            }
                        });
    }

    /**
     * Extra login listener, set by setLoginCallback. It receives raw SDK error codes from each
     * connect that login starts.
     */
    private LoginCallback mIloginCallback;

    @Override
    public void login(String userId, final String token, final LoginCallback iloginCallback) {

        // A null or empty token returns at once without calling iloginCallback, so the caller gets
        // neither success nor error.
        if (token == null || token.isEmpty()) {
            Logger.debug(TAG, "login Token == null");
            return;
        }
        Logger.debug(TAG, "连接融云");
        // The SDK reports back asynchronously. On success both callbacks receive the SDK's string
        // s together with the token that was used.
        RongIMClient.connect(
                token,
                new RongIMClient.ConnectCallback() {
                    /** 连接融云成功 */
                    @Override
                    public void onSuccess(String s) {
                        Logger.info("聊天室/connect", "成功");
                        if (iloginCallback != null) {
                            iloginCallback.onSuccess(s, token);
                        }
                        // The stored listener is notified after the per-call one, and also when
                        // iloginCallback is null.
                        if (mIloginCallback != null) {
                            mIloginCallback.onSuccess(s, token);
                        }
                    }

                    /** 连接融云失败 */
                    @Override
                    public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                        try {
                            Logger.info(
                                    "聊天室/connect",
                                    "失败/code="
                                            + (connectionErrorCode == null
                                                    ? "null"
                                                    : connectionErrorCode.getValue()));
                            // All error reporting sits inside this null test. When iloginCallback
                            // is null, the stored listener gets no error either.
                            if (iloginCallback != null) {
                                if (connectionErrorCode
                                        == RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST) {
                                    // An already existing connection is not treated as a failure,
                                    // so neither callback is called.
                                    return;
                                }
                                if (connectionErrorCode
                                        == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                                    // For example, an incorrect-token error reaches iloginCallback
                                    // as 4, while the stored listener still gets the SDK's own
                                    // value for RC_CONN_TOKEN_INCORRECT.
                                    iloginCallback.onError(4);
                                    if (mIloginCallback != null) {
                                        mIloginCallback.onError(connectionErrorCode.getValue());
                                    }
                                } else {
                                    iloginCallback.onError(connectionErrorCode.getValue());
                                    if (mIloginCallback != null) {
                                        mIloginCallback.onError(connectionErrorCode.getValue());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions thrown by either callback, or by getValue on a null code,
                            // are printed and swallowed here. They never propagate out of the SDK
                            // callback.
                            e.printStackTrace();
                        }
                    }

                    /** 连接融云数据库状态 */
                    @Override
                    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                        Logger.debug(TAG, "本地数据库打开的状态:" + code + "\n");
                    }
                });
    }

    @Override
    public void logout() {
        RongIMClient.getInstance().logout();
    }

    @Override
    public void setLoginCallback(LoginCallback iloginCallback) {
        // Replaces any earlier listener. Passing null stops the extra login notifications.
        mIloginCallback = iloginCallback;
    }

    @Override
    public void observeUserOnlineStatus(final UserStatusCallback userStatusCallback) {
        RongIMClient.getInstance().setReconnectKickEnable(true);
        // Installs one global SDK listener, which replaces any listener set before. Every status
        // change is forwarded as the SDK's integer value and logged, even when the callback is
        // null.
        RongIMClient.setConnectionStatusListener(
                new RongIMClient.ConnectionStatusListener() {
                    @Override
                    public void onChanged(ConnectionStatus connectionStatus) {
                        if (userStatusCallback != null) {
                            userStatusCallback.onStatusChanged(connectionStatus.getValue());
                        }
                        Logger.debug(
                                TAG,
                                "observeUserOnlineStatus onChanged code" + connectionStatus.getValue());
                    }
                });
    }

    @Override
    public void unObserveUserOnlineStatus() {}

    @Override
    public void observeChatRoomOnlineStatus(
            final String chatRoomId, final ChatRoomStatusCallback chatRoomOnlineStatus) {
        // Sets one global chat-room action listener. chatRoomId is not used to filter, so events
        // for any room reach the callback. Events map to 0 for joining, 1 for joined and 2 for
        // quit, and errors pass the SDK code.
        RongIMClient.setChatRoomActionListener(
                new RongIMClient.ChatRoomActionListener() {

                    @Override
                    public void onJoining(String roomId) {
                        Logger.debug(TAG, "onEvent chatroom onJoining id:" + roomId);
                        if (chatRoomOnlineStatus != null) {
                            chatRoomOnlineStatus.onStatusChanged(0);
                        }
                    }

                    @Override
                    public void onJoined(String roomId) {
                        Logger.debug(TAG, "onEvent chatroom onJoined id:" + roomId);
                        if (chatRoomOnlineStatus != null) {
                            chatRoomOnlineStatus.onStatusChanged(1);
                        }
                    }

                    @Override
                    public void onQuited(String roomId) {
                        Logger.debug(TAG, "onEvent chatroom onQuited id:" + roomId);
                        if (chatRoomOnlineStatus != null) {
                            chatRoomOnlineStatus.onStatusChanged(2);
                        }
                    }

                    @Override
                    public void onError(String roomId, RongIMClient.ErrorCode errorCode) {
                        Logger.debug(TAG, "onEvent chatroom onError id:" + roomId);
                        if (chatRoomOnlineStatus != null) {
                            chatRoomOnlineStatus.onError(errorCode.getValue());
                        }
                    }
                });
    }

    @Override
    public void unObserveChatRoomOnlineStatus() {}

    @Override
    public void sendChatRoomTextMessage(
            final String roomId, String messageContent, final SendMessageCallback sendCallback) {
        Logger.debug(TAG, "发送消息 roomId:" + roomId + "  messageContent:" + messageContent);
        // Wraps the content in a TextMessage and sends it to roomId as a CHATROOM conversation.
        // The two null arguments leave the SDK's optional parameters unset.
        final TextMessage message = TextMessage.obtain(messageContent);
        RongIMClient.getInstance()
                .sendMessage(
                        Conversation.ConversationType.CHATROOM,
                        roomId,
                        message,
                        null,
                        null,
                        new IRongCallback.ISendMessageCallback() {

                            @Override
                            public void onAttached(Message message) {}

                            @Override
                            public void onSuccess(Message message) {
                                if (message.getContent() instanceof TextMessage) {
                                    TextMessage textMessage = (TextMessage) message.getContent();
                                    Logger.debug(TAG, "成功发送文本消息: " + textMessage.getContent());
                                }

                                // On success the caller gets the message id, sender id, UId and
                                // sent time, all read from the Message that the SDK returns.
                                if (sendCallback != null) {
                                    sendCallback.onSuccess(
                                            message.getMessageId(),
                                            message.getSenderUserId(),
                                            message.getUId(),
                                            message.getSentTime());
                                }
                            }

                            @Override
                            public void onError(
                                    Message message, RongIMClient.ErrorCode errorCode) {
                                Logger.debug(
                                        TAG,
                                        "发送消息失败，roomId:"
                                                + roomId
                                                + " 错误码: "
                                                + errorCode.getValue());
                                if (sendCallback != null) {
                                    // Failures pass the raw SDK code. Unlike join and leave, there
                                    // is no timeout translation here.
                                    sendCallback.onError(errorCode.getValue());
                                }
                            }
                        });
    }

    @Override
    public void joinChatRoom(
            final String chatRoomId, int i, final ChatRoomCallback chatRoomCallback) {
        Logger.debug(TAG, "加入聊天室 chatRoomId:" + chatRoomId);

        // i：进入聊天室时拉取的历史消息数量
        RongIMClient.getInstance()
                .joinChatRoom(
                        chatRoomId,
                        i,
                        new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                Logger.debug(TAG, "加入聊天室（" + chatRoomId + "）成功");
                                // Only a successful join stores an entry in enterTimeMap, keyed by
                                // room id, with the current AppConfigApi.getTimeOffset() value.
                                enterTimeMap.put(chatRoomId, AppConfigApi.getTimeOffset());
                                if (chatRoomCallback != null) {
                                    chatRoomCallback.onSuccess();
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                String errorMsg =
                                        (errorCode != null) ? errorCode.getMessage() : "";
                                if (TextUtils.isEmpty(errorMsg)) {
                                    errorMsg = Constants.testAppName;
                                }
                                Logger.debug(
                                        TAG,
                                        "加入聊天室（" + chatRoomId + "）失败， errorCode:" + errorCode);
                                if (chatRoomCallback != null) {
                                    // Same mapping as leaveChatRoom: a response timeout is
                                    // reported as 1, and any other code as its SDK value.
                                    if (errorCode.getValue()
                                            == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT
                                                    .getValue()) {
                                        // 超时统一回调错误码 1
                                        chatRoomCallback.onError(1);
                                    } else {
                                        chatRoomCallback.onError(errorCode.getValue());
                                    }
                                }
                            }
                        });
    }

    @Override
    public int getType() {
        // Identifies this client as the RongYunIM kind defined in BaseImClient.
        return BaseImClient.RongYunIM;
    }

    @Override
    public String getIMName() {
        return "融云IM";
    }

    @Override
    public ImRoomIdProvider buildGetPushRoomId() {
        // Each call builds a new RyGetPushRoomId rather than reusing one.
        return new RyGetPushRoomId();
    }

    private RyImClient() {}
}

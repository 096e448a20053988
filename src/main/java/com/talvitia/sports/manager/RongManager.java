/*
 * Manages a single RongIMClient connection and one chat-room membership. fetchToken gets a token
 * through ProxyApi and connectIm connects with it. A successful connect rejoins the last room
 * passed to rejoinChatRoom. Failures are retried through RongHandler after 5000 ms: message 100
 * refetches the token, and 101 reconnects. OnConnectStatusImpl feeds connectStatus, which gates
 * joins. A successful join sets enterChatRoomTime, which ChatMessageParser uses to split history
 * from live messages.
 */
package com.talvitia.sports.manager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.Logger;
import app.news2.ProxyApi;

import com.talvitia.sports.common.data.CommonMsgBody;
import com.talvitia.sports.common.data.bean.UserAuth;
import com.talvitia.sports.common.manager.UserSession;
import com.jeremyliao.liveeventbus.LiveEventBus;

import callback.ResultCallback;

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

import java.lang.ref.WeakReference;

public class RongManager {
    public static RongManager instance;
    private final int INITIAL_STATE = 0;
    private final int MSG_REQUEST_TOKEN = 100;
    private final int MSG_RECONNECT = 101;
    private final int TOKEN_RETRY_DELAY = 5000;
    private final int CONNECT_RETRY_DELAY = 5000;
    /**
     * The last room requested. It is stored even when a join is deferred, so rejoinLastRoom can
     * use it after a reconnect.
     */
    private String roomId = "";
    /**
     * Holds the raw ConnectionStatus value. It starts at -50, so joinRoom refuses to join until a
     * status callback reports 0.
     */
    private int connectStatus = -50;
    private final RongHandler handler = new RongHandler(new WeakReference(this));
    private ResultCallback<String> joinCallback;
    private boolean tokenLoaded = false;
    private boolean autoReconnect = true;
    private String rongToken = "";
    /**
     * Stays 0 until a join succeeds. ChatMessageParser treats 0 as meaning every message is
     * history.
     */
    private long enterChatRoomTime = 0L;

    public static RongManager getInstance() {
        if (instance == null) {
            synchronized(RongManager.class) {
                if (instance == null) {
                    instance = new RongManager();
                }
            }
        }
        return instance;
    }

    private RongManager() {
    }

    /**
     * The room and callback are stored before the status check, so a request made while
     * disconnected is replayed by rejoinLastRoom once the connection succeeds.
     */
    private void joinRoom(final String roomId, final ResultCallback<String> callback) {
        this.roomId = roomId;
        this.joinCallback = callback;
        // only join while the connection status is 0 (connected)
        if (this.connectStatus != 0) {
            return;
        }
        RongIMClient.getInstance().joinChatRoom(roomId, 50, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // The entry time is set 2000 ms after now. Example: a join at 1,000,000 gives
                // 1,002,000, so a message sent at 1,001,500 still counts as history.
                RongManager.this.enterChatRoomTime = System.currentTimeMillis() + 2000L;
                Logger.infoTagged("joinChatRoom success enterChatRoomTime", Long.valueOf(RongManager.this.enterChatRoomTime));
                if (callback != null) {
                    callback.onSuccess(roomId);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                Logger.infoTagged("joinChatRoom onFail code", code);
                // A failed join schedules a reconnect (message 101), and connect success then
                // rejoins the room.
                RongManager.this.scheduleReconnect();
            }
        });
    }

    /**
     * Removing any pending 101 first keeps at most one reconnect queued. Repeated calls push the
     * retry to 5000 ms after the latest one.
     */
    private void scheduleReconnect() {
        this.handler.removeMessages(101);
        this.handler.sendEmptyMessageDelayed(101, (long)this.CONNECT_RETRY_DELAY);
    }

    private void scheduleTokenRetry() {
        this.handler.removeMessages(100);
        this.handler.sendEmptyMessageDelayed(100, (long)this.TOKEN_RETRY_DELAY);
    }

    /**
     * Quits the room first, then joins on either outcome. quitChatRoom2 reports both success and
     * failure through onSuccess.
     */
    public void rejoinChatRoom(final String roomId, final ResultCallback<String> callback) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        this.quitChatRoom2(roomId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String t) {
                RongManager.this.joinRoom(roomId, callback);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                RongManager.this.joinRoom(roomId, callback);
            }
        });
    }

    /**
     * An empty id returns without invoking the callback. Otherwise the callback's onSuccess
     * receives "success" or "failed".
     */
    public void quitChatRoom2(String chatroomId, final ResultCallback<String> callback) {
        if (TextUtils.isEmpty(chatroomId)) {
            return;
        }
        RongIMClient.getInstance().quitChatRoom(chatroomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logger.infoTagged("leaveChatRoom success");
                if (callback != null) {
                    callback.onSuccess("success");
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                Logger.infoTagged("leaveChatRoom onFail code", code);
                if (callback != null) {
                    callback.onSuccess("failed");
                }

            }
        });
    }

    /**
     * Rejoins the last requested room, if there is one.
     */
    private void rejoinLastRoom() {
        if (!TextUtils.isEmpty(this.roomId)) {
            RongManager.getInstance().rejoinChatRoom(this.roomId, this.joinCallback);
        }
    }

    /**
     * Success cancels any queued reconnect before rejoining, so a retry cannot fire over a live
     * connection.
     */
    private void connectIm(String token) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.infoTagged("connect onSuccess", s);
                RongManager.this.handler.removeMessages(101);
                RongManager.this.rejoinLastRoom();

            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode code) {
                Logger.infoTagged("connect onError", code);
                // RC_CONNECTION_EXIST rejoins the last requested room. Every other error schedules
                // another connect after 5000 ms.
                if (code == RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST) {
                    // already connected, so only the room needs rejoining
                    RongManager.this.rejoinLastRoom();
                } else {
                    RongManager.this.scheduleReconnect();
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    /**
     * Asks for a token for the uid or device id. Success cancels the pending token retry, stores
     * the token and connects. Failure retries every 5000 ms until a fetch succeeds.
     */
    private void fetchToken() {
        ProxyApi.fetchUserAuth(UserSession.getUidOrDeviceId(), new ResultCallback<UserAuth>() {
            @Override
            public void onSuccess(UserAuth token) {
                Logger.infoTagged("getToken success token", token);
                RongManager.this.tokenLoaded = true;
                RongManager.this.handler.removeMessages(100);
                RongManager.this.rongToken = token.getRongToken();
                RongManager.this.connectIm(RongManager.this.rongToken);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Logger.infoTagged("getToken onFailed code", errorCode);
                Logger.infoTagged("getToken onFailed errorMsg", errorMsg);
                RongManager.this.tokenLoaded = false;
                RongManager.this.scheduleTokenRetry();
            }
        });
    }

    private void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public long getEnterChatRoomTime() {
        return enterChatRoomTime;
    }

    private static class OnReceiveMessageImpl extends RongIMClient.OnReceiveMessageWrapperListener {
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int i, boolean b, boolean b1) {
            if (!(message.getContent() instanceof TextMessage)) {
                return false;
            }
            TextMessage textMessage = (TextMessage)message.getContent();
            Logger.infoTagged("onReceived receiveMsg", textMessage.getContent());
            CommonMsgBody commonMsgBody = ChatMessageParser.parseChatMessage(message);
            if (commonMsgBody == null) {
                return false;
            }
            LiveEventBus.get("KEY_IMReceiveChatMessageObserver").post(commonMsgBody);
            return false;
        }
    }

    private static class OnConnectStatusImpl implements RongIMClient.ConnectionStatusListener {
        @Override
        public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
            Logger.infoTagged("RongConnectStatusImpl", status);
            // The status is stored before the switch, so joinRoom sees the latest value.
            // TOKEN_INCORRECT triggers a token refetch, and the fall-through into the empty
            // default does nothing further.
            RongManager.getInstance().setConnectStatus(status.getValue());
            switch (status) {
                case TOKEN_INCORRECT:
                    Logger.infoTagged("TOKEN_INCORRECT");
                    RongManager.getInstance().scheduleTokenRetry();
                default:
            }
        }
    }

    private static class RongHandler extends Handler {
        WeakReference<RongManager> managerRef;

        public RongHandler(WeakReference<RongManager> manager) {
            this.managerRef = manager;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 100:
                    this.managerRef.get().fetchToken();
                    break;
                case 101:
                    String token = this.managerRef.get().rongToken;
                    if (TextUtils.isEmpty(token)) {
                        this.managerRef.get().scheduleTokenRetry();
                    } else {
                        this.managerRef.get().connectIm(token);
                    }
                default:
            }
        }
    }
}

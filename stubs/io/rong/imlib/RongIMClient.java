// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (native SDK, not served). It runs in process:
// connect succeeds for a non-empty token (the token stands for the user id, there being no IM server),
// chat rooms are joined and quit locally. As with RongCloud, a message this client sends comes back in the send
// callback only, not to its own receive listeners; it is kept in the room's history, and joining a room hands its
// latest messages (the count asked for) to the receive listeners. What the IM server pushes (server messages,
// other users' chat) comes in through deliver(). Status and chat-room listeners are told of each change;
// results arrive on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;

public class RongIMClient {

    public enum ErrorCode {
        RC_MSG_RESP_TIMEOUT(5004, "message response timeout"),
        NOT_IN_CHATROOM(23406, "not in chatroom"),
        RC_NET_CHANNEL_INVALID(30001, "not connected");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONNECTION_EXIST(34001);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED(0),
            CONNECTING(1),
            UNCONNECTED(2),
            TOKEN_INCORRECT(4),
            SIGN_OUT(12);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface ChatRoomActionListener {
        void onJoining(String roomId);

        void onJoined(String roomId);

        void onQuited(String roomId);

        void onError(String roomId, ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** The library's older receive listener; this app only subclasses it. */
    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final List<io.rong.imlib.listener.OnReceiveMessageWrapperListener> RECEIVE_LISTENERS =
            new CopyOnWriteArrayList<>();
    private static final Set<Class<? extends MessageContent>> MESSAGE_TYPES = new CopyOnWriteArraySet<>();
    private static ConnectionStatusListener sConnectionStatusListener;
    private static ChatRoomActionListener sChatRoomActionListener;
    private static Context sContext;
    private static String sAppKey;

    private final Set<String> joinedRooms = new CopyOnWriteArraySet<>();
    /** The latest messages of each chat room, which a join hands to the joiner as the room's history. */
    private final java.util.Map<String, List<Message>> roomHistory = new java.util.concurrent.ConcurrentHashMap<>();
    private static final int HISTORY_KEPT = 50;
    private volatile ConnectionStatusListener.ConnectionStatus status =
            ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private volatile String currentUserId;
    private int nextMessageId;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        sContext = context == null ? null : context.getApplicationContext();
        sAppKey = appKey;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MESSAGE_TYPES.add(type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sConnectionStatusListener = listener;
    }

    public static void setChatRoomActionListener(ChatRoomActionListener listener) {
        sChatRoomActionListener = listener;
    }

    public static void addOnReceiveMessageListener(io.rong.imlib.listener.OnReceiveMessageWrapperListener listener) {
        if (listener != null && !RECEIVE_LISTENERS.contains(listener)) {
            RECEIVE_LISTENERS.add(listener);
        }
    }

    public static void removeOnReceiveMessageListener(io.rong.imlib.listener.OnReceiveMessageWrapperListener listener) {
        RECEIVE_LISTENERS.remove(listener);
    }

    /** Connects as the user the token stands for; an empty token is refused. */
    public static void connect(final String token, final ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    private void doConnect(final String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            post(() -> {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            });
            return;
        }
        if (status == ConnectionStatusListener.ConnectionStatus.CONNECTED
                || status == ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            post(() -> {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST);
                }
            });
            return;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        post(() -> {
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            }
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTING) {
                return;
            }
            currentUserId = token;
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) {
                callback.onSuccess(token);
            }
        });
    }

    /** The user id of the connection (the token it connected with), or null when not connected. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void setReconnectKickEnable(boolean enable) {
        // There is no second client of the same user in process to be kicked by.
    }

    /** Leaves every chat room and disconnects. */
    public void logout() {
        for (String roomId : joinedRooms) {
            joinedRooms.remove(roomId);
            notifyQuited(roomId);
        }
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /** Joins roomId; then the room's latest defaultMessageCount messages reach the receive listeners. */
    public void joinChatRoom(final String roomId, int defaultMessageCount, final OperationCallback callback) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            post(() -> {
                if (sChatRoomActionListener != null) {
                    sChatRoomActionListener.onError(roomId, ErrorCode.RC_NET_CHANNEL_INVALID);
                }
                if (callback != null) {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            });
            return;
        }
        post(() -> {
            if (sChatRoomActionListener != null) {
                sChatRoomActionListener.onJoining(roomId);
            }
            joinedRooms.add(roomId);
            if (sChatRoomActionListener != null) {
                sChatRoomActionListener.onJoined(roomId);
            }
            if (callback != null) {
                callback.onSuccess();
            }
            List<Message> history = roomHistory.get(roomId);
            if (history != null && defaultMessageCount > 0) {
                List<Message> latest = history.subList(Math.max(0, history.size() - defaultMessageCount), history.size());
                ReceivedProfile profile = new ReceivedProfile();
                for (Message message : new java.util.ArrayList<>(latest)) {
                    for (io.rong.imlib.listener.OnReceiveMessageWrapperListener listener : RECEIVE_LISTENERS) {
                        listener.onReceivedMessage(message, profile);
                    }
                }
            }
        });
    }

    public void quitChatRoom(final String roomId, final OperationCallback callback) {
        post(() -> {
            if (joinedRooms.remove(roomId)) {
                notifyQuited(roomId);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Sends content to targetId. A chat-room message needs a connection and a joined room; it is then kept in the
     * room's history. The sender learns of it through the callback alone, as RongCloud does.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final Message message = Message.obtain(targetId, type, content);
        synchronized (this) {
            message.setMessageId(++nextMessageId);
        }
        message.setSenderUserId(currentUserId);
        message.setSentTime(System.currentTimeMillis());
        if (callback != null) {
            callback.onAttached(message);
        }
        final ErrorCode error;
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            error = ErrorCode.RC_NET_CHANNEL_INVALID;
        } else if (type == Conversation.ConversationType.CHATROOM && !joinedRooms.contains(targetId)) {
            error = ErrorCode.NOT_IN_CHATROOM;
        } else {
            error = null;
        }
        post(() -> {
            if (error != null) {
                if (callback != null) {
                    callback.onError(message, error);
                }
                return;
            }
            message.setUId(UUID.randomUUID().toString());
            if (type == Conversation.ConversationType.CHATROOM) {
                List<Message> history = roomHistory.computeIfAbsent(targetId, k -> new CopyOnWriteArrayList<>());
                history.add(message);
                if (history.size() > HISTORY_KEPT) history.remove(0);
            }
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
    }

    /**
     * The IM server's delivery of a message that did not come from this client: a server push (scores, events,
     * switches) or another user's chat. A chat-room message reaches this process's receive listeners when the room
     * is joined here, and is kept in the room's history either way.
     */
    public void deliver(Conversation.ConversationType type, String targetId, String senderUserId,
                        MessageContent content) {
        final Message message = Message.obtain(targetId, type, content);
        synchronized (this) {
            message.setMessageId(++nextMessageId);
        }
        message.setSenderUserId(senderUserId);
        message.setSentTime(System.currentTimeMillis());
        message.setUId(UUID.randomUUID().toString());
        post(() -> {
            if (type == Conversation.ConversationType.CHATROOM) {
                List<Message> history = roomHistory.computeIfAbsent(targetId, k -> new CopyOnWriteArrayList<>());
                history.add(message);
                if (history.size() > HISTORY_KEPT) history.remove(0);
                if (!joinedRooms.contains(targetId)) return;
            }
            ReceivedProfile profile = new ReceivedProfile();
            for (io.rong.imlib.listener.OnReceiveMessageWrapperListener listener : RECEIVE_LISTENERS) {
                listener.onReceivedMessage(message, profile);
            }
        });
    }

    private void notifyQuited(String roomId) {
        if (sChatRoomActionListener != null) {
            sChatRoomActionListener.onQuited(roomId);
        }
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        final ConnectionStatusListener listener = sConnectionStatusListener;
        if (listener != null) {
            post(() -> listener.onChanged(newStatus));
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}

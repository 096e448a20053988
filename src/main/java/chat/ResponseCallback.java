package chat;

import com.talvitia.sports.common.im.BaseImClient;

import chatroom.ChatRoomFilter;
import imclient.ImClientFactory;

/**
 * The chat screens' way into the active IM client (ImClientFactory): joining and leaving a chat
 * room and sending text to it. Rooms joined here are the user's chat rooms, whose messages
 * ChatRoomFilter lets through to the chat. Callers use the names joinChatRoom/enterRoom,
 * quitChatRoom/leaveRoom and LOGIN_SUCCESS/loginCompleteCode for the same things.
 */
public class ResponseCallback {
    /** Posted under KEY_IMLoginCompleteObserver when the IM login succeeded. */
    public static final int LOGIN_SUCCESS = BaseImClient.LOGIN_SUCCESS;
    public static final int loginCompleteCode = LOGIN_SUCCESS;

    private static final ResponseCallback INSTANCE = new ResponseCallback();

    public static ResponseCallback getInstance() {
        return INSTANCE;
    }

    private ResponseCallback() {
    }

    private BaseImClient client() {
        return ImClientFactory.getInstance().getThirdImClient();
    }

    /** Joins roomId, fetching historyCount earlier messages. */
    public void joinChatRoom(String roomId, int historyCount, ChatRoomCallback callback) {
        ChatRoomFilter.getInstance().addRoom(roomId);
        client().joinChatRoom(roomId, historyCount, callback);
    }

    public void enterRoom(String roomId, int historyCount, ChatRoomCallback callback) {
        joinChatRoom(roomId, historyCount, callback);
    }

    public void quitChatRoom(String roomId, ChatRoomCallback callback) {
        ChatRoomFilter.getInstance().removeRoom(roomId);
        client().leaveChatRoom(roomId, callback);
    }

    public void leaveRoom(String roomId, ChatRoomCallback callback) {
        quitChatRoom(roomId, callback);
    }

    public void sendMessage(String roomId, String text, SendMessageCallback callback) {
        client().sendChatRoomTextMessage(roomId, text, callback);
    }
}

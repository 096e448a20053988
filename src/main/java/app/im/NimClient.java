/*
 * Provides an IM client singleton built on BaseImClient that reports its type as NIM and takes
 * room ids from ChatRoomIdProvider. The lifecycle and room methods write each step both to the
 * debug log and, through writeToPushFile, to the push file. isConnected always reports false.
 * getInstance creates the instance lazily with double-checked locking on a volatile field.
 */
package app.im;

import android.content.Context;

import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.im.BaseImClient;
import com.talvitia.sports.common.im.ImRoomIdProvider;

import app.log.Logger;

import chat.ChatRoomCallback;
import chat.ChatRoomStatusCallback;
import chat.LoginCallback;
import chat.SendMessageCallback;
import chat.UserStatusCallback;

public class NimClient extends BaseImClient {
    private static volatile NimClient instance;

    public static NimClient getInstance() {
        if (instance == null) {
            synchronized (NimClient.class) {
                if (instance == null) {
                    instance = new NimClient();
                }
            }
        }
        return instance;
    }

    private NimClient() {
    }

    @Override
    public int getType() {
        return NIM;
    }

    @Override
    public String getIMName() {
        return "网易IM";
    }

    @Override
    public ImRoomIdProvider buildGetPushRoomId() {
        // Creates a new provider on each call; it holds no state, so separate instances return the
        // same ids.
        return new ChatRoomIdProvider();
    }

    @Override
    public void init(Context context) {
        // The base-class init runs before anything is logged, so its setup is done by the time
        // "init" is recorded.
        super.init(context);
        Logger.debug("NimClient", "init");
        writeToPushFile("NimClient-->init");

        Logger.debug("NimClient", "NIM Client init");
        writeToPushFile("NimClient-->NIM Client init");
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    // ---- 连接 ----
    @Override
    public void login(final String imAccount, final String imToken, final LoginCallback callback) {
        // 令牌不写入日志
        String maskedToken = imToken == null ? null : "***";
        // All three log lines use maskedToken, never imToken. A null token stays null and any
        // other token, even an empty one, becomes "***", so the real value reaches neither the log
        // nor the push file.
        Logger.warnTagged("0x网易云信/login", "开始登录account=" + ValueUtils.nonNullString(imAccount) + "/token=" + ValueUtils.nonNullString(maskedToken));
        Logger.debug("NimClient", "login account:" + imAccount + " token:" + maskedToken);
        writeToPushFile("NimClient-->login account:" + imAccount + " token:" + maskedToken);
    }

    @Override
    public void logout() {

        Logger.debug("NimClient", "logout");
        writeToPushFile("NimClient-->logout");
    }

    // ---- 聊天室进出房 ---
    @Override
    public void joinChatRoom(final String roomId, final ChatRoomCallback callback) {
        // Delegates to the three-argument overload with oldMessageCount 0.
        joinChatRoom(roomId, 0, callback);
    }

    @Override
    public void joinChatRoom(final String roomId, int oldMessageCount, final ChatRoomCallback callback) {
        // The debug and push-file lines join roomId directly, so a null id shows as "null". The
        // tagged warning instead passes it through ValueUtils.nonNullString.
        Logger.debug("NimClient", "joinChatRoom chatRoomId:" + roomId);
        writeToPushFile("NimClient-->joinChatRoom chatRoomId:" + roomId);
        Logger.warnTagged("0x网易云信/join", "开始进入房间RoomId=" + ValueUtils.nonNullString(roomId));
    }

    @Override
    public void leaveChatRoom(final String roomId, final ChatRoomCallback callback) {
        Logger.debug("NimClient", "leaveChatRoom chatRoomId:" + roomId);
        writeToPushFile("NimClient-->leaveChatRoom chatRoomId:" + roomId);
    }

    // ---- 发送消息 ----
    @Override
    public void sendChatRoomTextMessage(final String roomId, final String content, final SendMessageCallback callback) {
    }

    // ---- 用户在线状态 ----
    @Override
    public void observeUserOnlineStatus(final UserStatusCallback statusCallback) {
    }

    @Override
    public void unObserveUserOnlineStatus() {
    }

    // ---- 聊天室在线状态 ----
    @Override
    public void observeChatRoomOnlineStatus(final String accId, final ChatRoomStatusCallback statusCallback) {
    }

    @Override
    public void unObserveChatRoomOnlineStatus() {
    }
}

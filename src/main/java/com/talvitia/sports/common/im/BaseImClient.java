/*
 * Abstract base for an instant-messaging client. Subclasses supply connection, login, chat-room
 * join, leave and send, and online-status observation. This class keeps the application context
 * and a room-id provider built once in init. Login and device credentials are stored in MmkvStore
 * under keys suffixed with getType(), so each client type keeps its own entries, and keys for a
 * logged-in user also embed the uid. enterTimeMap is a process-wide static map that
 * ImMessageConverter reads to decide whether a message predates entry to its room.
 */
package com.talvitia.sports.common.im;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.LogUtils;
import com.talvitia.sports.common.utils.MmkvStore;

import java.util.HashMap;
import java.util.Map;

import chat.ChatRoomCallback;
import chat.ChatRoomStatusCallback;
import chat.LoginCallback;
import chat.SendMessageCallback;
import chat.UserStatusCallback;

public abstract class BaseImClient {
    public static int LOGIN_FAIL = 1;// 登录失败
    public static int LOGIN_SUCCESS = 0;// 登录成功
    /**
     * Type ids a subclass may return from getType(); that value becomes the suffix of every
     * storage key this class builds.
     */
    public static int JPushIM = 1;
    public static int RongYunIM = 2;
    public static int NIM = 3;
    public static int MQTT = 4;

    /**
     * Keyed by room id; each value is an entry time that ImMessageConverter compares against a
     * message's sent time.
     */
    public static Map<String, Long> enterTimeMap = new HashMap<>();//记录进入聊天室的时间

    protected Context applicationContext;
    protected ImRoomIdProvider getPushRoomId = null;

    abstract public String getIMName();

    abstract public int getType();

    /**
     * Subclasses that override init must call super, or applicationContext stays unset and
     * buildGetPushRoomId never runs; the provider is built after the context is stored.
     */
    @CallSuper
    public void init(Context appContext) {
        this.applicationContext = appContext;
        this.getPushRoomId = buildGetPushRoomId();
    }

    abstract public boolean isConnected();

    abstract public void login(String token, String deviceToken, LoginCallback observer);

    public void setLoginCallback(LoginCallback callback) {

    }

    abstract public void logout();

    /**
     * Removes the per-user token only when a user is logged in, then the device-level token. For
     * example, uid 42 with type 2 gives the key u_token_422. Any exception is printed and
     * swallowed.
     */
    public void clearToken() {
        try {
            UserInfo userInfo = UserSession.getUserInfo();
            if (null != userInfo) {
                MmkvStore.remove3(
                        "u_token_" + userInfo.getUid() + getType());
            }
            MmkvStore.remove3(
                    "device_token_" + getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    abstract public void joinChatRoom(String roomId, ChatRoomCallback callback);

    abstract public void leaveChatRoom(String roomId, ChatRoomCallback callback);

    abstract public void joinChatRoom(String roomId, int from, ChatRoomCallback callback);

    abstract public void sendChatRoomTextMessage(String roomId, String text, SendMessageCallback callback);

    abstract public void observeChatRoomOnlineStatus(String roomId, ChatRoomStatusCallback callback);

    abstract public void unObserveChatRoomOnlineStatus();


    public abstract void observeUserOnlineStatus(UserStatusCallback callback);

    public abstract void unObserveUserOnlineStatus();

    /**
     * Writes the device-level keys whether or not a user is logged in, unlike saveIMLoginInfo.
     */
    public void savePushLoginInfo(String deviceId, String deviceToken) {
        try {
            // 保存设备信息
            MmkvStore.putString("device_id_" + getType(), deviceId);
            MmkvStore.putString("device_token_" + getType(), deviceToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no user, this writes the same device-level keys as savePushLoginInfo. With a user, it
     * writes u_id_ and u_token_ keys built from the uid followed by the type. getDeviceToken and
     * getDeviceId read only the device-level keys, so they do not see the per-user values.
     */
    public void saveIMLoginInfo(String deviceId, String deviceToken) {
        try {
            UserInfo userInfo = UserSession.getUserInfo();
            if (null == userInfo) {
                MmkvStore.putString("device_id_" + getType(), deviceId);
                MmkvStore.putString("device_token_" + getType(), deviceToken);
            } else {
                MmkvStore.putString("u_id_" + userInfo.getUid() + getType(), deviceId);
                MmkvStore.putString("u_token_" + userInfo.getUid() + getType(), deviceToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whatever the store holds for this type's device token, or an empty string only when
     * the read throws.
     */
    public String getDeviceToken() {
        try {
            return MmkvStore.getString("device_token_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getDeviceId() {
        try {
            return MmkvStore.getString("device_id_" + getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sends the text to the error log with an empty tag; nothing is written to a file here.
     */
    protected static void writeToPushFile(String text) {
        LogUtils.logError("", text);
    }

    abstract public ImRoomIdProvider buildGetPushRoomId();
}

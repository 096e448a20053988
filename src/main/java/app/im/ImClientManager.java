/*
 * Holds one process-wide manager that stores the IM callback listeners the rest of the app
 * registers. getInstance creates it lazily with double-checked locking. The volatile field makes
 * the fully constructed instance visible to other threads before they use it. Each setter
 * overwrites the listener previously set for that kind, and passing null clears it.
 */
package app.im;

import callback.ChatCallback;
import callback.ConnectionCallback;
import callback.MessageCallback;
import callback.PushCallback;
import callback.RoomCallback;
import callback.UserCallback;

public class ImClientManager {
    private volatile static ImClientManager instance;

    public static ImClientManager getInstance() {
        if (instance == null) {
            synchronized (ImClientManager.class) {
                if (instance == null) {
                    instance = new ImClientManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private ImClientManager() {

    }

    public void release() {

    }

    private PushCallback pushCallback;
    private RoomCallback roomCallback;
    private ChatCallback chatCallback;
    private MessageCallback messageCallback;
    private ConnectionCallback connectionCallback;
    private UserCallback userCallback;

    /**
     * Holds a single listener per kind, so registering a second push listener drops the first.
     */
    public void setPushCallback(PushCallback pushCallback) {
        this.pushCallback = pushCallback;
    }

    public void setRoomCallback(RoomCallback roomCallback) {
        this.roomCallback = roomCallback;
    }

    public void setChatCallback(ChatCallback chatCallback) {
        this.chatCallback = chatCallback;
    }

    public void setMessageCallback(MessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    public void setUserCallback(UserCallback userCallback) {
        this.userCallback = userCallback;
    }

    public void onAccountChanged(String accountId) {
    }
}

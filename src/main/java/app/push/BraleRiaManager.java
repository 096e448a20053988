/*
 * Keeps this client in one chat room through ChatRoomManager and retries joining after failures or
 * network loss. Retries go through one main-thread Handler and the single reconnectTask, which is
 * removed before each post so at most one retry is pending. joinRoom records the room and clears
 * quitRequested; disconnect sets it, so a later failed join schedules nothing more. connected is
 * changed only by the join callbacks, by disconnect and by network loss.
 */
package app.push;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.schedule2.BaseNamedItem;

import chat.ChatRoomCallback;
import chatroom.ChatRoomManager;

public class BraleRiaManager {
    private static BraleRiaManager instance;
    private Handler handler;
    private String roomId;
    private boolean connected;
    /**
     * Set by disconnect and cleared by joinRoom; a failed join schedules a retry only while it is
     * false.
     */
    private volatile boolean quitRequested;

    public static BraleRiaManager getInstance() {
        if (instance == null) {
            synchronized (BraleRiaManager.class) {
                if (instance == null) {
                    instance = new BraleRiaManager();
                }
            }
        }
        return instance;
    }

    public BraleRiaManager() {
        handler = new Handler(Looper.getMainLooper());
        // "0" means no room, and joinRoom does nothing for it.
        roomId = "0";
    }

    public void disconnect() {
        quitRequested = true;
        handler.removeCallbacks(reconnectTask);
        quitRoom(getRoomId());
        connected = false;
    }

    /**
     * 重连
     */
    public void reconnect() {
        // Returns at once when already connected; otherwise replaces any delayed retry with an
        // immediate one.
        if (isConnected()) return;
        handler.removeCallbacks(reconnectTask);
        handler.post(reconnectTask);
    }

    private Runnable reconnectTask = () -> {
        if (isConnected()) return;
        Log.v("BraleRiaManager", "尝试重连...");
        joinRoom(getRoomId());
    };

    public void joinRoom(String roomId) {
        //连接聊天房间
        this.roomId = roomId;
        quitRequested = false;
        Log.v("BraleRiaManager", "开始连接房间:" + roomId);
        // Skips the join for room "0" or when ChatRoomManager is not ready. No retry is scheduled
        // in that case, so one comes only from a later reconnect or network change.
        if (!roomId.equals("0") && ChatRoomManager.getInstance().isReady()) {
            ChatRoomManager.getInstance().joinRoom(roomId, new BaseNamedItem(roomId) {
                @Override
                public void onFailure(int errorcode) {
                    connected = false;
                    handler.removeCallbacks(reconnectTask);
                    // Retries 20 seconds (20 * 1000 ms) later unless disconnect was called after
                    // this join started.
                    if (!quitRequested) handler.postDelayed(reconnectTask, 20 * 1000);
                    Log.v("BraleRiaManager", "连接房间(失败):" + roomId);
                }

                @Override
                public void onSuccess() {
                    connected = true;
                    Log.v("BraleRiaManager", "连接房间(成功):" + roomId);
                }
            });
        }
    }

    public void quitRoom(String roomId) {
        //退出聊天房间
        if (ChatRoomManager.getInstance().isReady()) {
            ChatRoomManager.getInstance().quitRoom(roomId.toString(), new ChatRoomCallback() {
                @Override
                public void onFailure(int errorcode) {
                    Log.v("BraleRiaManager", "退出房间(失败):" + roomId);
                }

                @Override
                public void onSuccess() {
                    Log.v("BraleRiaManager", "退出房间(成功):" + roomId);
                }
            });
        }
    }

    public void onNetworkChanged(boolean isConnected) {
        Log.v("BraleRiaManager", "网络发生改变 当前状态连接:" + isConnected);
        if (!isConnected) {
            connected = false;
            handler.removeCallbacks(reconnectTask);
            // Offline: marks the client disconnected and schedules a join attempt 20 seconds
            // later; the task does nothing if a connection was restored in the meantime.
            handler.postDelayed(reconnectTask, 20 * 1000);
        } else {
            reconnect();
        }
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isConnected() {
        return connected;
    }
}

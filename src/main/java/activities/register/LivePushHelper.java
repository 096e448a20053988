/*
 * Keeps one process-wide subscription to the current stream through ChatRoomManager, retrying on
 * failure. start posts a heartbeat task to a main-thread handler; the task subscribes when the
 * manager is logged in. A failed subscribe clears pushing and queues the task again after 20
 * seconds, and a success sets pushing so later starts return early. stop cancels queued retries,
 * unsubscribes and clears the flag.
 */
package activities.register;

import android.os.Handler;
import android.os.Looper;

import app.log.Logger;
import chat.ChatRoomCallback;
import chatroom.ChatRoomManager;

public class LivePushHelper {

    /**
     * Created lazily by getInstance with double-checked locking.
     */
    private static LivePushHelper instance;
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean pushing;
    /**
     * Does nothing while already subscribed; otherwise attempts a subscribe.
     */
    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            if (isPushing()) {
                return;
            }
            startPush();
        }
    };

    public static LivePushHelper getInstance() {
        if (instance == null) {
            synchronized (LivePushHelper.class) {
                if (instance == null) {
                    instance = new LivePushHelper();
                }
            }
        }
        return instance;
    }

    private void startPush() {
        // When not logged in, nothing is requested and no retry is queued, so start must be called
        // again later.
        if (ChatRoomManager.getInstance().isLoggedIn()) {
            String streamId = getStreamId();
            ChatRoomManager.getInstance().subscribe(streamId, new ChatRoomCallback() {
                @Override
                public void onFailed(int code) {
                    pushing = false;
                    Logger.info("onFail", "code=" + code);
                    // 20 * 1000 ms is 20 seconds between retries; each failure queues one more
                    // attempt.
                    handler.postDelayed(heartbeatTask, 20 * 1000);
                }

                @Override
                public void onSuccess() {
                    pushing = true;
                    Logger.info("0xLivePuhs", "onSuccess");
                }
            });
        }
    }

    private void stopPush() {
        if (ChatRoomManager.getInstance().isLoggedIn()) {
            ChatRoomManager.getInstance().unsubscribe(getStreamId(), new ChatRoomCallback() {
                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }

    public void stop() {
        handler.removeCallbacks(heartbeatTask);
        stopPush();
        pushing = false;
    }

    public void start() {
        if (isPushing()) {
            return;
        }
        // Clearing any queued retry first means start replaces it with an immediate attempt
        // instead of adding a second one.
        handler.removeCallbacks(heartbeatTask);
        handler.post(heartbeatTask);
    }

    /**
     * Hiding only clears the flag, without unsubscribing or cancelling retries; showing again
     * calls start, which then attempts a new subscribe.
     */
    public void setActive(boolean visible) {
        if (!visible) {
            pushing = false;
        } else {
            start();
        }
    }

    private String getStreamId() {
        // The manager's stream id is turned into text with String.valueOf and used for both
        // subscribe and unsubscribe.
        return String.valueOf(ChatRoomManager.getInstance().getStreamId());
    }

    public boolean isPushing() {
        return pushing;
    }
}

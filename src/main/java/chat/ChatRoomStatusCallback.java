package chat;

/**
 * Chat-room status changes (see BaseImClient.observeChatRoomOnlineStatus): onStatusChanged with
 * 0 joining, 1 joined, 2 quit, onError with the IM code of a failed join. Listeners name them
 * onOnline (the room's online status) and onJoin (a join that went wrong); each name hands on to
 * the listener's.
 */
public interface ChatRoomStatusCallback {

    default void onStatusChanged(int status) {
        onOnline(status);
    }

    default void onOnline(int status) {
    }

    default void onError(int code) {
        onJoin(code);
    }

    default void onJoin(int code) {
    }
}

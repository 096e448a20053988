package callback;

/**
 * Listener for chat-room events, held by app.im.ImClientManager.
 */
public interface RoomCallback {
}

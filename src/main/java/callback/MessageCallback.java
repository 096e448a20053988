package callback;

/**
 * Listener for IM message events, held by app.im.ImClientManager.
 */
public interface MessageCallback {
}

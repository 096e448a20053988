package callback;

/**
 * Listener for IM user events, held by app.im.ImClientManager.
 */
public interface UserCallback {
}

package callback;

/**
 * Listener for IM connection events, held by app.im.ImClientManager.
 */
public interface ConnectionCallback {
}

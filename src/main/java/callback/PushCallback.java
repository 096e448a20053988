package callback;

/**
 * Listener for push events, held by app.im.ImClientManager.
 */
public interface PushCallback {
}

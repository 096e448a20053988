package callback;

/**
 * Listener for chat events, held by app.im.ImClientManager.
 */
public interface ChatCallback {
}

package callback;

/**
 * Whether the server took an action the page has already shown (a like, a follow).
 */
public interface ActionCallback {

    void onSuccess();

    void onFailure();
}

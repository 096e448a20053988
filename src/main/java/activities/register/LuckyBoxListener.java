/*
 * Callbacks from LuckyBoxController: active check, open result and box presence.
 */
package activities.register;

public interface LuckyBoxListener {
    boolean isActive();

    void onOpenResult(boolean success, String msg);

    void onBoxStateChanged(boolean hasContent);
}

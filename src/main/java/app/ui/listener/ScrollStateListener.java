/*
 * Callback that receives the new integer scroll state on each change.
 */
package app.ui.listener;

public interface ScrollStateListener {
    void onScrollStateChanged(int scrollState);
}

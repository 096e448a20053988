/*
 * Callbacks for screen-on, screen-off and user-present events.
 */
package app.screen;

/**
 * 屏幕状态监听
 */
public interface ScreenListener {

    void onScreenOn();

    void onScreenOff();

    void userPresent();
}

package keyboard;

/**
 * A panel layout that takes the soft keyboard's place: it is told whether the keyboard shows (and
 * the activity is full screen) and the keyboard's height, so the panel can match it.
 */
public interface ActivityHelper {

    void recordKeyboardStatus(boolean isFullScreen);

    void refreshHeight(int keyboardHeight);
}

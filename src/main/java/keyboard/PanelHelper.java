package keyboard;

import android.view.View;

/**
 * Keeps the focus of a full-screen panel layout in step with the soft keyboard: while the keyboard
 * shows, the focused view is remembered; when it hides, the focus is cleared so the panel can take
 * the keyboard's place.
 */
public class PanelHelper {

    private final View panelLayout;
    private View recordedFocusView;

    public PanelHelper(View panelLayout) {
        this.panelLayout = panelLayout;
    }

    public void recordKeyboardStatus(boolean isKeyboardShowing) {
        View focusView = panelLayout.getRootView().findFocus();
        if (focusView == null) {
            return;
        }
        if (isKeyboardShowing) {
            recordedFocusView = focusView;
        } else {
            focusView.clearFocus();
            recordedFocusView = null;
        }
    }
}

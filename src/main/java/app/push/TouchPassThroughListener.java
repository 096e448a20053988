/*
 * Touch listener for PenetrateFrameLayout that only stores the ScoreOverlay it was given.
 */
package app.push;

import com.talvitia.sports.gsb.ui.y.widget.PenetrateFrameLayout;

public final class TouchPassThroughListener implements PenetrateFrameLayout.TouchEventListener {
    public final ScoreOverlay overlay;

    public TouchPassThroughListener(ScoreOverlay overlay) {
        this.overlay = overlay;
    }

}

package app.lifecycle;

import android.app.Activity;

/**
 * Told which activity is in front whenever one comes to the front (see OverlayRegistry).
 */
public interface TopActivityListener {

    void onActivityChanged(Activity current);
}

/*
 * ZoomListener with empty zoom, scale and reset bodies, for subclasses that need only some of the
 * three callbacks.
 */
package app.chart;

import app.chartmodel.BaseScoreManager;
import app.chartmodel.ScreenHelper;

public class DefaultZoomListener implements ZoomListener {

    @Override
    public void onZoomed(int dx, int dy, BaseScoreManager scoreManager) {
    }

    @Override
    public void onScaled(int dx, int dy, ScreenHelper chartCalculator) {
    }

    @Override
    public void onReset() {
    }
}

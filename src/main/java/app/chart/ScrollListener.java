/*
 * Adds to the inherited reset callback a scroll notification with x and y deltas and a
 * ScreenHelper.
 */
package app.chart;

import app.chartmodel.ScreenHelper;

public interface ScrollListener extends ChartListener {

    void onScrolled(int dx, int dy, ScreenHelper screenHelper);

}

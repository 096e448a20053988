/*
 * Declares two delta callbacks: zoom gets a BaseScoreManager, scale gets a ScreenHelper, and reset
 * is inherited.
 */
package app.chart;

import app.chartmodel.BaseScoreManager;
import app.chartmodel.ScreenHelper;

public interface ZoomListener extends ChartListener {

    void onZoomed(int dx, int dy, BaseScoreManager scoreManager);

    void onScaled(int dx, int dy, ScreenHelper chartCalculator);
}

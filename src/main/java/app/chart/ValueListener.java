/*
 * Adds to the inherited reset callback a notification with the selected line and point indexes and
 * a BaseScoreManager.
 */
package app.chart;

import app.chartmodel.BaseScoreManager;

public interface ValueListener extends ChartListener {

    void onValueChanged(int selectedLine, int selectedPoint, BaseScoreManager scoreManager);

}

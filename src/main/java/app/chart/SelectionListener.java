/*
 * Adds to the inherited reset callback a selection notification with a line index and its
 * ChartValue.
 */
package app.chart;

import app.chartmodel.ChartValue;

public interface SelectionListener extends ChartListener {

    void onSelected(int lineIndex, ChartValue value);

}

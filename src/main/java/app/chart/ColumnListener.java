/*
 * Adds to the inherited reset callback a notification with a column index and its ColumnHelper.
 */
package app.chart;

import app.chartmodel.ColumnHelper;

public interface ColumnListener extends ChartListener {

    void onColumnSelected(int columnIndex, ColumnHelper chartCalculator);

}

/*
 * Contract for objects that supply a hellocharts pie chart data model.
 */
package app.chart2;

import lecho.lib.hellocharts.model.PieChartData;

public interface PieChartDataProvider {

    PieChartData getPieChartData();
}

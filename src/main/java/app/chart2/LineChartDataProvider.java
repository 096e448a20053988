/*
 * Contract for objects that supply a hellocharts line chart data model.
 */
package app.chart2;

import lecho.lib.hellocharts.model.LineChartData;

public interface LineChartDataProvider {

    LineChartData getLineChartData();
}

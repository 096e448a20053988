/*
 * Contract for objects that supply a hellocharts column chart data model.
 */
package app.chart2;

import lecho.lib.hellocharts.model.ColumnChartData;

public interface ColumnChartDataProvider {

    ColumnChartData getColumnChartData();
}

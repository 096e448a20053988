/*
 * Contract for objects that supply a hellocharts bubble chart data model.
 */
package app.chart2;

import lecho.lib.hellocharts.model.BubbleChartData;

public interface BubbleChartDataProvider {

    BubbleChartData getBubbleChartData();
}

// Stands in for HelloCharts' lecho.lib.hellocharts.model.BubbleChartData: the data
// of a bubble chart, as app.chart2.BubbleChartDataProvider hands it out.
package lecho.lib.hellocharts.model;

public class BubbleChartData {
}

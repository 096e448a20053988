// Stands in for HelloCharts' lecho.lib.hellocharts.model.BubbleChartData under the app's renamed
// package chart: the data of a bubble chart, as app.chart2.BubbleChartDataProvider hands it out.
package chart;

public class BubbleChartData {
}

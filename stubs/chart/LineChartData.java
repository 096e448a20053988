// Stands in for HelloCharts' lecho.lib.hellocharts.model.LineChartData under the app's renamed
// package chart: the data of a line chart, as app.chart2.LineChartDataProvider hands it out.
package chart;

public class LineChartData {
}

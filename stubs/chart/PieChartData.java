// Stands in for HelloCharts' lecho.lib.hellocharts.model.PieChartData under the app's renamed
// package chart: the data of a pie chart, as app.chart2.PieChartDataProvider hands it out.
package chart;

public class PieChartData {
}

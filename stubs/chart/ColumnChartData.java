// Stands in for HelloCharts' lecho.lib.hellocharts.model.ColumnChartData under the app's renamed
// package chart: the data of a column chart, as app.chart2.ColumnChartDataProvider hands it out.
package chart;

public class ColumnChartData {
}

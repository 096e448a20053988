// Stands in for HelloCharts' lecho.lib.hellocharts.model.PieChartData: the data
// of a pie chart, as app.chart2.PieChartDataProvider hands it out.
package lecho.lib.hellocharts.model;

public class PieChartData {
}

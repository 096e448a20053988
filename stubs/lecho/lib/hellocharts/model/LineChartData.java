// Stands in for HelloCharts' lecho.lib.hellocharts.model.LineChartData: the data
// of a line chart, as app.chart2.LineChartDataProvider hands it out.
package lecho.lib.hellocharts.model;

public class LineChartData {
}

// Stands in for HelloCharts' lecho.lib.hellocharts.model.ColumnChartData: the data
// of a column chart, as app.chart2.ColumnChartDataProvider hands it out.
package lecho.lib.hellocharts.model;

public class ColumnChartData {
}

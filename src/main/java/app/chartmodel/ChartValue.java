package app.chartmodel;

/**
 * The chart value a selection listener receives (see app.chart.SelectionListener).
 */
public class ChartValue {
}

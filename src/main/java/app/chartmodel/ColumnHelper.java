package app.chartmodel;

/**
 * The column calculator a column listener receives (see app.chart.ColumnListener).
 */
public class ColumnHelper {
}

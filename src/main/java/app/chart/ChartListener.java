/*
 * Declares the reset callback that the column, scroll, selection, value and zoom listeners all
 * extend.
 */
package app.chart;

public interface ChartListener {

    void onReset();
}

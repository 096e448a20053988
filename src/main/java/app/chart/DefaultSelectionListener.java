/*
 * SelectionListener whose reset and selection callbacks both have empty bodies, so a subclass can
 * override just one.
 */
package app.chart;

import app.chartmodel.ChartValue;

public class DefaultSelectionListener implements SelectionListener {

    @Override
    public void onReset() {
    }

    @Override
    public void onSelected(int lineIndex, ChartValue value) {
    }

}

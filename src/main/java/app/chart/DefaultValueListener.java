/*
 * ValueListener whose value-change and reset callbacks both have empty bodies, so a subclass can
 * override only the one it needs.
 */
package app.chart;

import app.chartmodel.BaseScoreManager;

public class DefaultValueListener implements ValueListener {

    @Override
    public void onValueChanged(int selectedLine, int selectedPoint, BaseScoreManager scoreManager) {
    }

    @Override
    public void onReset() {
    }

}

/*
 * ScrollListener whose scroll and reset callbacks both have empty bodies, so a subclass can
 * override just one.
 */
package app.chart;

import app.chartmodel.ScreenHelper;

public class DefaultScrollListener implements ScrollListener {

    @Override
    public void onScrolled(int dx, int dy, ScreenHelper screenHelper) {
    }

    @Override
    public void onReset() {
    }

}

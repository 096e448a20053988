/*
 * ViewportListener whose only callback has an empty body, so viewport changes are ignored by
 * default.
 */
package app.chart;

import lecho.lib.hellocharts.model.Viewport;

public class DefaultViewportListener implements ViewportListener {
		
	@Override
	public void onViewportChanged(Viewport newViewport) {
		// Default implementation do nothing.
	}

}

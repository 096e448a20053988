/*
 * Declares a single viewport-change callback; unlike the other chart listeners here, it has no
 * reset method.
 */
package app.chart;

import lecho.lib.hellocharts.model.Viewport;

public interface ViewportListener {

	void onViewportChanged(Viewport newViewport);
}

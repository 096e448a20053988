/*
 * Pairs an Android Surface with a CountDownLatch exposed by implementations.
 */
package app.render;

import android.view.Surface;

import java.util.concurrent.CountDownLatch;

public interface SurfaceProvider {

    CountDownLatch getReadyLatch();

    Surface getSurface();
}

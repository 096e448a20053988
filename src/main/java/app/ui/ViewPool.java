package app.ui;

import android.view.View;

/**
 * A pool that hands out views and takes them back for reuse.
 */
public interface ViewPool {

    View get();

    void recycle(View view);
}

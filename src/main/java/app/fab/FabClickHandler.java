/*
 * Callback contract for a floating action button click, receiving the button and an untyped
 * payload.
 */
package app.fab;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public interface FabClickHandler {
    void onFabClick(FloatingActionButton fab, Object t);
}

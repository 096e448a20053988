package skincore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates skinnable views while layouts are inflated. The engine asks each loader in the order
 * they were added; the first non-null view is used, and when all answer null the activity's own
 * view creation runs.
 */
public interface SkinLoader {

    View createView(Context context, String name, AttributeSet attrs);
}

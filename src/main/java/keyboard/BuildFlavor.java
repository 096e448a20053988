package keyboard;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a keyboard panel to the height the soft keyboard last had.
 */
public class BuildFlavor {

    /**
     * Returns whether the height changed. Views in the layout editor and views already at that
     * height are left alone.
     */
    public static boolean refreshHeight(View view, int height) {
        if (view == null || view.isInEditMode() || height <= 0) {
            return false;
        }
        if (view.getHeight() == height) {
            return false;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = height;
            view.requestLayout();
        }
        return true;
    }
}

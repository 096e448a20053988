package slide;

import android.view.View;
import android.view.ViewGroup;

/**
 * The "see more" footer at the end of a horizontally sliding list: it is created once, follows
 * the drag, and shows or hides with the list's end.
 */
public interface SlideFooter {

    View createView(ViewGroup parent);

    void onBind(View footerView);

    /**
     * offset is the drag distance in pixels, percent the share of the footer width it covers.
     */
    void onSlide(float offset, float percent, View footerView);

    void hide(View footerView);

    void show(int width, View footerView);
}

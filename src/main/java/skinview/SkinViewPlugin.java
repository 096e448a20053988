package skinview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.github.zalsabex.supportappcompat.widget.SkinCompatRelativeLayout;

import skincore.SkinLoader;

/**
 * Skin loader for the plain layout containers: a FrameLayout, LinearLayout or RelativeLayout in a
 * layout is created as its skinnable version, which reapplies its background on a skin change.
 */
public class SkinViewPlugin implements SkinLoader {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "FrameLayout":
                return new SkinCompatFrameLayout(context, attrs);
            case "LinearLayout":
                return new SkinCompatLinearLayout(context, attrs);
            case "RelativeLayout":
                return new SkinCompatRelativeLayout(context, attrs);
            default:
                return null;
        }
    }
}

package skindrawable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView;

import skincore.SkinLoader;

/**
 * Skin loader for images: an ImageView in a layout is created as its skinnable version, which
 * reapplies its image and background on a skin change.
 */
public class SkinDrawablePlugin implements SkinLoader {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return "ImageView".equals(name) ? new SkinCompatImageView(context, attrs) : null;
    }
}

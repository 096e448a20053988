/*
 * Maps three fully qualified view class names seen during inflation to skinnable widget subclasses
 * built with the same context and attributes. Any other name returns null.
 */
package app.skin.factory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.zalsabex.flycotablayout.widget.SkinCommonTitleBar;
import com.github.zalsabex.flycotablayout.widget.SkinSlidingTabLayout;
import com.github.zalsabex.flycotablayout.widget.SkinSlidingTabLayout2;

import r3.ListHelperD;

public class SkinViewFactory implements ListHelperD {
    /**
     * 在此处实现可换肤的组件自定义View
     */
    @Override
    public View createView(@NonNull Context context, String viewName, @NonNull AttributeSet attrs) {
        View view = null;

        // A switch on a String throws NullPointerException for a null viewName, so callers must
        // pass a name.
        switch (viewName) {
            case "com.talvitia.sports.common.widget.CommonTitleBar":
                view = new SkinCommonTitleBar(context, attrs);
                break;
            case "com.flyco.tablayout.SlidingTabLayout":
                view = new SkinSlidingTabLayout(context, attrs);
                break;
            // This name maps to the second tab-layout variant, unlike the plain SlidingTabLayout
            // name above.
            case "com.talvitia.sports.common.widget.ScoreInfoTabLayout":
                view = new SkinSlidingTabLayout2(context, attrs);

                break;
        }
        return view;
    }
}

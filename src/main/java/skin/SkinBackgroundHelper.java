/*
 * Keeps a view's background tied to a resource id so it can be reapplied through the skin lookup.
 * The id comes from the android:background attribute or a setter, is passed through resolveSkinId,
 * and the loaded drawable replaces the background.
 */
package skin;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.talvitia.sports.baselib.R;

import app.drawable.DrawableLoader;
import skin.SkinHelperBase;

public class SkinBackgroundHelper extends SkinHelperBase {
    private final View view;
    private int backgroundResId = 0;
    public SkinBackgroundHelper(View view) {
        this.view = view;
    }

    public void applyBackground() {

        backgroundResId =  resolveSkinId(backgroundResId);
        // Zero means no background id was ever given, so the view keeps whatever background it
        // has.
        if (backgroundResId == 0) return;

        Drawable drawableNew = DrawableLoader.getDrawable2(view.getContext(), backgroundResId);
        if (drawableNew != null){
            //获取默认间距
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = view.getPaddingTop();
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();
            //设置背景
            ViewCompat.setBackground(view, drawableNew);
            //重置间距
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {

        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                R.styleable.SkinBackgroundHelper, defStyleAttr, 0);
        try {
            // Only a present attribute replaces the stored id, so a value set earlier survives a
            // layout without android:background.
            if (a.hasValue(R.styleable.SkinBackgroundHelper_android_background)) {
                backgroundResId = a.getResourceId(R.styleable.SkinBackgroundHelper_android_background, 0);
            }
        } finally {
            a.recycle();
        }

        applyBackground();
    }

    public void setBackgroundResId(int resId) {
        backgroundResId = resId;
        applyBackground();
    }
}

/*
 * Extends the text helper with start and end compound drawables. It reads android:drawableStart
 * and drawableEnd, then hands off to the base loader, whose applyAll calls this class's
 * applyTextDrawables. That override draws start in the left slot and end in the right slot
 * whenever they load.
 */
package skin;

import android.annotation.TargetApi;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import com.talvitia.sports.baselib.R;

import app.drawable.DrawableLoader;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class SkinTextHelperApi17 extends SkinTextHelper {
    private int startResId = 0;
    private int endResId = 0;

    public SkinTextHelperApi17(TextView textView) {
        super(textView);
    }

    @Override
    protected void applyTextDrawables() {
        leftResId = resolveSkinId(leftResId);
        Drawable leftDrawable = (leftResId != 0) ? DrawableLoader.getDrawable2(
                textView.getContext(), leftResId) : null;

        topResId = resolveSkinId(topResId);
        Drawable topDrawable = (topResId != 0) ? DrawableLoader.getDrawable2(
                textView.getContext(), topResId) : null;

        rightResId = resolveSkinId(rightResId);
        Drawable rightDrawable = (rightResId != 0) ? DrawableLoader.getDrawable2(
                textView.getContext(), rightResId) : null;

        bottomResId = resolveSkinId(bottomResId);
        Drawable bottomDrawable = (bottomResId != 0) ? DrawableLoader.getDrawable2(
                textView.getContext(), bottomResId) : null;

        // startResId and endResId are used as stored here; loadFromAttributes ran them through
        // resolveSkinId when it read them.
        Drawable startDrawable = startResId != 0
                ? DrawableLoader.getDrawable2(textView.getContext(), startResId) : null;

        // A loaded start drawable replaces the left one, and end does the same for the right:
        // left=L with start=S shows S on the left, and if S loads as null, L stays.
        if (startDrawable != null) {
            leftDrawable = startDrawable;
        }

        Drawable endDrawable = endResId != 0
                ? DrawableLoader.getDrawable2(textView.getContext(), endResId) : null;

        if (endDrawable != null) {
            rightDrawable = endDrawable;
        }

        // Skipped only when all six ids are zero, so existing drawables survive on a view with
        // none set.
        if (leftResId != 0
                || topResId != 0
                || rightResId != 0
                || bottomResId != 0
                || startResId != 0
                || endResId != 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable,
                    bottomDrawable);
        }
    }


    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = textView.getContext().obtainStyledAttributes(attrs,
                R.styleable.SkinCompatTextHelper, defStyleAttr, 0);
        if (a.hasValue(R.styleable.SkinCompatTextHelper_android_drawableStart)) {
            startResId = a.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableStart, 0);
            startResId = resolveSkinId(startResId);
        }
        if (a.hasValue(R.styleable.SkinCompatTextHelper_android_drawableEnd)) {
            endResId = a.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableEnd, 0);
            endResId = resolveSkinId(endResId);
        }
        a.recycle();

        // Start and end must be stored before this call, because the base loader ends in applyAll
        // and draws them.
        super.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setCompoundDrawableResIdsExt(@DrawableRes int start, @DrawableRes int top,
                                             @DrawableRes int end, @DrawableRes int bottom) {
        // Left and right ids are kept as they are; they still show whenever the matching start or
        // end id loads no drawable.
        startResId = start;
        topResId = top;
        endResId = end;
        bottomResId = bottom;
        applyTextDrawables();
    }
}

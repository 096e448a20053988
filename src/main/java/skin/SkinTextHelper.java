/*
 * Holds the resource ids behind a TextView's text color, hint color and compound drawables, reads
 * them from layout attributes and text appearances, and reapplies them after passing each through
 * resolveSkinId. loadFromAttributes collects the ids and then calls applyAll, which sets
 * drawables, colors and, for edit fields, a cursor drawable chosen from the skin settings. create
 * hands out the SkinTextHelperApi17 subclass, which supplies applyTextDrawables and start/end
 * support.
 */
package skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.skin.SkinManager;

import app.drawable.DrawableLoader;
import skin.ColorUtils2;
import skin.SkinHelperBase;
import skinconfig.SkinConfig;

import java.lang.reflect.Field;

public class SkinTextHelper extends SkinHelperBase {
    final TextView textView;

    private int textColorResId = 0;
    private int hintColorResId = 0;
    /**
     * Side ids are protected so the subclass's drawable code can read and rewrite them; zero means
     * no drawable for that side.
     */
    protected int bottomResId = 0;
    protected int leftResId = 0;
    protected int rightResId = 0;
    protected int topResId = 0;

    public int getTextColorResId() {
        return textColorResId;
    }

    public SkinTextHelper(TextView textView) {
        this.textView = textView;
    }

    /**
     * Always returns the API 17 subclass, whose applyTextDrawables override is what applyAll ends
     * up running.
     */
    public static SkinTextHelper create(TextView textView) {
        return new SkinTextHelperApi17(textView);
    }

    private void applyHintColor() {
        hintColorResId = resolveSkinId(hintColorResId);
        if (hintColorResId != 0) {
            // Any failure while loading or setting the hint color is swallowed, so it does not
            // stop the cursor step that applyAll runs after it.
            try {
                ColorStateList cslNew = ColorUtils2.getColorStateList(textView.getContext(), hintColorResId);
                textView.setHintTextColor(cslNew);
            } catch (Exception ignored) {
            }
        }
    }

    private void applyTextColor() {
        textColorResId = resolveSkinId(textColorResId);
        if (textColorResId != 0) {
            // As with the hint, errors are swallowed so applyAll goes on to the hint and cursor
            // steps.
            try {
                ColorStateList cslNew = ColorUtils2.getColorStateList(textView.getContext(), textColorResId);
                textView.setTextColor(cslNew);
            } catch (Exception ignored) {
            }
        }
    }

    protected void applyTextDrawables() {
        // implemented by subclasses
        throw new NullPointerException();
    }

    protected void applyDrawables() {
        leftResId = resolveSkinId(leftResId);
        Drawable leftDrawable = (leftResId != 0)
                ? DrawableLoader.getDrawable2(textView.getContext(), leftResId)
                : null;

        topResId = resolveSkinId(topResId);
        Drawable topDrawable = (topResId != 0)
                ? DrawableLoader.getDrawable2(textView.getContext(), topResId)
                : null;

        rightResId = resolveSkinId(rightResId);
        Drawable rightDrawable = (rightResId != 0)
                ? DrawableLoader.getDrawable2(textView.getContext(), rightResId)
                : null;

        bottomResId = resolveSkinId(bottomResId);
        Drawable bottomDrawable = (bottomResId != 0)
                ? DrawableLoader.getDrawable2(textView.getContext(), bottomResId)
                : null;

        // The call is skipped only when all four ids are zero, which leaves the existing drawables
        // untouched; otherwise every side with a zero id is cleared, so left=L with the others
        // zero shows only L.
        if (leftResId != 0
                || topResId != 0
                || rightResId != 0
                || bottomResId != 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable,
                    bottomDrawable);
        }
    }

    /**
     * Runs after attributes load; drawables go through the overridable applyTextDrawables, whereas
     * setCompoundDrawableResIds uses applyDrawables.
     */
    public void applyAll() {
        applyTextDrawables();

        applyTextColor();
        applyHintColor();
        applyCursorDrawable();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = textView.getContext();

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SkinCompatTextHelper, defStyleAttr, 0);
        // The text appearance id is read before the array is recycled so its colors can be loaded
        // next.
        final int textAppearanceId = a.getResourceId(
                R.styleable.SkinCompatTextHelper_android_textAppearance, 0);

        // Each side is read only when its attribute is present; otherwise the id already stored is
        // kept.
        if (a.hasValue(R.styleable.SkinCompatTextHelper_android_drawableLeft)) {
            leftResId = a.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableLeft, 0);
        }
        if (a.hasValue(R.styleable.SkinCompatTextHelper_android_drawableTop)) {
            topResId = a.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableTop, 0);
        }
        if (a.hasValue(R.styleable.SkinCompatTextHelper_android_drawableRight)) {
            rightResId = a.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableRight, 0);
        }
        if (a.hasValue(R.styleable.SkinCompatTextHelper_android_drawableBottom)) {
            bottomResId = a.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableBottom,
                    0);
        }

        a.recycle();
        // Text appearance colors are loaded first and then overwritten by the view's own
        // attributes and style: appearance textColor X with attribute textColor Y ends as Y; with
        // no textColor attribute, X stays.
        if (textAppearanceId != 0) {
            // First read the TextAppearance style id
            a = context.obtainStyledAttributes(textAppearanceId, R.styleable.SkinTextAppearance);
            if (a.hasValue(R.styleable.SkinTextAppearance_android_textColor)) {
                textColorResId = a.getResourceId(R.styleable.SkinTextAppearance_android_textColor,
                        0);
            }
            if (a.hasValue(R.styleable.SkinTextAppearance_android_textColorHint)) {
                hintColorResId = a.getResourceId(R.styleable.SkinTextAppearance_android_textColorHint,
                        0);
            }
            a.recycle();
        }

        // Now read the style's values
        a = context.obtainStyledAttributes(attrs,
                R.styleable.SkinTextAppearance, defStyleAttr, 0);
        if (a.hasValue(R.styleable.SkinTextAppearance_android_textColor)) {
            textColorResId = a.getResourceId(R.styleable.SkinTextAppearance_android_textColor,
                    0);
        }
        if (a.hasValue(R.styleable.SkinTextAppearance_android_textColorHint)) {
            hintColorResId = a.getResourceId(R.styleable.SkinTextAppearance_android_textColorHint,
                    0);
        }
        a.recycle();

        applyAll();
    }

    /**
     * Set the compound drawables here. For API 17+ Start/End is not supported. You need
     * to use {@link #setCompoundDrawableResIdsExt(int, int, int, int)} for these APIs.
     */
    public void setCompoundDrawableResIds(@DrawableRes int left, @DrawableRes int top,
                                          @DrawableRes int right, @DrawableRes int bottom) {
        // All four sides are replaced, so passing zero for a side removes its drawable as long as
        // another side is non-zero.
        leftResId = left;
        topResId = top;
        rightResId = right;
        bottomResId = bottom;
        applyDrawables();
    }

    /** If you want to enable the Start/End drawables you have to use this method. */
    public void setCompoundDrawableResIdsExt(@DrawableRes int start, @DrawableRes int top,
                                             @DrawableRes int end, @DrawableRes int bottom) {
        // implemented by subclasses
        throw new NullPointerException();
    }

    /**
     * Applies only the text and hint colors; drawables and the cursor are left as they are, and a
     * color missing from the appearance keeps its stored id.
     */
    public void loadTextAppearance(Context context, int resId) {
        // Now read the style's values
        TypedArray a = context.obtainStyledAttributes(resId, R.styleable.SkinTextAppearance);
        if (a.hasValue(R.styleable.SkinTextAppearance_android_textColor)) {
            textColorResId = a.getResourceId(R.styleable.SkinTextAppearance_android_textColor,
                    0);
        }
        if (a.hasValue(R.styleable.SkinTextAppearance_android_textColorHint)) {
            hintColorResId = a.getResourceId(R.styleable.SkinTextAppearance_android_textColorHint,
                    0);
        }
        a.recycle();

        applyTextColor();
        applyHintColor();
    }
    /**
     * 用来更改编辑框的光标颜色
     */

    public void applyCursorDrawable() {
        try {
            // Only edit fields get a cursor. The private TextView field is written by reflection,
            // so if it does not exist the exception is printed and the cursor is left unchanged.
            if(textView instanceof  EditText) {
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                // The console-skin flag wins. Otherwise, when the configured skin name matches the
                // manager's, the type-one and type-two checks pick a drawable, and any other case
                // falls back to the one used for the default skin.
                if (SkinConfig.getInstance().isConsoleSkin()) {
                    //是否是控制台皮肤
                    mCursorDrawableRes.set(textView, R.drawable.rl);
                } else {
                    if (SkinConfig.getInstance().getCurrentSkinName().equals(SkinManager.getInstance().getSkinName())) {
                        if (SkinManager.getInstance().isTypeOne()) {
                            //一套皮肤
                            mCursorDrawableRes.set(textView, R.drawable.rl);
                        } else if (SkinManager.getInstance().isTypeTwo()) {
                            //二套皮肤
                            mCursorDrawableRes.set(textView, R.drawable.r2);
                        } else {
                            mCursorDrawableRes.set(textView, R.drawable.rj);
                        }
                    } else {
                        //默认皮肤
                        mCursorDrawableRes.set(textView, R.drawable.rj);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

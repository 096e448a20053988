/*
 * Keeps the color and compound-drawable resource ids a TextView was inflated with, passes them
 * through SkinHelperBase.resolveSkinId, and applies them. loadFromAttributes must run first: it
 * fills the ids from XML and the text appearance, then applies the colors. loadTextAppearance
 * replaces the color ids later. applyColors and getCompoundDrawables resolve the stored ids again
 * on every call and write the results back, so repeated calls pick up whatever the resolver
 * returns at that moment. Colors are set on the view directly, while drawables are only built and
 * returned for the caller to set.
 */
package com.talvitia.sports.widget;

import skin.SkinHelperBase;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.drawable.DrawableLoader;

import com.talvitia.sports.baselib.R;

import skin.ColorUtils2;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class SkinTextHelper extends SkinHelperBase {

    private final TextView view;
    /**
     * A zero in any id field means the attribute was absent or not a resource reference, and that
     * value is skipped.
     */
    private int drawableStartRes = 0;
    private int drawableEndRes = 0;
    private int textColorRes = 0;
    private int textColorHintRes = 0;

    /**
     * These side ids are read raw from XML and are only resolved inside getCompoundDrawables.
     */
    protected int drawableBottomRes = 0;
    protected int drawableLeftRes = 0;
    protected int drawableRightRes = 0;
    protected int drawableTopRes = 0;

    public SkinTextHelper(TextView view) {
        this.view = view;
    }

    private void applyHintColor() {
        // The resolved id is stored back, so the next call resolves from it rather than from the
        // XML id.
        textColorHintRes = SkinHelperBase.resolveSkinId(textColorHintRes);
        if (textColorHintRes != 0) {
            // Any failure while loading the color list is swallowed, and the view keeps its
            // current hint color.
            try {
                ColorStateList colorStateList = ColorUtils2.getColorStateList(view.getContext(), textColorHintRes);
                view.setHintTextColor(colorStateList);
            } catch (Exception ignored) {
            }
        }
    }

    private void applyTextColor() {
        // Same pattern as the hint color: resolve, store back, skip zero, and ignore lookup
        // failures.
        textColorRes = SkinHelperBase.resolveSkinId(textColorRes);
        if (textColorRes != 0) {
            try {
                ColorStateList colorStateList = ColorUtils2.getColorStateList(view.getContext(), textColorRes);
                view.setTextColor(colorStateList);
            } catch (Exception ignored) {
            }
        }
    }

    public void applyColors() {
        applyTextColor();
        applyHintColor();
    }

    /**
     * Builds drawables in TextView's left, top, right, bottom order. Start replaces left and end
     * replaces right whenever they load, whatever the layout direction; for example, start and
     * right set gives [start, null, right, null]. Returns null only when all six ids are zero. An
     * entry stays null when its id is set but getDrawable2 yields nothing.
     */
    public Drawable[] getCompoundDrawables() {
        Drawable[] drawables = null;
        Drawable left, top, right, bottom, start, end;
        left = top = right = bottom = start = end = null;

        drawableLeftRes = SkinHelperBase.resolveSkinId(drawableLeftRes);
        drawableTopRes = SkinHelperBase.resolveSkinId(drawableTopRes);
        drawableRightRes = SkinHelperBase.resolveSkinId(drawableRightRes);
        drawableBottomRes = SkinHelperBase.resolveSkinId(drawableBottomRes);

        // 如果 res 不为 0，则调用 DrawableLoader.getDrawable2 获得 Drawable
        if (drawableLeftRes != 0) left = DrawableLoader.getDrawable2(view.getContext(), drawableLeftRes);
        if (drawableTopRes != 0) top = DrawableLoader.getDrawable2(view.getContext(), drawableTopRes);
        if (drawableRightRes != 0) right = DrawableLoader.getDrawable2(view.getContext(), drawableRightRes);
        if (drawableBottomRes != 0) bottom = DrawableLoader.getDrawable2(view.getContext(), drawableBottomRes);

        // Start and end ids are not resolved here; they were resolved once in loadFromAttributes.
        if (drawableStartRes != 0) start = DrawableLoader.getDrawable2(view.getContext(), drawableStartRes);

        // Prefer start drawable.
        if (start != null) left = start;

        if (drawableEndRes != 0) end = DrawableLoader.getDrawable2(view.getContext(), drawableEndRes);

        // Prefer end drawable.
        if (end != null) right = end;

        if (drawableLeftRes != 0 || drawableTopRes != 0 || drawableRightRes != 0 || drawableBottomRes != 0
                || drawableStartRes != 0 || drawableEndRes != 0) {
            drawables = new Drawable[4];
            drawables[0] = left;
            drawables[1] = top;
            drawables[2] = right;
            drawables[3] = bottom;
        }
        return drawables;
    }

    /**
     * Reads values in precedence order: first the style attributes, then the textAppearance style,
     * then the textColor attributes of the view and its style. Each later read overwrites an
     * earlier one only when its attribute is present; for example, an appearance giving color A
     * and XML textColor B ends with B.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SkinCompatTextHelper, defStyleAttr, 0);
        if (typedArray.hasValue(R.styleable.SkinCompatTextHelper_android_drawableStart)) {
            drawableStartRes = typedArray.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableStart, 0);
            // Start and end are resolved as soon as they are read, unlike the four side ids.
            drawableStartRes = SkinHelperBase.resolveSkinId(drawableStartRes);
        }
        if (typedArray.hasValue(R.styleable.SkinCompatTextHelper_android_drawableEnd)) {
            drawableEndRes = typedArray.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableEnd, 0);
            drawableEndRes = SkinHelperBase.resolveSkinId(drawableEndRes);
        }

        // Read before recycle, because the array cannot be used afterwards.
        int textAppearance = typedArray.getResourceId(R.styleable.SkinCompatTextHelper_android_textAppearance, 0);
        if (typedArray.hasValue(R.styleable.SkinCompatTextHelper_android_drawableLeft)) {
            drawableLeftRes = typedArray.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableLeft, 0);
        }
        if (typedArray.hasValue(R.styleable.SkinCompatTextHelper_android_drawableTop)) {
            drawableTopRes = typedArray.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableTop, 0);
        }
        if (typedArray.hasValue(R.styleable.SkinCompatTextHelper_android_drawableRight)) {
            drawableRightRes = typedArray.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableRight, 0);
        }
        if (typedArray.hasValue(R.styleable.SkinCompatTextHelper_android_drawableBottom)) {
            drawableBottomRes = typedArray.getResourceId(R.styleable.SkinCompatTextHelper_android_drawableBottom, 0);
        }
        typedArray.recycle();

        if (textAppearance != 0) {
            TypedArray textAppearanceTa = context.obtainStyledAttributes(textAppearance, R.styleable.SkinTextAppearance);
            if (textAppearanceTa.hasValue(R.styleable.SkinTextAppearance_android_textColor)) {
                // getResourceId returns 0 for a literal color such as a hex value, which leaves no
                // skin color to apply.
                textColorRes = textAppearanceTa.getResourceId(R.styleable.SkinTextAppearance_android_textColor, 0);
            }
            if (textAppearanceTa.hasValue(R.styleable.SkinTextAppearance_android_textColorHint)) {
                textColorHintRes = textAppearanceTa.getResourceId(R.styleable.SkinTextAppearance_android_textColorHint, 0);
            }
            textAppearanceTa.recycle();
        }

        // 获取 textColor 和 textColorHint
        TypedArray appearance = context.obtainStyledAttributes(attrs, R.styleable.SkinTextAppearance, defStyleAttr, 0);
        // Read after the text appearance, so a color set on the view or its style wins over the
        // appearance's color.
        if (appearance.hasValue(R.styleable.SkinTextAppearance_android_textColor)) {
            textColorRes = appearance.getResourceId(R.styleable.SkinTextAppearance_android_textColor, 0);
        }
        if (appearance.hasValue(R.styleable.SkinTextAppearance_android_textColorHint)) {
            textColorHintRes = appearance.getResourceId(R.styleable.SkinTextAppearance_android_textColorHint, 0);
        }
        appearance.recycle();

        // Only colors are applied here; drawables wait until a caller asks getCompoundDrawables
        // for them.
        applyColors();
    }

    /**
     * Only attributes that the style defines overwrite the stored ids, and the rest keep their
     * earlier values. Both colors are then resolved and applied together.
     */
    public void loadTextAppearance(Context context, int id) {
        TypedArray appearance = context.obtainStyledAttributes(id, R.styleable.SkinTextAppearance);
        if (appearance.hasValue(R.styleable.SkinTextAppearance_android_textColor)) {
            textColorRes = appearance.getResourceId(R.styleable.SkinTextAppearance_android_textColor, 0);
        }
        if (appearance.hasValue(R.styleable.SkinTextAppearance_android_textColorHint)) {
            textColorHintRes = appearance.getResourceId(R.styleable.SkinTextAppearance_android_textColorHint, 0);
        }
        appearance.recycle();

        applyTextColor();
        applyHintColor();
    }
}

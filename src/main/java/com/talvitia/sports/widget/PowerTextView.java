/*
 * A text view that builds its own background and sizes its four compound drawables from custom XML
 * attributes, then re-resolves both whenever the skin changes. The constructor reads every
 * attribute once into fields, keeping a resource id where one was given and otherwise the literal
 * value. applySkin runs at the end of construction and again on each skin change. It rebuilds the
 * background via createBg and createBgSelector, resizes the compound drawables from the stored
 * specs, and lets the SkinTextHelper reapply text colors. Remote images for the compound slots are
 * delegated to a DrawableLoader, which is produced by an optional factory.
 */
package com.talvitia.sports.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.talvitia.sports.baselib.R;

import java.util.ArrayList;
import java.util.List;

import skin.SkinAware;
import skin.ColorUtils2;
import skindrawable.SkinDrawableCompat;

public class PowerTextView extends AppCompatTextView implements SkinAware {
    public static final String TAG = "PowerTextView";
    /**
     * Slot indexes into the drawables array, in the same left, top, right, bottom order as the
     * arrays returned by getCompoundDrawables and taken by setCompoundDrawables.
     */
    static final int LEFT = 0;
    static final int TOP = 1;
    static final int RIGHT = 2;
    static final int BOTTOM = 3;

    /**
     * Compared against the start of a resource id's hex form by checkResourceId, so ids such as
     * 0x01080000 (hex "1080000") are rejected.
     */
    protected static final String SYSTEM_ID_PREFIX = "1";
    public static final int INVALID_ID = 0;

    /**
     * One spec per side, all four filled by the constructor before applySkin first runs; the code
     * indexes them without null checks afterwards.
     */
    private final DrawableSpec[] drawables = new DrawableSpec[4];
    /**
     * Stays null if building or loading the helper threw; every color and drawable lookup then
     * falls back to ContextCompat.
     */
    private SkinTextHelper compatPowerTextHelper;
    private DrawableLoaderFactory imageLoaderFactory;
    private DrawableLoader imageLoader;
    /**
     * When a factory is set, a new loader is created from it on every call. The built-in
     * PowerTextDrawableLoader is used only when no factory is set or the factory returns null.
     */
    private DrawableLoader getImageLoader() {
        if (imageLoaderFactory != null) {
            imageLoader = imageLoaderFactory.create();
        }
        if (imageLoader == null) {
            imageLoader = new PowerTextDrawableLoader();
        }
        return imageLoader;
    }

    /**
     * Reads the pixel size for one side; a missing attribute gives 0, which later produces
     * zero-sized bounds for that side's drawable.
     */
    private void initDrawables(int index, TypedArray arr, int w, int h) {
        DrawableSpec spec = new DrawableSpec();
        spec.width = arr.getDimensionPixelSize(w, 0);
        spec.height = arr.getDimensionPixelSize(h, 0);
        drawables[index] = spec;
    }

    /**
     * Mutable holder shared by reference through the getDrawables* accessors, so a caller changing
     * width or height affects the next setDrawable* call for that side.
     */
    public static class DrawableSpec {
        int width;
        int height;
        Drawable drawable;
    }

    /**
     * Each method receives the view itself so the loader has a target for the loaded image,
     * typically one of the setDrawable*(Drawable) methods.
     */
    public interface DrawableLoader {

        void loadBottom(String url, PowerTextView view);

        void loadLeft(String url, PowerTextView view);

        void loadRight(String url, PowerTextView view);

        void loadTop(String url, PowerTextView view);
    }

    @Override
    public void setTextAppearance(int resId) {
        setTextAppearance(getContext(), resId);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        // super runs first so the framework styling is in place before the helper loads the same
        // appearance for later skin reapplication.
        super.setTextAppearance(context, resId);
        if (compatPowerTextHelper != null) {
            compatPowerTextHelper.loadTextAppearance(context, resId);
        }
    }

    public interface DrawableLoaderFactory {
        DrawableLoader create();
    }

    public PowerTextView(@NonNull Context context) {
        this(context, null);
    }

    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Parsing order matters: the helper is set up first, then the sizes and background attributes
     * are read. applySkin comes last because it needs the specs and fields to be filled.
     */
    public PowerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SkinTextHelper textHelper;
        // Any failure here, including Errors, is swallowed so the view still inflates without skin
        // support.
        try {
            textHelper = new SkinTextHelper(this);
            textHelper.loadFromAttributes(attrs, defStyleAttr);
        } catch (Throwable e) {
            textHelper = null;
        }
        compatPowerTextHelper = textHelper;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PowerTextView);

        initDrawables(LEFT, a, R.styleable.PowerTextView_drawableLeft_width, R.styleable.PowerTextView_drawableLeft_height);
        initDrawables(RIGHT, a, R.styleable.PowerTextView_drawableRight_width, R.styleable.PowerTextView_drawableRight_height);
        initDrawables(TOP, a, R.styleable.PowerTextView_drawableTop_width, R.styleable.PowerTextView_drawableTop_height);
        initDrawables(BOTTOM, a, R.styleable.PowerTextView_drawableBottom_width, R.styleable.PowerTextView_drawableBottom_height);

        // Only an explicit android:background is remembered as an id; getBackground uses it to
        // reload the drawable from the current skin.
        if (a.hasValue(R.styleable.PowerTextView_android_background)) {
            mBackgroundResId = a.getResourceId(R.styleable.PowerTextView_android_background, INVALID_ID);
        }
        // -1 marks an unset shape or radius; createBg returns the plain background when the shape
        // type is -1, and getCorners skips corners that are -1.
        bgShapeType = a.getInt(R.styleable.PowerTextView_bgShapeType, -1);
        bgRadius = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_radius, -1);
        bgTopLeftRadius = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_topLeftRadius, -1);
        bgTopRightRadius = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_topRightRadius, -1);
        bgBottomLeftRadius = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_bottomLeftRadius, -1);
        bgBottomRightRadius = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_bottomRightRadius, -1);
        // Each color or drawable attribute is stored either as a resource id, so it can be
        // re-resolved on skin change, or, when it is not a reference, as the literal value read
        // right away.
        bgSolidResId = a.getResourceId(R.styleable.PowerTextView_bg_solid, INVALID_ID);
        if (bgSolidResId == INVALID_ID) {
            bgSolid = a.getColorStateList(R.styleable.PowerTextView_bg_solid);
        }
        // The raw enum is mapped to an orientation once here; for example 4 becomes BOTTOM_TOP,
        // and 0 or any value outside 1 to 7 becomes TOP_BOTTOM.
        int angle = a.getInt(R.styleable.PowerTextView_bg_gradientAngle, 0);
        bgGradientAngle = getBgGradientAngle(angle);
        bgStartColorResId = a.getResourceId(R.styleable.PowerTextView_bgStartColor, INVALID_ID);
        if (bgStartColorResId == INVALID_ID) {
            // -1 is the "not set" marker that createBg checks before adding this color to the
            // gradient.
            bgStartColor = a.getColor(R.styleable.PowerTextView_bgStartColor, -1);
        }
        bgCenterColorResId = a.getResourceId(R.styleable.PowerTextView_bgCenterColor, INVALID_ID);
        if (bgCenterColorResId == INVALID_ID) {
            bgCenterColor = a.getColor(R.styleable.PowerTextView_bgCenterColor, -1);
        }
        bgEndColorResId = a.getResourceId(R.styleable.PowerTextView_bgEndColor, INVALID_ID);
        if (bgEndColorResId == INVALID_ID) {
            bgEndColor = a.getColor(R.styleable.PowerTextView_bgEndColor, -1);
        }
        // A stroke is drawn only when this is greater than 0; dash and gap default to 0.
        bgStroke = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_stroke, -1);
        bgStrokeColorResId = a.getResourceId(R.styleable.PowerTextView_bg_strokeColor, INVALID_ID);
        if (bgStrokeColorResId == INVALID_ID) {
            bgStrokeColor = a.getColorStateList(R.styleable.PowerTextView_bg_strokeColor);
        }
        bgStrokeDash = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_strokeDash, 0);
        bgStrokeGap = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_strokeGap, 0);
        bgInnerRadius = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_innerRadius, -1);
        bgThickness = a.getDimensionPixelSize(R.styleable.PowerTextView_bg_thickness, -1);
        // Ratios default to -1 and are applied in createBg only when positive, and only for ring
        // shapes.
        bgInnerRadiusRatio = a.getFloat(R.styleable.PowerTextView_bg_innerRadiusRatio, -1);
        bgThicknessRatio = a.getFloat(R.styleable.PowerTextView_bg_thicknessRatio, -1);
        bgPressedResId = a.getResourceId(R.styleable.PowerTextView_bg_pressed, INVALID_ID);
        if (bgPressedResId == INVALID_ID) {
            bgPressed = a.getDrawable(R.styleable.PowerTextView_bg_pressed);
        }
        bgCheckedResId = a.getResourceId(R.styleable.PowerTextView_bg_checked, INVALID_ID);
        if (bgCheckedResId == INVALID_ID) {
            bgChecked = a.getDrawable(R.styleable.PowerTextView_bg_checked);
        }
        bgCheckableResId = a.getResourceId(R.styleable.PowerTextView_bg_checkable, INVALID_ID);
        if (bgCheckableResId == INVALID_ID) {
            bgCheckable = a.getDrawable(R.styleable.PowerTextView_bg_checkable);
        }
        bgSelectedResId = a.getResourceId(R.styleable.PowerTextView_bg_selected, INVALID_ID);
        if (bgSelectedResId == INVALID_ID) {
            bgSelected = a.getDrawable(R.styleable.PowerTextView_bg_selected);
        }
        bgFocusedResId = a.getResourceId(R.styleable.PowerTextView_bg_focused, INVALID_ID);
        if (bgFocusedResId == INVALID_ID) {
            bgFocused = a.getDrawable(R.styleable.PowerTextView_bg_focused);
        }
        bgEnabledResId = a.getResourceId(R.styleable.PowerTextView_bg_enabled, INVALID_ID);
        if (bgEnabledResId == INVALID_ID) {
            bgEnabled = a.getDrawable(R.styleable.PowerTextView_bg_enabled);
        }

        a.recycle();
        // First application of background, drawable sizes and text colors, using the values just
        // parsed.
        applySkin();
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        mBackgroundResId = resid;
        applyBackground();
    }

    private int mBackgroundResId;
    private int bgShapeType;
    private float bgRadius;
    private float bgTopLeftRadius;
    private float bgTopRightRadius;
    private float bgBottomLeftRadius;
    private float bgBottomRightRadius;

    private int bgSolidResId;
    private ColorStateList bgSolid;
    private GradientDrawable.Orientation bgGradientAngle;
    private int bgStartColorResId;
    private int bgStartColor;
    private int bgCenterColorResId;
    private int bgCenterColor;
    private int bgEndColorResId;
    private int bgEndColor;

    private int bgStroke;
    private int bgStrokeColorResId;
    private ColorStateList bgStrokeColor;
    private int bgStrokeDash;
    private int bgStrokeGap;

    private int bgInnerRadius;
    private int bgThickness;
    private float bgInnerRadiusRatio;
    private float bgThicknessRatio;

    private int bgPressedResId;
    private Drawable bgPressed;
    private int bgCheckedResId;
    private Drawable bgChecked;
    private int bgCheckableResId;
    private Drawable bgCheckable;
    private int bgSelectedResId;
    private Drawable bgSelected;
    private int bgFocusedResId;
    private Drawable bgFocused;
    private int bgEnabledResId;
    private Drawable bgEnabled;

    /**
     * Combines the shaped background with any state drawables and sets the result. When createBg
     * yields null and there are no state drawables, the selector is null and the current
     * background is left unchanged.
     */
    private void applyBackground() {
        final Drawable background = createBg();
        final Drawable bgSelector = createBgSelector(background);
        if (null != bgSelector) {
            // Padding is read before the background is replaced so it can be put back afterwards.
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int right = getPaddingRight();
            int bottom = getPaddingBottom();

            ViewCompat.setBackground(this, bgSelector);

            // setting a background resets the padding, so restore it
            setPadding(left, top, right, bottom);
        }
    }

    /**
     * Maps the bg_gradientAngle attribute value to a GradientDrawable orientation.
     */
    private GradientDrawable.Orientation getBgGradientAngle(int angle) {
        switch (angle) {
            case 1:
                return GradientDrawable.Orientation.TR_BL;
            case 2:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 5:
                return GradientDrawable.Orientation.BL_TR;
            case 6:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.TOP_BOTTOM;
        }
    }

    /**
     * Builds the eight-value radii array in x/y pairs, ordered top-left, top-right, bottom-right,
     * bottom-left, as setCornerRadii expects. The array exists only if at least one corner was
     * set, and unset corners stay 0. For example, only topLeft = 8 gives {8,8,0,0,0,0,0,0}.
     */
    private float[] getCorners() {
        float[] f8 = null;
        if (bgTopLeftRadius != -1) {
            f8 = new float[8];
            f8[0] = bgTopLeftRadius;
            f8[1] = bgTopLeftRadius;
        }
        if (bgTopRightRadius != -1) {
            if (f8 == null) {
                f8 = new float[8];
            }
            f8[2] = bgTopRightRadius;
            f8[3] = bgTopRightRadius;
        }
        if (bgBottomRightRadius != -1) {
            if (f8 == null) {
                f8 = new float[8];
            }
            f8[4] = bgBottomRightRadius;
            f8[5] = bgBottomRightRadius;
        }
        if (bgBottomLeftRadius != -1) {
            if (f8 == null) {
                f8 = new float[8];
            }
            f8[6] = bgBottomLeftRadius;
            f8[7] = bgBottomLeftRadius;
        }
        // null tells createBg to fall back to the single bg_radius.
        return f8;
    }

    /**
     * Returns 0 for ids whose hex text starts with the prefix, and otherwise returns the id
     * unchanged. An id of 0 stays 0 because its hex form is "0".
     */
    private int checkResourceId(int resId) {
        if (Integer.toHexString(resId).startsWith(SYSTEM_ID_PREFIX)) {
            return 0;
        }
        return resId;
    }

    /**
     * Takes the current compound drawables, from the helper when present so skin versions are
     * used. It resizes each to its spec, stores it, and sets all four again.
     */
    private void applyCompoundDrawablesRelativeResource() {
        Drawable[] r;
        if (compatPowerTextHelper != null) {
            r = compatPowerTextHelper.getCompoundDrawables();
        } else {
            r = getCompoundDrawables();
        }
        // A null array from the helper leaves the current drawables and specs untouched.
        if (r == null) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            if (r[i] != null) {
                // Bounds are set explicitly because setCompoundDrawables draws with whatever
                // bounds each drawable already has.
                r[i].setBounds(0, 0, drawables[i].width, drawables[i].height);
            }
            drawables[i].drawable = r[i];
        }
        setCompoundDrawables(drawables[LEFT].drawable, drawables[TOP].drawable, drawables[RIGHT].drawable, drawables[BOTTOM].drawable);
    }
    @Override
    public void applySkin() {
        applyBackground();
        applyCompoundDrawablesRelativeResource();
        if (null != compatPowerTextHelper) {
            compatPowerTextHelper.applyColors();
        }
    }

    /**
     * Builds a GradientDrawable from the shape attributes, resolving resource-backed colors at
     * call time. With no shape type it returns the current background instead, which may be null.
     */
    public Drawable createBg() {
        if (bgShapeType == -1) {
            return getBackground();
        }

        int[] colors;
        // Start, center and end colors are collected in that order, skipping any that are unset;
        // for example only start and end set gives a two-color gradient.
        List<Integer> colorList = new ArrayList<>(4);

        if (checkResourceId(bgStartColorResId) != 0) {
            int color = getColor(bgStartColorResId);
            colorList.add(color);
        } else if (bgStartColor != -1) {
            colorList.add(bgStartColor);
        }
        if (checkResourceId(bgCenterColorResId) != 0) {
            int color = getColor(bgCenterColorResId);
            colorList.add(color);
        } else if (bgCenterColor != -1) {
            colorList.add(bgCenterColor);
        }
        if (checkResourceId(bgEndColorResId) != 0) {
            int color = getColor(bgEndColorResId);
            colorList.add(color);
        } else if (bgEndColor != -1) {
            colorList.add(bgEndColor);
        }
        int colorSize = colorList.size();
        GradientDrawable gradientDrawable;
        // With no colors the drawable starts empty and relies on bgSolid or the stroke for
        // anything visible.
        if (colorSize == 0) {
            gradientDrawable = new GradientDrawable();
        } else {
            colors = new int[colorSize];
            for (int i = 0; i < colorSize; i++) {
                colors[i] = colorList.get(i);
            }
            gradientDrawable = new GradientDrawable(bgGradientAngle, colors);
        }
        // The int is passed straight to setShape, so it must match GradientDrawable's shape
        // constants (RECTANGLE, OVAL, LINE, RING).
        gradientDrawable.setShape(bgShapeType);

        // Per-corner radii take precedence; bg_radius applies only when no single corner was set.
        float[] corners = getCorners();
        if (corners != null) {
            gradientDrawable.setCornerRadii(corners);
        } else if (bgRadius != -1) {
            gradientDrawable.setCornerRadius(bgRadius);
        }

        // Re-read on each call so a skin change updates the fill; a system id makes
        // getColorStateList return null, which clears bgSolid.
        if (bgSolidResId != 0) {
            bgSolid = getColorStateList(bgSolidResId);
        }

        // A solid color replaces the gradient colors set above.
        if (bgSolid != null) {
            gradientDrawable.setColor(bgSolid);
        }

        // Copies the color filter from the current background (via the getBackground override)
        // onto the new drawable so the filter is kept.
        if (getBackground() != null) {
            ColorFilter filter = getBackground().getColorFilter();
            gradientDrawable.setColorFilter(filter);
        }
        if (bgStroke > 0) {
            if (bgStrokeColorResId != 0) {
                bgStrokeColor = getColorStateList(bgStrokeColorResId);
            }
            gradientDrawable.setStroke(bgStroke, bgStrokeColor, bgStrokeDash, bgStrokeGap);
        }
        // The ring thickness and radius setters used here exist only from API 29, so on older
        // versions a ring uses GradientDrawable defaults.
        if (bgShapeType == GradientDrawable.RING && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (bgThicknessRatio > 0) {
                gradientDrawable.setThicknessRatio(bgThicknessRatio);
            }
            // Thickness and inner radius are set even when they are -1; positive ratios are
            // applied around them.
            gradientDrawable.setThickness(bgThickness);
            gradientDrawable.setInnerRadius(bgInnerRadius);
            if (bgInnerRadiusRatio > 0) {
                gradientDrawable.setInnerRadiusRatio(bgInnerRadiusRatio);
            }
        }

        return gradientDrawable;
    }

    /**
     * Wraps normal in a StateListDrawable when at least one state drawable exists, otherwise
     * returns normal unchanged. States are added in the order pressed, focused, selected,
     * checkable, checked, enabled. The first matching entry wins, so pressed overrides the rest.
     */
    public Drawable createBgSelector(Drawable normal) {

        StateListDrawable stateListDrawable = null;

        // Resource-backed state drawables are reloaded on every call so they follow the active
        // skin.
        if (checkResourceId(bgPressedResId) != 0) {
            bgPressed = getDrawableCompat(bgPressedResId);
        }
        if (bgPressed != null) {
            stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, bgPressed);
        }

        if (checkResourceId(bgFocusedResId) != 0) {
            bgFocused = getDrawableCompat(bgFocusedResId);
        }
        if (bgFocused != null) {
            if (stateListDrawable == null) {
                stateListDrawable = new StateListDrawable();
            }
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, bgFocused);
        }

        if (checkResourceId(bgSelectedResId) != 0) {
            bgSelected = getDrawableCompat(bgSelectedResId);
        }
        if (bgSelected != null) {
            if (stateListDrawable == null) {
                stateListDrawable = new StateListDrawable();
            }
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, bgSelected);
        }

        if (checkResourceId(bgCheckableResId) != 0) {
            bgCheckable = getDrawableCompat(bgCheckableResId);
        }
        if (bgCheckable != null) {
            if (stateListDrawable == null) {
                stateListDrawable = new StateListDrawable();
            }
            stateListDrawable.addState(new int[]{android.R.attr.state_checkable}, bgCheckable);
        }

        if (checkResourceId(bgCheckedResId) != 0) {
            bgChecked = getDrawableCompat(bgCheckedResId);
        }
        if (bgChecked != null) {
            if (stateListDrawable == null) {
                stateListDrawable = new StateListDrawable();
            }
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, bgChecked);
        }

        if (checkResourceId(bgEnabledResId) != 0) {
            bgEnabled = getDrawableCompat(bgEnabledResId);
        }
        if (bgEnabled != null) {
            if (stateListDrawable == null) {
                stateListDrawable = new StateListDrawable();
            }
            // An enabled view matches this entry before reaching the default, so when bg_enabled
            // is set, normal shows only for a disabled view with no earlier matching state.
            stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, bgEnabled);
        }

        if (stateListDrawable != null) {
            // The empty state set matches any state, so it must be added last to act as the
            // fallback.
            stateListDrawable.addState(new int[]{}, normal);
        }

        return stateListDrawable != null ? stateListDrawable : normal;
    }

    /**
     * When a usable background id is known, a drawable is loaded from that id instead of returning
     * the view's current one. An id that checkResourceId rejects is cleared permanently.
     */
    @Override
    public Drawable getBackground() {
        mBackgroundResId = checkResourceId(mBackgroundResId);
        if (mBackgroundResId == 0) {
            return super.getBackground();
        }
        return getDrawableCompat(mBackgroundResId);
    }

    /**
     * Skin-aware lookup through ColorUtils2 only when the helper exists. Unlike getColorStateList
     * it does not filter system ids, so callers check with checkResourceId first.
     */
    public int getColor(@ColorRes int id) {
        if (compatPowerTextHelper != null) {
            return ColorUtils2.getColor(getContext(), id);
        } else {
            return ContextCompat.getColor(getContext(), id);
        }
    }

    /**
     * Returns null for 0 or system ids, which callers treat as "no color".
     */
    public ColorStateList getColorStateList(@ColorRes int id) {
        if (checkResourceId(id) == 0) {
            return null;
        }
        if (compatPowerTextHelper != null) {
            return ColorUtils2.getColorStateList(getContext(), id);
        } else {
            return ContextCompat.getColorStateList(getContext(), id);
        }
    }

    /**
     * Uses SkinDrawableCompat when the helper exists, otherwise ContextCompat.
     */
    public Drawable getDrawableCompat(@DrawableRes int id) {
        if (compatPowerTextHelper != null) {
            return SkinDrawableCompat.getDrawable(getContext(), id);
        } else {
            return ContextCompat.getDrawable(getContext(), id);
        }
    }


    /**
     * Sizes the drawable to the left spec and reapplies all four sides so the other slots keep
     * their stored drawables; null clears the slot.
     */
    public void setDrawableLeft(@Nullable Drawable left) {
        if (null != left) {
            left.setBounds(0, 0, drawables[LEFT].width, drawables[LEFT].height);
        }
        drawables[LEFT].drawable = left;
        setCompoundDrawables(drawables[LEFT].drawable, drawables[TOP].drawable, drawables[RIGHT].drawable, drawables[BOTTOM].drawable);
    }

    public void setDrawableRight(@Nullable Drawable drawable) {
        if (null != drawable) {
            drawable.setBounds(0, 0, drawables[RIGHT].width, drawables[RIGHT].height);
        }
        drawables[RIGHT].drawable = drawable;
        setCompoundDrawables(drawables[LEFT].drawable, drawables[TOP].drawable, drawables[RIGHT].drawable, drawables[BOTTOM].drawable);
    }

    public void setDrawableTop(@Nullable Drawable drawable) {
        if (null != drawable) {
            drawable.setBounds(0, 0, drawables[TOP].width, drawables[TOP].height);
        }
        drawables[TOP].drawable = drawable;
        setCompoundDrawables(drawables[LEFT].drawable, drawables[TOP].drawable, drawables[RIGHT].drawable, drawables[BOTTOM].drawable);
    }

    public void setDrawableBottom(@Nullable Drawable drawable) {
        if (null != drawable) {
            drawable.setBounds(0, 0, drawables[BOTTOM].width, drawables[BOTTOM].height);
        }
        drawables[BOTTOM].drawable = drawable;
        setCompoundDrawables(drawables[LEFT].drawable, drawables[TOP].drawable, drawables[RIGHT].drawable, drawables[BOTTOM].drawable);
    }

    /**
     * Returns the live spec, not a copy.
     */
    public DrawableSpec getDrawablesLeft() {
        return drawables[LEFT];
    }

    public DrawableSpec getDrawablesRight() {
        return drawables[RIGHT];
    }

    public DrawableSpec getDrawablesTop() {
        return drawables[TOP];
    }

    public DrawableSpec getDrawablesBottom() {
        return drawables[BOTTOM];
    }

    /**
     * Delegates to the current loader; the factory is consulted again on this call.
     */
    public void setDrawableBottom(String url) {
        getImageLoader().loadBottom(url, this);
    }

    public void setDrawableLeft(String url) {
        getImageLoader().loadLeft(url, this);
    }

    public void setDrawableRight(String url) {
        getImageLoader().loadRight(url, this);
    }

    public void setDrawableTop(String url) {
        getImageLoader().loadTop(url, this);
    }

    /**
     * Affects the next URL load, since getImageLoader asks the factory each time; passing null
     * returns to the existing loader or the built-in one.
     */
    public void setImageLoaderFactory(DrawableLoaderFactory imageLoaderFactory) {
        this.imageLoaderFactory = imageLoaderFactory;
    }
}

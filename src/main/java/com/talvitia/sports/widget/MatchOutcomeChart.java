/*
 * Draws a set of icons in rows of up to ten, each picked by an integer id from a map of drawables,
 * with a default drawable as the fallback. Callers pass ids as IconSource objects or as strings
 * that are parsed when drawn. setIcons and onDraw rebuild one Rect per icon when the count
 * changes. onSizeChanged drops the rects so the next draw lays them out at the new width.
 * onMeasure and setIcons size the height from the same row count.
 */
package com.talvitia.sports.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.talvitia.sports.baselib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：控件放置图标用，图标id由字符串转换，转换失败时使用默认图标
 */
public class MatchOutcomeChart extends View {

    /**
     * default icon
     */
    private Drawable defaultDrawable;

    /**
     * Two sources that both return the default id. They are shown at start and whenever
     * setStringIcons gets a null or empty list.
     */
    private List<IconSource> defaultIcons;
    /**
     * Icon i is drawn into iconRects[i]. The caller's list itself is kept, not copied.
     */
    private List<IconSource> icons;
    /**
     * Maps icon ids to drawables. init stores the default drawable under the default id.
     */
    private final SparseArray<Drawable> iconDrawables = new SparseArray<>();

    /**
     * One rect per icon, or null until laid out. Entries stay null when layout stopped early.
     */
    private Rect[] iconRects;
    /**
     * init replaces this with half the icon_size attribute, so an unset attribute (8 px) gives 4.
     */
    private float halfIconSize = 12f;
    private int lineSpace = 10;


    public MatchOutcomeChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchOutcomeChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads the style attributes, then seeds the map and the icon list so a freshly inflated chart
     * shows two default icons.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MatchOutcomeChart);
        int defIconRes = ta.getResourceId(R.styleable.MatchOutcomeChart_default_icon, R.drawable.zm4);
        defaultDrawable = ResourcesCompat.getDrawable(getResources(), defIconRes, null);
        halfIconSize = ta.getDimensionPixelOffset(R.styleable.MatchOutcomeChart_icon_size, 8) / 2f;

        iconDrawables.put(getDefaultIconId(), defaultDrawable);
        initDefaultIcons();
        icons = defaultIcons;
        lineSpace = ta.getDimensionPixelOffset(R.styleable.MatchOutcomeChart_line_space, 10);

        ta.recycle();
    }

    private static int getDefaultIconId() {
        return -1;
    }

    /**
     * row layout calculation
     * <p>
     * 普遍来说，普通图标的y轴高度即为halfIconSize两倍
     * 但超过10的时候，则需要双倍高度，即4 * halfIconSize
     * <p>
     * 行间距普遍为{@param lineSpace}
     *
     * @param drawHeight top
     * @param level      level index
     */
    private void layoutRects(int levelCount, float drawHeight, int level) {
        // Without a measured width no rect is stored. onSizeChanged later clears the array so the
        // next draw retries.
        final int parentW = getMeasuredWidth();
        if (parentW <= 0) {
            rxhttp.wrapper.utils.LogUtil.c("\u672a\u83b7\u53d6\u5230\u5bbd\u5ea6\u6570\u636e");
            return;
        }
        // measured width minus icon size
        float contentW = parentW - halfIconSize * 2f;
        final int maxLevelCount = 10; //每行最多画{10}个图标

        // Row 1 fills indices 0 to 9, row 2 starts at 10, and so on.
        final int indexStart = (level - 1) * maxLevelCount;  //记录levelIndex变化时，childView的index起始位置
        //只有1个
        if (levelCount == 1) {
            // contentW / 2 + halfIconSize equals half the measured width, so a lone icon is
            // centered. This branch also places a leftover single icon, as the eleventh of 11
            // icons.
            float contentCenterX = contentW / 2f + halfIconSize;
            float contentCenterY = drawHeight + halfIconSize;
            Rect rect = new Rect((int) (contentCenterX - halfIconSize), (int) (contentCenterY - halfIconSize),
                    (int) (contentCenterX + halfIconSize), (int) (contentCenterY + halfIconSize));
            this.iconRects[indexStart + levelCount - 1] = rect;
        } else {
            final int currentLevelCount;    //当前行回执子项数量
            final int nextLevelCount;       //下一行要绘制子项数量
            final float perWidth;           //当前行每个子项的宽度
            final float itemMargin;         //图标中点的距离
            if (halfIconSize == 0) {
                rxhttp.wrapper.utils.LogUtil.c("\u7ed8\u5236\u5931\u8d25\uff0c\u672a\u6210\u529f\u83b7\u53d6\u56fe\u6807\u534a\u5f84");
                return;
            }
            if (levelCount > maxLevelCount) {
                currentLevelCount = maxLevelCount;
                nextLevelCount = levelCount - maxLevelCount;
                // Dividing by count - 1 spreads centers from halfIconSize to width - halfIconSize.
                // For width 300, half 12 and 12 icons: contentW is 276 and spacing is 276 / 9 ≈
                // 30.67, so the first icon spans 0 to 24 and the tenth spans 276 to 300. The other
                // two icons go to a second row, spaced 276 apart.
                perWidth = contentW / (float) (currentLevelCount - 1);
            } else {
                currentLevelCount = levelCount;
                nextLevelCount = 0;
                perWidth = contentW / (float) (currentLevelCount - 1);
            }
            itemMargin = perWidth;
            for (int i = 0; i < currentLevelCount; i++) {
                float cellCenterX = itemMargin * i + halfIconSize;  //中心点
                float cellCenterY = drawHeight + halfIconSize;

                Rect rect = new Rect((int) (cellCenterX - halfIconSize), (int) (cellCenterY - halfIconSize),
                        (int) (cellCenterX + halfIconSize), (int) (cellCenterY + halfIconSize));
                this.iconRects[indexStart + i] = rect;
            }
            if (nextLevelCount != 0) {
                // The next row starts one icon height plus lineSpace lower, 34 px in the example
                // above, matching the height rowsHeight reserves.
                float nextDrawHeight = drawHeight + halfIconSize * 2f + lineSpace;
                layoutRects(nextLevelCount, nextDrawHeight, level + 1);
            }
        }
    }

    /**
     * Returns true only when it rebuilt the array, which setIcons uses to decide whether to
     * resize.
     */
    private boolean updateRects() {
        int scCount = icons.size();
        // Rects are rebuilt when the icon count changes, and a size change clears them in
        // onSizeChanged; a same-size list with other ids reuses the old positions.
        boolean isRefreshRects = iconRects == null || iconRects.length != scCount;

        if (isRefreshRects) {
            iconRects = new Rect[scCount];
            layoutRects(scCount, 0f, 1);
            return true;
        } else {
            return false;
        }
    }


    private void initDefaultIcons() {
        defaultIcons = new ArrayList<>(3);
        for (int i = 0; i < 2; ++i) {
            // Each method reference yields the default id, -1.
            defaultIcons.add(MatchOutcomeChart::getDefaultIconId);
        }
    }

    /**
     * Adds or replaces the drawable for an id without invalidating, so it shows on the next draw.
     */
    public void setIconDrawable(int key, @DrawableRes int icon) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), icon, null);
        iconDrawables.put(key, drawable);
    }

    public interface IconSource {
        int getIconId();
    }

    /**
     * Trims the input and parses it as a decimal integer. Null, empty or unparsable input returns
     * -123, which draws the default drawable unless a drawable was registered under that key.
     */
    public int parseIconId(String iconId) {
        if (!TextUtils.isEmpty(iconId)) {
            try {
                return Integer.parseInt(iconId.trim());
            } catch (NumberFormatException e) {
            }
        }
        return -123;
    }

    private int getStringIconId(String source) {
        return parseIconId(source);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rects are rebuilt here too, since the first draw after a size change finds them cleared.
        updateRects();
        if (iconRects != null) {
            int scLength = icons.size();
            for (int i = 0; i < scLength; ++i) {
                IconSource icon = icons.get(i);
                int iconId = icon.getIconId();
                // Ids with no registered drawable fall back to the default drawable.
                Drawable drawable = iconDrawables.get(iconId);
                if (drawable == null) {
                    drawable = defaultDrawable;
                }
                // Skips icons whose rect was never laid out.
                if (drawable != null && iconRects[i] != null) {
                    drawable.setBounds(iconRects[i]);
                    drawable.draw(canvas);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Height is computed when the parent gives no exact height. An EXACTLY height is used as
        // given.
        boolean isUnSpecified = heightMode == MeasureSpec.UNSPECIFIED
                || heightMode == MeasureSpec.AT_MOST;
        if (isUnSpecified) {
            int scCount = icons.size();
            // Without an exact height, this uses one row, or one row per 10 icons when there are
            // more than 10 icons (half 12, lineSpace 10: 24 px, or 58 px for two rows).
            height = rowsHeight(scCount);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, heightMode));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing forces updateRects to lay out again at the new width, including rects left null
        // while the width was zero.
        iconRects = null;
    }

    /** One row per 10 icons (at least one), lineSpace apart. */
    private int rowsHeight(int scCount) {
        // This is the ceiling of count / 10. For example, 25 icons give 3 rows, so with half 12
        // and lineSpace 10 the height is 24 * 3 + 10 * 2 = 92.
        int rows = Math.max(1, (scCount + 9) / 10);
        return (int) (halfIconSize * 2f * rows + lineSpace * (rows - 1));
    }

    public void setIcons(List<IconSource> source) {
        this.icons = source;
        boolean b = updateRects();

        if (b) {
            // Resizes only after the view has been measured and only when the row count needs
            // another height.
            int VH = getMeasuredHeight();
            int heightX;
            heightX = rowsHeight(icons.size());
            if (VH != 0 && heightX != 0) {
                if (VH != heightX) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = heightX;
                    setLayoutParams(params);
                }
            }
        }
        invalidate();
    }

    /**
     * Each lambda parses its string again every time onDraw asks for the id.
     */
    public void setStringIcons(List<String> source) {
        if (source == null || source.size() == 0) {
            setIcons(defaultIcons);
        } else {
            List<IconSource> icons = new ArrayList<>(source.size());
            for (String item : source) {
                icons.add(() -> getStringIconId(item));
            }
            setIcons(icons);
        }
    }
}

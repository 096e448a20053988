/*
 * Draws a ring split between two counts, with a title in its middle and the counts beside it, and
 * animates the split when the counts change. The constructor reads styled attributes into fields,
 * then builds the animator and paints. initPaints must come after readAttributes, because the arc
 * rectangle and stroke width come from the radius and width just read. setValues and
 * setValuesWithHighlight store the counts and start a one-second animation. Its progress, stored
 * in animProgress, scales both sweeps in onDraw. applySkin re-resolves the color resources and
 * rebuilds the paints.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import skin.SkinAware;
import skin.SkinHelperBase;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import anim.ProgressEvaluator;
import com.talvitia.sports.gsb.R;
import skin.ColorUtils2;

public class FootballMatchArcView extends View implements SkinAware {

    public FootballMatchArcView(Context context) {
        this(context, null);
    }

    private Paint arcPaint;

    private float radius;
    private float strokeWidth;
    private int leftColor;
    private int rightColor;

    private Paint textPaint;

    private Rect textBounds;
    private float titleSize;
    private String title;
    private int leftValue;
    private int rightValue;
    private int sportType;
    private boolean showValue;
    private float heightOffset;
    private int titleColorRes = 0;
    private int valueColorRes = 0;
    private RectF arcRect;
    private int highlightSide = -1; // -1为默认，0用左边颜色，1用右边颜色，2用高亮色
    private int highlightColor;
    private ValueAnimator animator;
    /**
     * Fraction from 0 to 1 that scales both arc sweeps. It stays at its initial 0 until an
     * animation runs or setTitle sets it to 1, so nonzero counts drawn before that give
     * zero-length arcs.
     */
    private float animProgress;


    public FootballMatchArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        arcPaint = new Paint();
        textPaint = new Paint();

        // Default title, kept unless the arc_title attribute supplies one.
        title = "title";
        leftValue = 0;
        rightValue = 0;
        highlightSide = -1;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FootballMatchArcView, defStyleAttr, 0);

        readAttributes(typedArray);
        typedArray.recycle();

        createAnimator();
        initPaints();
    }

    /**
     * Adds 0.5 px after scaling and keeps the fraction: 13 dp at density 2 gives 26.5 px, and that
     * extra half pixel carries into every size and offset built from it.
     */
    private float dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    private float sp2px(float sp) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    /**
     * 获取标题颜色
     */
    private int getTitleColor() {
        // Stores the resolved id back into the field, so later draws pass the already resolved id
        // to resolveSkinRes. An id of 0 means no title color was set and selects the default
        // color.
        titleColorRes = SkinHelperBase.resolveSkinRes(titleColorRes);

        if (0 == titleColorRes) {
            return ColorUtils2.getColor(getContext(), R.color.skin_B6BFCE_66FFFFFF);
        }
        return ColorUtils2.getColor(getContext(), titleColorRes);
    }

    /**
     * 获取左右数值颜色
     */
    private int getLeftRightTextColor() {
        if (valueColorRes == 0) {
            return ColorUtils2.getColor(getContext(), R.color.skin_3C4A63_CCFFFFFF);
        }

        return ColorUtils2.getColor(getContext(), valueColorRes);
    }

    private ValueAnimator createAnimator() {
        // Each call builds a new animator and also assigns it to the field, so the returned object
        // and the field are the same.
        animator = ValueAnimator.ofObject(new ProgressEvaluator(), 0f, 1f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        return animator;
    }

    protected void readAttributes(TypedArray typedArray) {
        String arcTitle = typedArray.getString(R.styleable.FootballMatchArcView_arc_title);
        if (arcTitle != null) {
            title = arcTitle;
        }

        // Color ids are read only when the attribute is present. Otherwise they stay 0, which
        // getTitleColor and getLeftRightTextColor treat as "use the default color".
        if (typedArray.hasValue(R.styleable.FootballMatchArcView_arc_title_color)) {
            titleColorRes = typedArray.getResourceId(R.styleable.FootballMatchArcView_arc_title_color, 0);
        }

        if (typedArray.hasValue(R.styleable.FootballMatchArcView_arc_value_color)) {
            valueColorRes = typedArray.getResourceId(R.styleable.FootballMatchArcView_arc_value_color, 0);
        }

        // Defaults when the attributes are absent: 11 sp title, 13 dp radius, 4 dp stroke, and a 5
        // dp upward shift of the ring.
        titleSize = typedArray.getDimension(R.styleable.FootballMatchArcView_arc_title_size, sp2px(11));
        radius = typedArray.getDimension(R.styleable.FootballMatchArcView_arc_radio, dp2px(13));
        strokeWidth = typedArray.getDimension(R.styleable.FootballMatchArcView_arc_width, dp2px(4));

        leftColor = typedArray.getColor(R.styleable.FootballMatchArcView_arc_left_color, getResources().getColor(R.color.color_ff4343));
        rightColor = typedArray.getColor(R.styleable.FootballMatchArcView_arc_right_color, getResources().getColor(R.color.color_647aef));

        leftValue = typedArray.getInteger(R.styleable.FootballMatchArcView_arc_left_value, 0);
        rightValue = typedArray.getInteger(R.styleable.FootballMatchArcView_arc_right_value, 0);
        // sportType 2 swaps which of leftColor and rightColor paints the colored arc in onDraw.
        // Any other value, including the default 1, keeps the normal order.
        sportType = typedArray.getInt(R.styleable.FootballMatchArcView_arc_sport_type, 1);
        showValue = typedArray.getBoolean(R.styleable.FootballMatchArcView_arc_show_value, true);

        heightOffset = typedArray.getDimension(R.styleable.FootballMatchArcView_arc_height_offset, dp2px(5));

        // The highlight color comes from resources rather than an attribute, and onDraw uses it
        // only when highlightSide is 2.
        highlightColor = getResources().getColor(R.color.color_66e58d);

    }

    protected void initPaints() {
        arcPaint.setColor(Color.BLUE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);

        // onDraw replaces this text color through getTitleColor and getLeftRightTextColor before
        // it draws any text.
        if (titleColorRes == 0) {
            textPaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_8b8885_66ffffff));
        } else {
            textPaint.setColor(ColorUtils2.getColor(getContext(), titleColorRes));
        }
        textPaint.setStrokeWidth(dp2px(4));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(titleSize);
        textPaint.setAntiAlias(true);

        // The rectangle is centered on the origin because onDraw first translates the canvas to
        // the ring center. A changed radius needs initPaints again to rebuild it.
        arcRect = new RectF(-radius, -radius, radius, radius);

        textBounds = new Rect();
    }

    /**
     * When both counts are zero, the empty ring is drawn at once without animation, because the
     * empty branch of onDraw ignores animProgress. Any other counts restart the sweep animation
     * from 0.
     */
    public void setValues(int lvalue, int rvalue) {
        this.leftValue = lvalue;
        this.rightValue = rvalue;

        if (lvalue == 0 && rvalue == 0) {
            invalidate();
        } else {
            startAnimation();
        }
    }

    /**
     * Does not invalidate, so the new color appears on the next draw.
     */
    public void setLeftColor(int color) {
        this.leftColor = color;
    }

    public void setRightColor(int color) {
        this.rightColor = color;
    }

    /**
     * Same as setValues but also stores highlightSide. Any value other than -1 forces the second
     * branch of onDraw, where the clockwise arc takes the chosen color.
     */
    public void setValuesWithHighlight(int lvalue, int rvalue, int highlight) {
        this.highlightSide = highlight;
        this.leftValue = lvalue;
        this.rightValue = rvalue;

        if (lvalue == 0 && rvalue == 0) {
            invalidate();
        } else {
            startAnimation();
        }
    }

    /**
     * Cancels the previous animator before replacing it, so the old one stops writing
     * animProgress. Each run lasts 1000 ms, with progress going from 0 to 1.
     */
    protected void startAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        animator = createAnimator();
        if (animator == null) {
            invalidate();
            return;
        }

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> onAnimatedValue(animation));
        animator.setDuration(1000);
        animator.start();
    }

    protected void applyAnimatedValue(ValueAnimator animation) {
        // The cast unboxes a Float, so the evaluator must produce Float values.
        this.animProgress = (float) animation.getAnimatedValue();
    }

    private void onAnimatedValue(ValueAnimator animation) {
        applyAnimatedValue(animation);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Moves the origin to the view center, raised by heightOffset, so the arc rectangle and
        // all text positions below are relative to the ring center.
        canvas.translate(getWidth() / 2, (getHeight() / 2) - heightOffset);

        if (2 == sportType) {
            arcPaint.setColor(rightColor);
        } else {
            arcPaint.setColor(leftColor);
        }

        // When both sides are zero or negative, this draws the empty state: the title, two "0"
        // labels and a full grey ring. The ring is made of two half arcs from the top, one
        // clockwise and one counter-clockwise.
        if (leftValue <= 0 && rightValue <= 0) {

            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(getTitleColor());
            textPaint.setFakeBoldText(false);
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            int textHeight = textBounds.height();
            // The baseline sits half the text height below center, which roughly centers the title
            // inside the ring.
            canvas.drawText(title, 0, textHeight / 2, textPaint);

            textPaint.setFakeBoldText(true);
            textPaint.setColor(getLeftRightTextColor());
            if (showValue) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                // Labels sit 10 dp outside the ring on each side. The left one is right-aligned
                // and the right one left-aligned, so they grow away from the ring.
                canvas.drawText("0", -(radius + dp2px(10)), dp2px(6), textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("0", radius + dp2px(10), dp2px(6), textPaint);
            }

            arcPaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
            canvas.drawArc(arcRect, -90, 180, false, arcPaint);

            canvas.drawArc(arcRect, -90, -180, false, arcPaint);

        } else {
            // Example: left 3 and right 1 give lsweep 270 and rsweep 90. At animProgress 0.5 they
            // become 135 and 45 degrees.
            float lsweep = 1f * leftValue / (leftValue + rightValue) * 360;
            float rsweep = 360f - lsweep;
            lsweep *= animProgress;
            rsweep *= animProgress;

            // With no highlight and the left count not smaller, a grey arc goes clockwise from the
            // top for the right share, then the colored arc goes counter-clockwise for the left
            // share. The grey arc has a butt cap and is drawn first, so the round-capped colored
            // arc lies over the joins.
            if (-1 == highlightSide && leftValue >= rightValue) {
                arcPaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                arcPaint.setStrokeCap(Paint.Cap.BUTT);
                canvas.drawArc(arcRect, -90, rsweep, false, arcPaint);

                if (2 == sportType) {
                    arcPaint.setColor(rightColor);
                } else {
                    arcPaint.setColor(leftColor);
                }

                arcPaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawArc(arcRect, -90, -lsweep, false, arcPaint);
            } else {
                // Otherwise the roles swap: grey goes counter-clockwise for the left share and
                // color goes clockwise for the right share. That color follows sportType unless
                // highlightSide 0, 1 or 2 overrides it.
                arcPaint.setColor(ColorUtils2.getColor(getContext(), R.color.skin_ecf7ff_2a303b));
                arcPaint.setStrokeCap(Paint.Cap.BUTT);
                canvas.drawArc(arcRect, -90, -lsweep, false, arcPaint);

                if (2 == sportType) {
                    arcPaint.setColor(leftColor);
                } else {
                    arcPaint.setColor(rightColor);
                }
                if (highlightSide == 0) {
                    arcPaint.setColor(leftColor);
                } else if (highlightSide == 1) {
                    arcPaint.setColor(rightColor);
                } else if (highlightSide == 2) {
                    arcPaint.setColor(this.highlightColor);
                }
                arcPaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawArc(arcRect, -90, rsweep, false, arcPaint);
            }

            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(getTitleColor());
            textPaint.setFakeBoldText(false);
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            int textHeight = textBounds.height();
            canvas.drawText(title, 0, textHeight / 2, textPaint);

            textPaint.setFakeBoldText(true);
            textPaint.setColor(getLeftRightTextColor());
            if (showValue) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                // The real counts take the place of the "0" labels of the empty state, at the same
                // positions.
                canvas.drawText(String.valueOf(leftValue), -(radius + dp2px(10)), dp2px(6), textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(String.valueOf(rightValue), radius + dp2px(10), dp2px(6), textPaint);
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
        // Setting progress to 1 shows the full sweeps at once, so a title change drawn without an
        // earlier animation still shows the colored arcs.
        this.animProgress = 1f;
        invalidate();
    }

    @Override
    public void applySkin() {
        // Resolves both color ids for the current skin before initPaints rebuilds the paints.
        // postInvalidate lets this run off the UI thread.
        titleColorRes = SkinHelperBase.resolveSkinRes(titleColorRes);
        valueColorRes = SkinHelperBase.resolveSkinRes(valueColorRes);
        initPaints();
        postInvalidate();
    }
}

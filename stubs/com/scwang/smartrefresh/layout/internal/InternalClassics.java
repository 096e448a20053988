// Stand-in for SmartRefreshLayout 1.x internal.InternalClassics: the common part of the classic
// header and footer: a title line with an arrow and a progress image on its left. The renamed
// callers reach its parts under the obfuscated names kept here: d (title), e (arrow view),
// f (progress view), i (arrow drawable), n (how long the result shows, ms), o and p (top and
// bottom padding, px), and the setters x (title size, sp), t (arrow size, dp), v (progress size,
// dp) and u (gap between the images and the title, dp).
package com.scwang.smartrefresh.layout.internal;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import refresh.RefreshEvent;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics<T>> extends InternalAbstract {

    protected TextView d;
    protected ImageView e;
    protected ImageView f;
    protected ArrowDrawable i;
    protected LinearLayout centerLayout;
    protected int n = 500;
    protected int o;
    protected int p;

    private ObjectAnimator spin;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        o = dp(20);
        p = dp(20);

        centerLayout = new LinearLayout(context);
        centerLayout.setId(View.generateViewId());
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        d = new TextView(context);
        d.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        d.setTextColor(0xff666666);
        centerLayout.addView(d, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerLayout, centerParams);

        i = new ArrowDrawable();
        e = new ImageView(context);
        e.setImageDrawable(i);
        addView(e, sideParams());
        f = new ImageView(context);
        f.setVisibility(GONE);
        addView(f, sideParams());
        setMinimumHeight(dp(60));
    }

    private LayoutParams sideParams() {
        LayoutParams lp = new LayoutParams(dp(20), dp(20));
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(LEFT_OF, centerLayout.getId());
        lp.rightMargin = dp(20);
        return lp;
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public T x(float size) {
        d.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        requestLayout();
        return (T) this;
    }

    public T t(float size) {
        LayoutParams lp = (LayoutParams) e.getLayoutParams();
        lp.width = lp.height = dp(size);
        e.setLayoutParams(lp);
        return (T) this;
    }

    public T v(float size) {
        LayoutParams lp = (LayoutParams) f.getLayoutParams();
        lp.width = lp.height = dp(size);
        f.setLayoutParams(lp);
        return (T) this;
    }

    public T u(float margin) {
        LayoutParams arrow = (LayoutParams) e.getLayoutParams();
        LayoutParams progress = (LayoutParams) f.getLayoutParams();
        arrow.rightMargin = progress.rightMargin = dp(margin);
        e.setLayoutParams(arrow);
        f.setLayoutParams(progress);
        return (T) this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getPaddingTop() != o || getPaddingBottom() != p) {
            setPadding(getPaddingLeft(), o, getPaddingRight(), p);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void j(@NonNull RefreshEvent refreshLayout, int height, int maxDragHeight) {
        e.setVisibility(GONE);
        f.setVisibility(VISIBLE);
        if (spin == null) {
            spin = ObjectAnimator.ofFloat(f, View.ROTATION, 0f, 360f);
            spin.setDuration(1000);
            spin.setInterpolator(new LinearInterpolator());
            // Turns for at most a minute; a refresh is normally finished long before.
            spin.setRepeatCount(60);
            spin.setRepeatMode(ValueAnimator.RESTART);
        }
        spin.start();
    }

    @Override
    public int p(@NonNull RefreshEvent refreshLayout, boolean success) {
        if (spin != null) {
            spin.cancel();
        }
        f.setRotation(0);
        f.setVisibility(GONE);
        return n;
    }

    /** Shows the arrow, pointing down when up is false. */
    protected void showArrow(boolean up) {
        f.setVisibility(GONE);
        e.setVisibility(VISIBLE);
        e.animate().rotation(up ? 180 : 0).setDuration(150);
    }
}

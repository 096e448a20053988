// Stand-in for SmartRefreshLayout 1.x internal.InternalClassics: the common part of the classic
// header and footer: a title line with an arrow and a progress image on its left: mTitleText,
// mArrowView, mProgressView, mArrowDrawable, mFinishDuration (how long the result shows, ms),
// mPaddingTop / mPaddingBottom (px), and the setters setTextSizeTitle (sp), setDrawableArrowSize,
// setDrawableProgressSize and setDrawableMarginRight (gap between the images and the title) in dp.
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics<T>> extends InternalAbstract {

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected ArrowDrawable mArrowDrawable;
    protected LinearLayout centerLayout;
    protected int mFinishDuration = 500;
    protected int mPaddingTop;
    protected int mPaddingBottom;

    private ObjectAnimator spin;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaddingTop = dp(20);
        mPaddingBottom = dp(20);

        centerLayout = new LinearLayout(context);
        centerLayout.setId(View.generateViewId());
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        centerLayout.addView(mTitleText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerLayout, centerParams);

        mArrowDrawable = new ArrowDrawable();
        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(mArrowDrawable);
        addView(mArrowView, sideParams());
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, sideParams());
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

    public T setTextSizeTitle(float size) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        requestLayout();
        return (T) this;
    }

    public T setDrawableArrowSize(float size) {
        LayoutParams lp = (LayoutParams) mArrowView.getLayoutParams();
        lp.width = lp.height = dp(size);
        mArrowView.setLayoutParams(lp);
        return (T) this;
    }

    public T setDrawableProgressSize(float size) {
        LayoutParams lp = (LayoutParams) mProgressView.getLayoutParams();
        lp.width = lp.height = dp(size);
        mProgressView.setLayoutParams(lp);
        return (T) this;
    }

    public T setDrawableMarginRight(float margin) {
        LayoutParams arrow = (LayoutParams) mArrowView.getLayoutParams();
        LayoutParams progress = (LayoutParams) mProgressView.getLayoutParams();
        arrow.rightMargin = progress.rightMargin = dp(margin);
        mArrowView.setLayoutParams(arrow);
        mProgressView.setLayoutParams(progress);
        return (T) this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getPaddingTop() != mPaddingTop || getPaddingBottom() != mPaddingBottom) {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        if (spin == null) {
            spin = ObjectAnimator.ofFloat(mProgressView, View.ROTATION, 0f, 360f);
            spin.setDuration(1000);
            spin.setInterpolator(new LinearInterpolator());
            // Turns for at most a minute; a refresh is normally finished long before.
            spin.setRepeatCount(60);
            spin.setRepeatMode(ValueAnimator.RESTART);
        }
        spin.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (spin != null) {
            spin.cancel();
        }
        mProgressView.setRotation(0);
        mProgressView.setVisibility(GONE);
        return mFinishDuration;
    }

    /** Shows the arrow, pointing down when up is false. */
    protected void showArrow(boolean up) {
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(VISIBLE);
        mArrowView.animate().rotation(up ? 180 : 0).setDuration(150);
    }
}

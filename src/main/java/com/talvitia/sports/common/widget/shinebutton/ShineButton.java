package com.talvitia.sports.common.widget.shinebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 关注星标按钮：未选中时画灰色空心星，选中时画金色实心星；由未选中变为选中时放大回弹一次。
 * 点击由使用方处理（请求成功后再 setChecked）。
 */
public class ShineButton extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#B3B3B3");
    private static final int COLOR_CHECKED = Color.parseColor("#FFB400");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private boolean checked;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.2f);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) return;
        this.checked = checked;
        setSelected(checked);
        invalidate();
        if (checked && isAttachedToWindow() && isShown()) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (getResources().getDisplayMetrics().density * 20);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = Math.min(w, h) / 2f - paint.getStrokeWidth();
        if (r <= 0) return;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float radius = (i % 2 == 0) ? r : r * 0.45f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
        paint.setColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
        paint.setStyle(checked ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        canvas.drawPath(star, paint);
    }
}

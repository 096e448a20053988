/*
 * ImageView that can set its height from its width and darkens its image while pressed. When ratio
 * is nonzero, onMeasure replaces the height spec with an exact height of width / ratio; a ratio of
 * 0 keeps normal measuring. A gray MULTIPLY color filter is applied on touch down and removed on
 * up or cancel.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.talvitia.sports.baselib.R;

public class RatioImageView extends ImageView {


    /**
     * 当设定ratio的时候，ImageView调用onMeasure时 <br/>
     * 会把默认宽度(这里是width)切割为 宽度/ratio 作为高度
     */
    private float ratio = 0;

    public void setRatio(float ratio) {
        // Only stores the value; it takes effect at the next measure pass.
        this.ratio = ratio;
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the ratio attribute; the other two start at 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        this.ratio = a.getFloat(R.styleable.RatioImageView_ratio, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (ratio != 0) {
            // Width 300 and ratio 1.5 give an exact height of 200. The int cast truncates, so
            // width 100 with ratio 3 gives 33.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate gives this drawable its own state, so the filter does not tint other
                    // views that share the same resource drawable.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
            }
            break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }


}

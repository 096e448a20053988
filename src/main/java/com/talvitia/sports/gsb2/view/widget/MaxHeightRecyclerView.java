/*
 * RecyclerView that caps its measured height at a maxHeight attribute read from XML; when the cap
 * is positive, onMeasure swaps the height spec for AT_MOST that value.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.gsb1.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;
    private void initialize(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Falls back to the current value, 0, when the attribute is absent. match_parent or
        // wrap_content give negative values, which disable the cap.
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight,MeasureSpec.AT_MOST):heightSpec);
    }

    /**
     * Reads no attributes, so mMaxHeight stays 0 and the height is uncapped.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);

    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);

    }
}

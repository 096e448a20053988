/*
 * A footer row inflated from a layout, whose inner container and divider are recolored and spaced
 * through setters instead of through the root view.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talvitia.sports.main.R;

public class RecyclerViewFooter extends LinearLayout {
    private LinearLayout container;
    private View dividerView;
    private LinearLayout.LayoutParams dividerParams;

    public RecyclerViewFooter(Context context) {
        this(context, null);
    }

    public RecyclerViewFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This reuses the divider's own params object, so the left, right and bottom margins are reset
     * to 0. Reapplying the params triggers a new layout pass.
     */
    public void setMarginTop(int top) {
        dividerParams.setMargins(0, top, 0, 0);
        dividerView.setLayoutParams(dividerParams);
    }

    @Override
    public void setBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }

    public void setDividerColor(int color) {
        dividerView.setBackgroundColor(color);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ul, this);
        container = (LinearLayout) findViewById(R.id.ss);
        dividerView = findViewById(R.id.zma);
        // The cast to LinearLayout.LayoutParams requires the divider's parent in the layout to be
        // a LinearLayout.
        this.dividerParams = (LayoutParams) dividerView.getLayoutParams();
    }
}

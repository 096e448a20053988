/*
 * Inflates R.layout.gj into this FrameLayout, keeps references to its icon, label and fan-count
 * views, and applies a background drawable from ColorUtils2. Callers set the fan count and last
 * follow state as fields, and those setters store the values without updating any view.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.main.R;

import skin.ColorUtils2;

/**
 * 关注按钮
 */
public class LiveFollowLayout extends FrameLayout {

    private TextView fansText;

    private ImageView icon;

    private TextView fansCountView;

    private long fansCount;

    private boolean lastFollowState;

    public LiveFollowLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveFollowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveFollowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor; the lookups below need the inflated layout attached to this
     * view, which attachToRoot true provides.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.gj, this, true);
        icon = findViewById(R.id.zs9);
        fansText = findViewById(R.id.zs6);
        fansCountView = findViewById(R.id.zsx);
        setBackground(ColorUtils2.getDrawable(getContext(), R.drawable.fj));
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    /**
     * Passing false uses GONE, so the count view is removed from the layout, not just made
     * invisible.
     */
    public void setFansCountVisibility(boolean visibility) {
        fansCountView.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setLastFollowState(boolean lastFollowState) {
        this.lastFollowState = lastFollowState;
    }
}

/*
 * Header row for a list that inflates its layout and exposes setters for an icon and a title taken
 * from that layout.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.main.R;

public class LiveRecyclerViewHeader extends LinearLayout {

    private ImageView icon;
    private TextView title;

    public LiveRecyclerViewHeader(Context context) {
        this(context, null);
    }

    /**
     * Runs from the three-argument constructor, which the other two chain into, so icon and title
     * are found before any setter can be called.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ub, this);
        icon = findViewById(R.id.zjc);
        title = findViewById(R.id.z42);
    }

    public LiveRecyclerViewHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRecyclerViewHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * id is a drawable resource id passed straight to setImageResource.
     */
    public void setTitleBarIcon(int id) {
        icon.setImageResource(id);
    }

    public void setTitleBarText(String text) {
        title.setText(text);
    }

}

/*
 * A row built from an inflated layout with a title, a subtitle and a check icon. Setting the
 * checked flag swaps the icon between two drawables. The flag starts false and only real changes
 * update the icon.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;

import skin.ColorUtils2;

public class CheckableTextViewCheckbox extends LinearLayout {
    private boolean checked = false;

    private TextView title;
    private TextView subTitle;
    private ImageView checkIcon;

    public CheckableTextViewCheckbox(Context context) {
        this(context, null);
    }

    public CheckableTextViewCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextViewCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        // The layout is attached to this view, so the three child lookups below search inside it.
        View mRootView = LayoutInflater.from(getContext()).inflate(R.layout.q5, this, true);
        title = mRootView.findViewById(R.id.yj);
        subTitle = mRootView.findViewById(R.id.xg);
        checkIcon = mRootView.findViewById(R.id.xv);
    }

    public void setSubTitle(String subTitle) {
        this.subTitle.setText(subTitle);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Change the checked state of the view
     *
     * @param checked The new checked state
     */
    public void setChecked(boolean checked) {
        // Because the flag starts false, setChecked(false) before any setChecked(true) leaves the
        // icon as the layout set it.
        if (this.checked == checked) {
            return;
        }

        this.checked = checked;
        if (checked) {
            // The checked icon is loaded through the skin helper, while the unchecked one is set
            // straight from the resource.
            checkIcon.setImageDrawable(ColorUtils2.getDrawable(getContext(), R.drawable.zd0));
        } else {
            checkIcon.setImageResource(R.drawable.zds);
        }
    }

    /**
     * @return The current checked state of the view
     */
    public boolean isChecked() {
        return checked;
    }

    public void toggle() {
        setChecked(!checked);
    }
}

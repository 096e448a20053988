/*
 * Inflates R.layout.ue into this LinearLayout and holds an AttentionClickListener reference; every
 * constructor chains to the three-argument one, which calls initView once.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talvitia.sports.main.R;

/***
 *
 * 关注
 */
public class AttentionView extends LinearLayout {

    private AttentionClickListener clickListener;

    public AttentionView(Context context) {
        this(context, null);
    }

    public AttentionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ue, this);
    }

    /**
     * This is private and overloads by parameter type instead of overriding
     * View.setOnClickListener, so only this class can set the listener.
     */
    private void setOnClickListener(AttentionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface AttentionClickListener {

    }

}

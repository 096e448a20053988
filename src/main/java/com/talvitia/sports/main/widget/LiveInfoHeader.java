/*
 * Compound header that inflates one fixed layout into itself as its only content and adds no
 * behaviour of its own.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talvitia.sports.main.R;

public class LiveInfoHeader extends LinearLayout {

    public LiveInfoHeader(Context context) {
        this(context, null);
    }

    public LiveInfoHeader(Context context, @Nullable AttributeSet attrs) {
        // Every constructor chains to the three-argument one, so the layout is inflated exactly
        // once per instance.
        this(context, attrs, 0);
    }

    public LiveInfoHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.u2, this);
    }

}

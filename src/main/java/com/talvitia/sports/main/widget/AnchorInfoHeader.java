/*
 * Inflates R.layout.uj into this LinearLayout; the one- and two-argument constructors chain to the
 * three-argument one, so initView runs once per instance.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talvitia.sports.main.R;

/***
 *
 * 主播信息头
 */
public class AnchorInfoHeader extends LinearLayout {

    public AnchorInfoHeader(Context context) {
        this(context, null);
    }

    public AnchorInfoHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorInfoHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.uj, this);
    }


}

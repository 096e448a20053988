/*
 * Inflates a fixed layout into this RelativeLayout when constructed and keeps no fields or click
 * handling, so everything it shows comes from that layout resource; every constructor ends in the
 * three-argument one that calls initView.
 */
package com.talvitia.sports.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.talvitia.sports.main.R;

public class AnchorFindHotItemHeader extends RelativeLayout {
    public AnchorFindHotItemHeader(Context context) {
        this(context, null);
    }

    public AnchorFindHotItemHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorFindHotItemHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.u4,this);
    }
}

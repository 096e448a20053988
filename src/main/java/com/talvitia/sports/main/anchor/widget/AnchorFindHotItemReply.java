/*
 * Inflates a fixed layout into this LinearLayout when constructed and holds no state or click
 * handling, so its content comes entirely from that layout resource; both shorter constructors
 * chain into the one that calls initView.
 */
package com.talvitia.sports.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talvitia.sports.main.R;

public class AnchorFindHotItemReply extends LinearLayout {
    public AnchorFindHotItemReply(Context context) {
       this(context,null);
    }

    public AnchorFindHotItemReply(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AnchorFindHotItemReply(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.uc,this);

    }
}

/*
 * Header for a player ranking list. Each constructor leads to the three-argument one, which
 * inflates a fixed layout into this view. It then sets the layout's MultTextView to two column
 * labels: matches played and goals scored.
 */
package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.gsb1.R;

/**
 * 球员排行榜的头部
 */
public class RvPlayerRankHeader extends LinearLayout {

    public RvPlayerRankHeader(Context context) {
        this(context,null);
    }

    public RvPlayerRankHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RvPlayerRankHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout directly, so the findViewById call below
        // can reach its child.
        LayoutInflater.from(getContext()).inflate(R.layout.z26,this);
        MultTextView multTextView=findViewById(R.id.ll7);
        multTextView.setTexts("场次","进球数");
    }
}

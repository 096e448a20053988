/*
 * Draws a follow-state badge: an integer code selects the icon, the text, the text colour and the
 * container background. The two shortcut methods differ only in the isTop flag they pass to
 * setAttentionState.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.constants.Constants;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.utils.ImageLoader;

public class AnchorRankAttentionView extends LinearLayout {
    private LinearLayout container;
    private ImageView icon;
    private TextView text;

    public AnchorRankAttentionView(Context context) {
        super(context);
        initViews();
    }

    public AnchorRankAttentionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AnchorRankAttentionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Attaches the layout to this view, so the lookups below find the container, icon and text
        // inside it; the state setters need these fields set.
        LayoutInflater.from(getContext()).inflate(R.layout.qc, this, true);
        container = findViewById(R.id.xx);
        icon = findViewById(R.id.xy);
        text = findViewById(R.id.x7);
    }

    public void setAttentionIsBottom(int attentionCode) {
        setAttentionState(attentionCode, false);
    }

    public void setAttentionIsTop(int attentionCode) {
        setAttentionState(attentionCode, true);
    }

    /**
     * Code 0 shows "follow", 1 shows "followed", 2 shows "follow" for one not followed. Any other
     * code leaves the view unchanged. isTop only changes the background and text colour for code 1.
     */
    public void setAttentionState(int attentionCode, boolean isTop) {
        if (attentionCode == 0) {
            icon.setVisibility(View.VISIBLE);
            // Each handled code sets the icon's visibility itself, so switching from 1 back to 0
            // or 2 shows the icon again.
            ImageLoader.loadResourceId(getContext(), R.drawable.z28, icon);
            text.setText(Constants.ATTENTION_TEXT_FOLLOW);
            // Colours are ARGB literals with full alpha; white is used for code 2 and for code 1
            // when isTop is true.
            text.setTextColor(0xff5f2a02);
            container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.yo));
        } else if (attentionCode == 1) {
            icon.setVisibility(View.GONE);
            container.setBackground(ContextCompat.getDrawable(getContext(), isTop ? R.drawable.na : R.drawable.ln));
            text.setTextColor(isTop ? 0xffffffff : 0xffb4b4c3);
            text.setText(Constants.ATTENTION_TEXT_FOLLOWED);
        } else if (attentionCode == 2) {
            icon.setVisibility(View.VISIBLE);
            // Code 2 sets the icon resource directly, while code 0 loads its drawable through
            // ImageLoader.
            icon.setImageResource(R.drawable.z39);
            text.setTextColor(0xffffffff);
            container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.sg));
            text.setText(Constants.ATTENTION_TEXT_MUTUAL);
        }
    }
}

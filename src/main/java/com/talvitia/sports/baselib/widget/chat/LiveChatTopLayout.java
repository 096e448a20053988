package com.talvitia.sports.baselib.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;

/**
 * The mode row above the live chat input: plain text, barrage (弹幕), horn (喇叭) and text color.
 * The selected mode is highlighted; the horn tab shows how many horns the user has.
 */
public class LiveChatTopLayout extends LinearLayout {

    private final TextView textTab;
    private final TextView barrageTab;
    private final TextView hornTab;
    private final TextView colorTab;

    public LiveChatTopLayout(Context context) {
        this(context, null);
    }

    public LiveChatTopLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textTab = addTab(View.NO_ID, "文字");
        barrageTab = addTab(R.id.chat_barrage, "弹幕");
        hornTab = addTab(R.id.chat_horn, "喇叭");
        colorTab = addTab(View.NO_ID, "颜色");
        select(textTab);
    }

    private TextView addTab(int id, String text) {
        TextView tab = new TextView(getContext());
        tab.setId(id);
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad / 2, pad, pad / 2);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tab;
    }

    /**
     * Highlights one tab; the others show as not selected.
     */
    void select(View tab) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child == tab);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(child == tab ? Color.parseColor("#cb9a66") : Color.parseColor("#505B71"));
            }
        }
    }

    void setHornCount(long count) {
        hornTab.setText(count > 0 ? "喇叭(" + count + ")" : "喇叭");
    }

    TextView getTextTab() {
        return textTab;
    }

    TextView getBarrageTab() {
        return barrageTab;
    }

    TextView getHornTab() {
        return hornTab;
    }

    TextView getColorTab() {
        return colorTab;
    }
}

package com.talvitia.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部选项弹窗：标题、两个选项（当前选中的高亮）和取消。未设置的选项不显示。
 */
public class OptionDialog extends Dialog {

    private final LinearLayout panel;
    private final TextView titleView;
    private final TextView firstButton;
    private final TextView secondButton;
    private final TextView cancelButton;
    private int selectedIndex = -1;

    public OptionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        panel = SheetViews.panel(context);
        titleView = SheetViews.title(context);
        firstButton = SheetViews.row(context, SheetViews.COLOR_TEXT, 15);
        secondButton = SheetViews.row(context, SheetViews.COLOR_TEXT, 15);
        cancelButton = SheetViews.row(context, SheetViews.COLOR_TEXT, 15);
        firstButton.setVisibility(View.GONE);
        secondButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        panel.addView(titleView);
        panel.addView(firstButton);
        panel.addView(SheetViews.divider(context, 1));
        panel.addView(secondButton);
        panel.addView(SheetViews.divider(context, 8));
        panel.addView(cancelButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(panel);
        setCanceledOnTouchOutside(true);
        SheetViews.bottomWindow(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Highlights option 0 (first) or 1 (second).
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        firstButton.setTextColor(index == 0 ? SheetViews.COLOR_SELECTED : SheetViews.COLOR_TEXT);
        secondButton.setTextColor(index == 1 ? SheetViews.COLOR_SELECTED : SheetViews.COLOR_TEXT);
    }

    public void setFirstButton(String text, ButtonClickListener listener) {
        bind(firstButton, text, listener);
    }

    public void setSecondButton(String text, ButtonClickListener listener) {
        bind(secondButton, text, listener);
    }

    public void setCancelButton(String text, ButtonClickListener listener) {
        bind(cancelButton, text, listener);
    }

    private void bind(TextView button, String text, ButtonClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
        setSelectedIndex(selectedIndex);
    }

    public interface ButtonClickListener {
        void onClick();
    }
}

package com.talvitia.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选择直播线路的底部弹窗：标题、至多三条线路和取消；只显示设置过的线路。
 */
public class VideoLineDialog extends Dialog {

    private final LinearLayout panel;
    private final TextView titleView;
    private final TextView[] lines = new TextView[3];
    private final TextView cancelView;

    public VideoLineDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        panel = SheetViews.panel(context);
        titleView = SheetViews.title(context);
        panel.addView(titleView);
        for (int i = 0; i < lines.length; i++) {
            lines[i] = SheetViews.row(context, SheetViews.COLOR_TEXT, 15);
            lines[i].setVisibility(View.GONE);
            panel.addView(lines[i]);
        }
        panel.addView(SheetViews.divider(context, 8));
        cancelView = SheetViews.row(context, SheetViews.COLOR_TEXT, 15);
        cancelView.setVisibility(View.GONE);
        panel.addView(cancelView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(panel);
        setCanceledOnTouchOutside(true);
        SheetViews.bottomWindow(this);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setFirstLine(String text, LineClickListener listener) {
        bind(lines[0], text, listener);
    }

    public void setSecondLine(String text, LineClickListener listener) {
        bind(lines[1], text, listener);
    }

    public void setThirdLine(String text, LineClickListener listener) {
        bind(lines[2], text, listener);
    }

    public void setCancel(String text, LineClickListener listener) {
        bind(cancelView, text, listener);
    }

    private void bind(TextView view, String text, LineClickListener listener) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public interface LineClickListener {
        void onClick();
    }
}

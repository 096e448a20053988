package com.talvitia.sports.gsb1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Asks before deleting something of the user's own (a short video, a post). An empty title is not
 * shown. The buttons only report to the listener; the owner dismisses the dialog.
 */
public class DeleteConfirmDialog extends Dialog {

    private final String title;
    private final String message;
    private ConfirmListener confirmListener;

    public DeleteConfirmDialog(@NonNull Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView titleView = new TextView(getContext());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleView);

        TextView messageView = new TextView(getContext());
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setPadding(0, pad / 2, 0, pad);
        messageView.setText(message);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.cancel();
            }
        });
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }
}

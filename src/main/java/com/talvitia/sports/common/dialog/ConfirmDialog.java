/*
 * Shows a centered, full-width dialog with an optional title, a message and confirm and cancel
 * buttons. onCreate inflates the layout and sizes the window, then bindViews fills the views and
 * wires the buttons to a ConfirmListener set through setCallback. Neither button dismisses the
 * dialog, so the listener must close it; outside touches do not close it.
 */
package com.talvitia.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;

public class ConfirmDialog extends Dialog {

    private Context context;
    private String title, content;
    private TextView titleView, confirmView, cancelView, contentView;
    /**
     * When true the cancel button is hidden and gets no click listener.
     */
    private boolean hideCancel;
    private ConfirmListener callback;

    public ConfirmDialog(@NonNull Context context, String title, String content) {
        this(context, title, content, false);
    }

    public ConfirmDialog(@NonNull Context context, String title, String content, boolean hideCancel) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.hideCancel = hideCancel;
    }

    private void bindViews() {
        titleView = findViewById(R.id.yj);
        titleView.getPaint().setFakeBoldText(true);
        contentView = findViewById(R.id.yl);
        cancelView = findViewById(R.id.yq);
        confirmView = findViewById(R.id.y1);
        // With a null or empty title, the title is hidden and the message moves up: it gets a
        // dp_25 top margin, wraps its height and uses 16sp text.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            params.topMargin = (int) getContext().getResources().getDimension(R.dimen.dp_25);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentView.setLayoutParams(params);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            titleView.setText(title);
        }

        // The dp_56 minimum height keeps a short message from shrinking the body.
        contentView.setMinHeight((int) getContext().getResources().getDimension(R.dimen.dp_56));
        contentView.setText(content);
        if (hideCancel) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setOnClickListener(this::onCancelClick);
        }
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        if (callback != null) {
            callback.cancel();
        }
    }

    private void onConfirmClick(View v) {
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st);
        // Exceptions during setup are printed and swallowed, so the dialog can show with buttons
        // not yet wired.
        try {
            setCanceledOnTouchOutside(false);

            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is read when a button is clicked, so it can be set before or after the dialog
     * is shown.
     */
    public void setCallback(ConfirmListener listener) {
        this.callback = listener;
    }

    /**
     * confirmView is assigned only in bindViews, so this must be called after the dialog is
     * created; called earlier, confirmView is still null and the call throws NullPointerException.
     */
    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public interface ConfirmListener {
        /**
         * Confirmed by user
         */
        void onConfirm();

        /**
         * Cancelled by user
         */
        void cancel();
    }
}

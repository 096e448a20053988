/*
 * Shows a centered, full-width message dialog with a close icon and a confirm button, each
 * reporting to a TipListener set through setCallback. onCreate inflates the layout, sizes the
 * window and then binds the views; exceptions there are printed and swallowed. Neither button
 * dismisses the dialog, so the listener must close it, and outside touches leave it open.
 */
package com.talvitia.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;

public class TipDialog extends Dialog {

    private String message;
    private TipListener callback;
    /**
     * titleView shows the message passed to the constructor.
     */
    private TextView titleView,confirmView;
    private ImageView closeButton;

    public TipDialog(@NonNull Context context, String content) {
        super(context, R.style.common_dialog);
        this.message = content;
    }

    private void bindViews() {
        titleView = findViewById(R.id.yl);
        closeButton = findViewById(R.id.ym);
        confirmView = findViewById(R.id.y1);
        titleView.setText(message);
        // The close icon reports through cancel; it does not dismiss by itself.
        closeButton.setOnClickListener(this::onCancelClick);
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
        setContentView(R.layout.s8);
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
     * The listener is read at click time, so it can be set at any point before a button is
     * pressed.
     */
    public void setCallback(TipListener listener) {
        this.callback = listener;
    }

    public interface TipListener {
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

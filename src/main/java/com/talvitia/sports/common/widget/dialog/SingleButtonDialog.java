/*
 * Centered dialog with one confirm button that shows a message and calls a ConfirmListener when
 * the button is tapped. It cannot be cancelled by back or outside taps, and tapping confirm does
 * not dismiss it, so the listener has to close it.
 */
package com.talvitia.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;

public class SingleButtonDialog extends Dialog {
    public Context context;


    /**
     * Set by the constructor and shown in the title view when the views are bound.
     */
    public String message;
    public TextView titleView;
    public TextView confirmButton;

    private ConfirmListener listener;


    public interface ConfirmListener {
        void onConfirm();
    }


    private void initViews() {
        titleView = findViewById(R.id.qv);
        confirmButton = findViewById(R.id.z5);

        titleView.setText(message);

        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * With no listener the tap has no effect and the dialog stays open.
     */
    private void onConfirmClick(View v) {

        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ss);
        try {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SingleButtonDialog(@NonNull Context context, String message) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.message = message;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}

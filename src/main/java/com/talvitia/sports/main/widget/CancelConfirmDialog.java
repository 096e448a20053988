/*
 * Centered, full-width confirmation dialog. The close icon and the cancel button both report
 * cancel, and the confirm button reports onConfirm, to an ActionListener. The dialog never
 * dismisses itself, so whoever holds the listener decides when it closes.
 */
package com.talvitia.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;

public class CancelConfirmDialog extends Dialog {

    private ImageView closeButton;
    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * Optional; clicks are dropped while it is null.
     */
    private ActionListener listener;

    public CancelConfirmDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {

        closeButton = findViewById(R.id.ym);
        cancelButton = findViewById(R.id.q7);
        confirmButton = findViewById(R.id.y1);

        cancelButton.setOnClickListener(this::onCancelClick);
        closeButton.setOnClickListener(this::onCloseClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    /**
     * The close icon behaves exactly like the cancel button, so the listener cannot tell which one
     * was tapped.
     */
    private void onCloseClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the main module's R, while the style and view ids come from the
        // baselib R imported above.
        setContentView(com.talvitia.sports.main.R.layout.rf);
        try {
            // Taps outside the dialog are ignored, so a choice has to go through one of the
            // buttons.
            setCanceledOnTouchOutside(false);

            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            // If anything above throws, the exception is printed and initViews is skipped, leaving
            // the buttons without click handlers.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onConfirm();

        void cancel();
    }
}

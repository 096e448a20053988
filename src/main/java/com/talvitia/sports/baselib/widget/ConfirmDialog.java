/*
 * Shows a modal with a close control and a confirm control and forwards their clicks to an
 * optional ConfirmListener. onCreate loads the layout, centres the window at full width, then
 * wires the two views. The listener is read at click time, so setListener may be called before or
 * after the dialog is shown.
 */
package com.talvitia.sports.baselib.widget;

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

public class ConfirmDialog extends Dialog {
    private ImageView closeButton;
    private TextView confirmButton;

    private ConfirmListener listener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * Both views must exist in the layout loaded in onCreate. Neither click handler dismisses the
     * dialog.
     */
    private void bindViews() {
        closeButton = findViewById(R.id.ym);
        confirmButton = findViewById(R.id.y1);
        closeButton.setOnClickListener(this::onCloseClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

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
        setContentView(R.layout.pq);

        // Any exception here is printed and skips the remaining steps, including bindViews, which
        // leaves the buttons without click handlers.
        try {
            // Tapping outside closes the dialog without calling the listener.
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.FILL_PARENT;
            window.setAttributes(wlp);

            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }
}

/*
 * Shows a caller-supplied view as a centered dialog with no background dim that closes when the
 * user taps outside it. The constructor only stores the view, and onCreate attaches it, so the
 * view takes effect when the dialog is first shown.
 */
package com.talvitia.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.talvitia.sports.main.R;

public class CenterViewDialog extends Dialog {
    private View contentView;

    public CenterViewDialog(@NonNull Context context, View view) {
        super(context, R.style.common_dialog);
        contentView = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null view leaves the dialog with no content, but the window setup below still runs.
        if (contentView != null) {
            setContentView(contentView);
        }
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // A zero dim amount keeps whatever is behind the dialog fully visible.
            params.dimAmount = 0f;
            // Only FLAG_NOT_TOUCH_MODAL is cleared; other flags already on the window stay.
            // Without FLAG_NOT_TOUCH_MODAL, touches outside the dialog reach it and cancel it.
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            window.setAttributes(params);
        }
        setupDialog();
    }

    private void setupDialog() {
    }
}

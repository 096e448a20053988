/*
 * Centered two-button message dialog that forwards button taps to a ButtonListener. A constructor
 * supplies either a plain title or a styled message, and initViews shows whichever is set in the
 * same text view and wires the confirm, cancel and close views. Confirm and cancel only call the
 * listener and leave dismissal to it, while the close view dismisses directly.
 */
package com.talvitia.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;

public class MessageDialog extends Dialog {
    private Context context;
    private String confirmText;
    private String cancelText;

    private String title;
    private TextView titleView;
    private TextView confirmButton;
    private TextView cancelButton;
    private ImageView closeView;
    private ButtonListener listener;
    /**
     * Styled text shown instead of the title; it may contain clickable spans.
     */
    private SpannableStringBuilder message;
    /**
     * Controls the close icon; false by default, which hides it.
     */
    private boolean showClose;

    public interface ButtonListener {
        void onConfirm();

        void cancel();
    }

    private void initViews() {
        titleView = findViewById(R.id.qv);
        closeView = findViewById(R.id.lp);
        cancelButton = findViewById(R.id.zc);
        confirmButton = findViewById(R.id.z5);

        titleView.setText(title);
        if (!TextUtils.isEmpty(message)) {
            // A non-empty message replaces the title, and the link movement method lets clickable
            // spans in it react to taps.
            titleView.setText(message);
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Neither button dismisses the dialog, so the listener decides whether to close it; with
        // no listener set, taps do nothing.
        confirmButton.setOnClickListener(this::onConfirmClick);
        cancelButton.setOnClickListener(this::onCancelClick);

        // Empty labels keep the layout's default button texts.
        if (!TextUtils.isEmpty(cancelText))
            cancelButton.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText))
            confirmButton.setText(confirmText);
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp);
        try {
            // Outside taps do not close the dialog, but back does.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // The dialog spans the full width.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a plain title; message stays null, so the title is kept.
     */
    public MessageDialog(@NonNull Context context, String title) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.title = title;
    }

    /**
     * Shows a styled message; title stays null.
     */
    public MessageDialog(@NonNull Context context, SpannableStringBuilder message) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.message = message;
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }
}

/*
 * A plain Dialog showing an optional title, a message, and confirm and cancel buttons. Each button
 * vibrates and then forwards to a single OnButtonClickListener. Neither button dismisses the
 * dialog, so the listener decides when to close it. Constructor values are applied in onCreate.
 * setCancelText and setConfirmText only take effect after onCreate has found the views; before
 * that the button fields are null and the calls are ignored.
 */
package com.talvitia.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.manager.TouchVibrationManager;

/**
 * 弹框
 */
public class MessageDialog extends Dialog {

    private TextView titleTv;
    private TextView contentTv;
    private TextView cancelBtn;
    private TextView confirmBtn;
    private Context context;
    private String title;
    private String content;
    private boolean hideCancel;


    public MessageDialog(@NonNull Context context, String title, String content) {
        // Keeps the cancel button visible.
        this(context, title, content, false);
    }

    public MessageDialog(@NonNull Context context, String title, String content, boolean hideCancel) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.hideCancel = hideCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st);
        // Any exception from window setup or initViews is printed and not rethrown. The dialog
        // still shows with the steps done before the failure, and later steps, such as attaching
        // button listeners, are skipped.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window is centred and full width; its height is left to the layout.
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        titleTv = (TextView) findViewById(R.id.yj);
        // Bolds the title through its paint, with no need for a bold typeface.
        titleTv.getPaint().setFakeBoldText(true);
        contentTv = (TextView) findViewById(R.id.yl);
        cancelBtn = (TextView) findViewById(R.id.yq);
        confirmBtn = (TextView) findViewById(R.id.y1);

        // With a null or empty title, the title view is hidden. The message then moves down by the
        // dp_25 dimension, gets the fixed dp_56 height and uses 16 sp text to fill the space.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentTv.getLayoutParams();
            params.topMargin = (int) getContext().getResources().getDimension(R.dimen.dp_25);
            params.height = (int) getContext().getResources().getDimension(R.dimen.dp_56);
            contentTv.setLayoutParams(params);
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            titleTv.setText(title);
        }
        contentTv.setText(content);
        // With hideCancel set, the cancel button is hidden and gets no listener; the confirm
        // button always gets one.
        if (hideCancel) {
            cancelBtn.setVisibility(View.GONE);
        } else {
            cancelBtn.setOnClickListener(this::onCancelClick);
        }
        confirmBtn.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        // The device vibrates on every tap, even when no listener is set.
        TouchVibrationManager.instance.vibrate();
        if (buttonListener != null) {
            buttonListener.cancel();
        }
    }

    private void onConfirmClick(View v) {
        TouchVibrationManager.instance.vibrate();
        if (buttonListener != null) {
            buttonListener.onConfirm();
        }
    }

    /**
     * Effective only after onCreate; an earlier call is dropped, not stored for later.
     */
    public void setCancelText(String cancelText) {
        if (cancelBtn != null){
            cancelBtn.setText(cancelText);
        }
    }

    public void setConfirmText(String confirmText) {
        if (confirmBtn != null){
            confirmBtn.setText(confirmText);
        }
    }

    private OnButtonClickListener buttonListener;

    public void setButtonListener(OnButtonClickListener listener) {
        buttonListener = listener;
    }

    /**
     * 点击事件回调接口
     */
    public interface OnButtonClickListener {
        void cancel();

        void onConfirm();
    }
}

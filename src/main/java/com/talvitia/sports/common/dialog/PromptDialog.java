/*
 * Shows a title, an optional message and confirm and cancel buttons as a dialog fragment,
 * configured through chained setters that return this. The setters only store values and initData
 * copies them into the views, so text set after that is not shown unless initData runs again. Each
 * button calls its listener, if there is one, and then dismisses the dialog.
 */
package com.talvitia.sports.common.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.BaseDialogFragment;

public class PromptDialog extends BaseDialogFragment {

    private TextView titleTv;
    private TextView contentTv;
    private Button confirmBtn;
    private Button cancelBtn;

    private String titleStr;
    private String contentStr;
    private String confirmText;
    private String cancelText;

    private OnConfirmClickListener confirmClickListener;
    private OnCancelClickListener cancelClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.si;
    }

    @Override
    protected void initData() {
        // A null or empty string leaves the layout's default button or title text in place.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.setText(cancelText);
        }
        if (!TextUtils.isEmpty(titleStr)) {
            titleTv.setText(titleStr);
        }
        // An empty message hides the message view altogether, so no blank gap is left.
        if (!TextUtils.isEmpty(contentStr)) {
            contentTv.setText(contentStr);
            contentTv.setVisibility(View.VISIBLE);
        } else {
            contentTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        titleTv = (TextView) findView(R.id.nl);
        contentTv = (TextView) findView(R.id.pd);
        confirmBtn = (Button) findView(R.id.n1);
        cancelBtn = (Button) findView(R.id.nb);
    }

    @Override
    protected void setListener() {
        // The listener is called before dismiss(), while the fragment has not yet been dismissed.
        confirmBtn.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onConfirm();
            }
            dismiss();
        });

        cancelBtn.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onCancel();
            }
            dismiss();
        });
    }

    public PromptDialog setConfirmClickListener(OnConfirmClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public PromptDialog setCancelClickListener(OnCancelClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public PromptDialog setTitle(String title) {
        titleStr = title;
        return this;
    }

    public PromptDialog setContent(String content) {
        contentStr = content;
        return this;
    }

    public PromptDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public PromptDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public interface OnCancelClickListener {
        void onCancel();
    }
}

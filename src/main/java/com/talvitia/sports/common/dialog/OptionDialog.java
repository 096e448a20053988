/*
 * Shows a titled two-button dialog with optional content text, configured through chained setters
 * before it is shown. onCreate inflates the layout and bindViews applies the fields as they stand
 * then, so setters called after the dialog is first created do not change the views. The qf button
 * reports false and dismisses; the qi button reports true and leaves the dialog open for the
 * listener to close.
 */
package com.talvitia.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;

public class OptionDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OptionListener callback;
    private String title;
    private String confirmText;
    private String contentText;
    private String cancelText;
    /**
     * Color resource ids; only positive values are applied, so zero keeps the layout's colors.
     */
    private int cancelColor = 0;
    private int confirmColor = 0;
    private boolean showContent = true;
    /**
     * Zero makes onCreate use the default layout R.layout.sx.
     */
    private int layoutRes = 0;

    public OptionDialog(Context context, String title, OptionListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.callback = listener;
    }

    private void bindViews() {
        TextView titleView = findViewById(R.id.qn);
        TextView contentView = findViewById(R.id.qo);
        TextView confirmButton = findViewById(R.id.qi);
        TextView cancelButton = findViewById(R.id.qf);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // showContent defaults to true; setContentVisible(false) sets the content view to GONE, so
        // it takes no space.
        if (showContent)
            contentView.setVisibility(View.VISIBLE);
        else
            contentView.setVisibility(View.GONE);
        titleView.setText(title);

        // Null or empty texts keep the layout's default labels.
        if (!TextUtils.isEmpty(confirmText))
            confirmButton.setText(confirmText);
        if (!TextUtils.isEmpty(cancelText))
            cancelButton.setText(cancelText);
        if (!TextUtils.isEmpty(contentText))
            contentView.setText(contentText);

        // bindViews runs after onCreate's setCanceledOnTouchOutside(false), so this true is the
        // setting that holds.
        setCanceledOnTouchOutside(true);
        if (cancelColor > 0)
            cancelButton.setTextColor(context.getResources().getColor(cancelColor));
        if (confirmColor > 0)
            confirmButton.setTextColor(context.getResources().getColor(confirmColor));
        setOnDismissListener(OptionDialog.this::onDismiss);
    }

    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        if (id1 == R.id.qf) {
            if (null != callback) {
                callback.onResult(this, false);
            }
            dismiss();
        } else if (id1 == R.id.qi) {
            if (null != callback) {
                callback.onResult(this, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes == 0 ? R.layout.sx : layoutRes);
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    private void onDismiss(DialogInterface dialog) {
    }

    /**
     * Each setter returns this for chaining and only takes effect if called before the dialog is
     * first shown.
     */
    public OptionDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public OptionDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public OptionDialog setContentText(String text) {
        this.contentText = text;
        return this;
    }

    public OptionDialog setContentVisible(boolean visible) {
        this.showContent = visible;
        return this;
    }

    public interface OptionListener {
        /**
         * 点击弹窗事件回调
         *
         * @param dialog  弹窗
         * @param confirm 确定
         */
        void onResult(Dialog dialog, boolean confirm);
    }
}

/*
 * Shows a single-button dialog whose title comes from the constructor. onCreate inflates the
 * layout and then bindViews wires the button, so a listener set with setCallback before the press
 * is the one that hears about it. Pressing the bound button reports true to the ActionListener and
 * then dismisses the dialog, whether or not a listener is set.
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

public class ActionDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ActionListener callback;
    private String title;
    private String confirmText;
    /**
     * Color resource id; zero keeps the layout's own text color, and only positive values are
     * applied.
     */
    private int confirmColor = 0;
    private int cancelColor = 0;
    private boolean showContent = true;
    /**
     * Zero makes onCreate use the default layout R.layout.s7.
     */
    private int layoutRes = 0;


    public ActionDialog(Context context, String title) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
    }

    private void bindViews() {
        TextView titleView = findViewById(R.id.qn);
        TextView confirmButton = findViewById(R.id.qf);

        confirmButton.setOnClickListener(this);
        titleView.setText(title);

        // A null or empty text leaves the layout's default label on the button.
        if (!TextUtils.isEmpty(confirmText))
            confirmButton.setText(confirmText);

        // bindViews runs after onCreate's setCanceledOnTouchOutside(false), so this true is the
        // setting that holds once the dialog shows.
        setCanceledOnTouchOutside(true);
        if (confirmColor > 0)
            confirmButton.setTextColor(context.getResources().getColor(confirmColor));
        setOnDismissListener(ActionDialog.this::onDismiss);
    }

    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        // The button bound in bindViews confirms and then dismisses.
        if (id1 == R.id.qf) {
            if (null != callback) {
                // The listener receives this dialog as its first argument; dismiss follows in the
                // next step either way.
                callback.onResult(this, true);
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
        setContentView(layoutRes == 0 ? R.layout.s7 : layoutRes);
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    private void onDismiss(DialogInterface dialog) {
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ActionDialog setCallback(ActionListener listener) {
        this.callback = listener;
        return this;
    }

    public interface ActionListener {
        /**
         * 点击弹窗事件回调
         *
         * @param dialog  弹窗
         * @param confirm 确定
         */
        void onResult(Dialog dialog, boolean confirm);
    }
}

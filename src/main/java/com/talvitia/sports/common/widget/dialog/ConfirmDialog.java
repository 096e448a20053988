/*
 * Two-button confirm dialog that reports which button was tapped to a ResultListener. The
 * constructor stores the message, title and listener; onCreate picks the layout, sizes the window
 * and calls initViews, which fills the texts and wires both buttons to onClick. onClick vibrates,
 * passes true for confirm or false for cancel, then dismisses.
 */
package com.talvitia.sports.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.manager.TouchVibrationManager;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private String message;
    private String title;
    private String confirmText;
    private String cancelText;
    /**
     * Color resource ids; only values above zero are applied, so 0 keeps the layout's colors.
     */
    private int cancelColor = 0;
    private int confirmColor = 0;
    /**
     * When false, the message view is hidden entirely.
     */
    private boolean showMessage = true;

    /**
     * Zero selects the default layout s1; any other value is used as the layout resource.
     */
    private int layoutRes = 0;

    private SpannableString titleSpannable;

    private ResultListener listener;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes == 0 ? R.layout.s1 : layoutRes);
        setCanceledOnTouchOutside(false);
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try block, so an exception in initViews leaves onCreate instead of
        // only being printed.
        initViews();
    }

    private void initViews() {
        TextView titleView = findViewById(R.id.qn);
        TextView messageView = findViewById(R.id.qo);
        TextView confirmView = findViewById(R.id.qi);
        TextView cancelView = findViewById(R.id.qf);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        if (showMessage) {
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }

        // A non-empty spannable title takes precedence over the plain title string.
        if (!TextUtils.isEmpty(titleSpannable)) {
            titleView.setText(titleSpannable);
        } else {
            titleView.setText(title);
        }
        // Empty texts leave the layout's default button labels.
        if (!TextUtils.isEmpty(confirmText))
            confirmView.setText(confirmText);
        if (!TextUtils.isEmpty(cancelText))
            cancelView.setText(cancelText);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        setCanceledOnTouchOutside(false);
        // Back and outside taps are both disabled, so the dialog closes only through one of its
        // two buttons.
        setCancelable(false);
        if (cancelColor > 0) {
            cancelView.setTextColor(context.getResources().getColor(cancelColor));
        }
        if (confirmColor > 0) {
            confirmView.setTextColor(context.getResources().getColor(confirmColor));
        }

        // The registered dismiss handler has an empty body.
        setOnDismissListener(this::onDismiss);
    }

    private void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both branches call the listener before dismiss, so the listener sees the dialog still
        // showing; a null listener just skips the callback.
        if (id == R.id.qf) {
            TouchVibrationManager.INSTANCE.vibrate();
            if (listener != null) {
                listener.onResult(this, false);
            }
            dismiss();
        } else if (id == R.id.qi) {
            TouchVibrationManager.INSTANCE.vibrate();
            if (listener != null) {
                listener.onResult(this, true);
            }
            dismiss();
        }
    }

    public interface ResultListener {
        void onResult(Dialog dialog, boolean result);
    }

    /**
     * Uses the dialogBlack style; an empty message leaves the message view with its layout text.
     */
    public ConfirmDialog(Context context, String message, String title,
                         ResultListener listener) {
        super(context, R.style.dialogBlack);
        this.context = context;
        this.message = message;
        this.title = title;
        this.listener = listener;
    }
}

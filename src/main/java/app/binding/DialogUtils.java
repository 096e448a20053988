package app.binding;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * A blocking "please wait" dialog for long editor operations.
 */
public class DialogUtils {

    /**
     * Shows a spinner dialog with the message that back and outside taps do not close.
     */
    public static ProgressDialog showProgressDialog(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Dismisses the dialog when it is showing; null is ignored.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

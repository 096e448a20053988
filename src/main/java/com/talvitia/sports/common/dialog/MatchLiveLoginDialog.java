/*
 * Shows a login prompt that back presses, outside touches and cancel cannot close. It closes
 * through its close button or by calling code. Clicks on the login button and on the content image
 * both go to the same OnLoginClickListener. The close button dismisses the dialog and then
 * notifies OnCloseClickListener. Dismissals that reach onDismiss are passed on to
 * OnDialogDismissListener. setShowClose changes the button and window placement after a 200 ms
 * delay on a LifecycleHandler. If the views still do not exist by then, the delayed task does
 * nothing.
 */
package com.talvitia.sports.common.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.baselib.utils.DensityUtils;

public class MatchLiveLoginDialog extends BaseDialogFragment {

    private Button loginBtn;

    private Button closeBtn;
    private ImageView iv_content;
    private OnLoginClickListener clickListener;
    private OnCloseClickListener closeClickListener;
    private OnDialogDismissListener dismissListener;

    /**
     * Built with this fragment; setShowClose posts its delayed layout change through it.
     */
    private Handler mHandler = new LifecycleHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_match_live_login;
    }

    @Override
    protected void initView() {
        loginBtn = (Button) findView(R.id.pi);
        closeBtn = (Button) findView(R.id.pf);
        iv_content = (ImageView) findView(R.id.pn);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDialog() {
        // With no Dialog yet, none of the window settings below are applied.
        if (getDialog() == null) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if (getDialog().getWindow() != null) {
            // A transparent window background lets the layout's own shape show without the default
            // frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Consumes the back key for both down and up events, so back never closes the dialog.
        // Other keys return false and keep their default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment finishes its own dismissal in super before the caller's listener is told.
        super.onDismiss(dialog);
        if(dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    @Override
    protected void setListener() {
        loginBtn.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onLoginClick();
            }
        });

        closeBtn.setOnClickListener(v -> {
            // Dismisses before calling the close listener, so a listener set through
            // setOnDialogDismissListener is notified on this path as well.
            MatchLiveLoginDialog.this.dismiss();
            if (closeClickListener != null) {
                closeClickListener.onCloseClick();
            }
        });

        // The content image is a second login target that calls the same listener. Neither login
        // path dismisses the dialog, so the listener decides whether it closes.
        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onLoginClick();
                }
            }
        });
    }

    public void setOnLoginClickListener(OnLoginClickListener listener) {
        clickListener = listener;
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        closeClickListener = listener;
    }

    public void setOnDialogDismissListener(OnDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnLoginClickListener {
        void onLoginClick();
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    public interface OnDialogDismissListener {
        void dismiss();
    }

    /**
     * After 200 ms, shows or hides the close button. When it is shown, the window is only
     * re-centred, so a width or top offset set by an earlier hide stays in place. When it is
     * hidden, the window becomes 311 dp wide with wrapped height, sits 44 dp down and is anchored
     * to Gravity.TOP. Both branches skip the window work when the dialog or its window is null.
     */
    public void setShowClose(final boolean show) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closeBtn != null) {
                    closeBtn.setVisibility(show ? View.VISIBLE : View.GONE);
                    if (show) {
                        if (getDialog() != null && getDialog().getWindow() != null) {
                            getDialog().getWindow().setGravity(Gravity.CENTER);
                        }
                    } else {
                        if (getDialog() != null && getDialog().getWindow() != null) {
                            getDialog().getWindow().setLayout(DensityUtils.dpToPx(311f), ViewGroup.LayoutParams.WRAP_CONTENT);

                            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                            params.y = DensityUtils.dpToPx(44f);
                            getDialog().getWindow().setAttributes(params);

                            getDialog().getWindow().setGravity(Gravity.TOP);

                        }

                    }
                }
            }
        }, 200);
    }
}

/*
 * Drives a timed attention prompt during a live broadcast: a SafeCountDownTimer of 310 s with 10 s
 * steps shows the AttentionLiveDialog once early on and again when it finishes, and reports each
 * visibility change through AttentionCallback. setCallback must be called before the timer runs or
 * the dialog closes, since both paths call the callback directly. markDismissed or release stops
 * further prompts from this controller.
 */
package com.talvitia.sports.common.manager;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.dialog.AttentionLiveDialog;

import timer.SafeCountDownTimer;

public class AttentionLiveController {

    private Context context;
    private FragmentManager fragmentManager;
    private boolean dismissed = false;

    private AttentionLiveDialog attentionDialog;
    private AttentionCallback callback;
    /**
     * Only the value 100 is checked: it blocks the early prompt in onTick but not the one in
     * onFinish.
     */
    private int state = 0;

    private SafeCountDownTimer countDownTimer = new SafeCountDownTimer(310000, 10000) {
        @Override
        protected void onTick(long millisUntilFinished) {
            if (dismissed) return;
            // Fires only on a tick whose remaining time is exactly 300000 ms, which is 10 s after
            // start if the timer reports exact multiples of its interval.
            if (millisUntilFinished == 300000 && !attentionDialog.isShowing() && state != 100) {
                attentionDialog.showDialog(fragmentManager);
                callback.onVisibilityChanged(true);
            }
        }

        @Override
        protected void onFinish() {
            // Skipped when dismissed or already showing; otherwise the dialog is shown again.
            if (dismissed || attentionDialog.isShowing()) {
                return;
            }
            attentionDialog.showDialog(fragmentManager);
            callback.onVisibilityChanged(true);
        }
    };

    public AttentionLiveController(Context context, FragmentManager fragmentManager, LifecycleOwner owner) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        createDialog();
    }

    public void addAttentionListener(View.OnClickListener listener) {
        if (null == attentionDialog) return;
        attentionDialog.addOnAttentionListener(listener);
    }

    /**
     * Nothing resets dismissed, so once this is called neither a tick nor the finish shows the
     * dialog again.
     */
    public void markDismissed() {
        this.dismissed = true;
        countDownTimer.cancel();
    }

    /**
     * Replaces any earlier dialog.
     */
    public void createDialog() {
        // The dismiss listener sends false to the callback whenever the dialog closes, pairing
        // with the true sent on each show.
        attentionDialog = new AttentionLiveDialog();
        attentionDialog.setOnDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                callback.onVisibilityChanged(false);
            }
        });
    }

    public void release() {
        markDismissed();
        dismissDialog();
        countDownTimer = null;
    }

    /**
     * Starts only when UserSession has user info; otherwise the prompt never appears.
     */
    public void startCountDown() {
        if (UserSession.getUserInfo() != null) {
            countDownTimer.start();
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    public void dismissDialog() {
        if (null != attentionDialog && attentionDialog.isVisible()) {
            attentionDialog.dismissAllowingStateLoss();
        }
    }

    public void setDialogData(String column, String homeTeamName, String guestTeamName) {
        if (null == attentionDialog) return;
        attentionDialog.setData(column, homeTeamName, guestTeamName);
    }

    public void setCallback(AttentionCallback callback) {
        this.callback = callback;
    }


    public interface AttentionCallback {
        void onVisibilityChanged(boolean visible);
    }
}

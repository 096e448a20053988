/*
 * Runs on the UI thread for one account error. Unless an attempt is already pending, it marks one
 * as pending and looks up LoginHelper through ARouter. For a signed-in user it starts
 * helper.requestData with an AccountLoginCallback that finishes the attempt. With no user it ends
 * the attempt and calls closeUserAccount at once.
 */
package com.talvitia.sports1.app.ui.main;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.user.ui.login.LoginHelper;

class AccountLoginTask implements Runnable {
    final AccountErrorListener listener;
    final String message;
    final int code;

    @Override
    public void run() {
        // Errors that arrive while a request is in flight are dropped. Each path that does not
        // wait for the callback clears the flag itself.
        if (listener.loginPending) return;
        listener.loginPending = true;
        LoginHelper helper = (LoginHelper) ARouter.getInstance().build("/USER/LoginHelper").navigation();
        if (UserSession.getUserInfo() != null) {
            if (helper != null) {
                helper.requestData(new AccountLoginCallback(this, listener.activity, helper));
            } else {
                listener.loginPending = false;
            }
        } else {
            listener.loginPending = false;
            listener.activity.closeUserAccount(code, message, helper);
        }
    }

    AccountLoginTask(AccountErrorListener listener, String message, int code) {
        this.listener = listener;
        this.message = message;
        this.code = code;
    }
}

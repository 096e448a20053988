/*
 * Receives the result of the LoginHelper request that AccountLoginTask starts. Either outcome
 * clears the shared loginPending flag and ends in ULogActivity.closeUserAccount, and a success is
 * reported there as code 9527.
 */
package com.talvitia.sports1.app.ui.main;

import androidx.lifecycle.LifecycleOwner;

import com.talvitia.sports.R;
import com.talvitia.sports.user.ui.login.LoginHelper;

import http.HttpCallback;

class AccountLoginCallback extends HttpCallback<String> {
    final AccountLoginTask task;
    final LoginHelper loginHelper;

    @Override
    public void onFailed(int errorCode, String message) {
        task.listener.loginPending = false;
        AccountLoginTask task = this.task;
        // closeUserAccount receives the code from onFailed but the message the task was created
        // with.
        task.listener.activity.closeUserAccount(errorCode, task.message, loginHelper);
    }

    AccountLoginCallback(AccountLoginTask task, LifecycleOwner owner, LoginHelper loginHelper) {
        super(owner);
        this.task = task;
        this.loginHelper = loginHelper;
    }

    @Override
    public void onSuccess(String s) {
        onFailed(9527, this.task.listener.activity.getString(R.string.x));
    }
}

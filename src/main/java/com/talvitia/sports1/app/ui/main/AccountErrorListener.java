/*
 * Passes network account errors with codes 9527, 9528 or 9529 to the UI thread as an
 * AccountLoginTask; loginPending, shared with those tasks, lets one attempt run at a time.
 */
package com.talvitia.sports1.app.ui.main;

import net.NetConfig;

class AccountErrorListener implements NetConfig.LogListener {
    final ULogActivity activity;

    boolean loginPending;

    AccountErrorListener(ULogActivity activity) {
        this.activity = activity;
        loginPending = false;
    }

    // 仅处理账号异常错误码
    @Override
    public void onAccountError(int errCode, String message) {
        if (errCode != 9527 && errCode != 9528 && errCode != 9529) return;
        activity.runOnUiThread(new AccountLoginTask(this, message, errCode));
    }
}

/*
 * Finishes a successful chat-room join on the UI thread for the callback's fragment. It stamps
 * enterChatRoomTime only when enterFlag is positive, then marks the fragment as joined even if it
 * is no longer active. Only an active fragment hides its loading views, refreshes the admin
 * manager's user when logged in, and sends the entry message built from the view model's getMoute
 * result.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import app.log.Logger;

import com.talvitia.sports.common.manager.UserSession;

class EnterChatRoomSuccessTask implements Runnable {
    final EnterChatRoomCallback callback;

    EnterChatRoomSuccessTask(EnterChatRoomCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.enterFlag > 0) callback.chatFragment.enterChatRoomTime = System.currentTimeMillis();
        Logger.debug("MatchLiveChatFragment", "enterChatRoom success");
        callback.chatFragment.isJoinChatRoom = true;
        if (callback.chatFragment.isActive()) {
            callback.chatFragment.placeholder.hide();
            callback.chatFragment.hidePageLoading();
            if (UserSession.isLoggedIn() && callback.chatFragment.chatAdminManger != null)
                callback.chatFragment.chatAdminManger.refreshCurrentUser();

            callback.chatFragment.enterMout = callback.chatFragment.matchLiveChatVM.getMoute(callback.chatFragment.packs);
            callback.chatFragment.enterMsg(callback.chatFragment.enterMout);
        }
    }
}

/*
 * Handles the result of a request to join a live chat room for a MatchLiveChatFragment. Success is
 * handed to EnterChatRoomSuccessTask on the activity's UI thread. Failure clears the fragment's
 * joined flag and, if the fragment is active, swaps the placeholder for an error page.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import app.log.Logger;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb.R;

import chat.ChatRoomCallback;

class EnterChatRoomCallback implements ChatRoomCallback {
    final MatchLiveChatFragment chatFragment;
    final int enterFlag;

    EnterChatRoomCallback(MatchLiveChatFragment chatFragment, int enterFlag) {
        this.chatFragment = chatFragment;
        this.enterFlag = enterFlag;
    }

    @Override
    public void onSuccess() {
        // A missing, destroyed or finishing activity drops the success silently, so isJoinChatRoom
        // is left unchanged.
        if (chatFragment.getActivity() == null || chatFragment.getActivity()
                .isDestroyed() || chatFragment.getActivity().isFinishing()) {
            return;
        }
        chatFragment.getActivity().runOnUiThread(new EnterChatRoomSuccessTask(this));
    }

    @Override
    public void onFailed(int code) {
        Logger.debug("MatchLiveChatFragment", "enterChatRoom fail");
        chatFragment.isJoinChatRoom = false;
        if (chatFragment.isActive()) {
            chatFragment.placeholder.hide();
            chatFragment.showPageError(AppUtils.getString(R.string.a0));
        }
    }
}

package com.talvitia.sports.baselib.data.live.callback;

import com.talvitia.sports.baselib.data.live.ChatMsgBody;

/**
 * Progress of one chat message sent to a room: handed over, delivered (with the server's id and
 * time filled in), or failed.
 */
public interface SendMsgCallback {

    void onSending(ChatMsgBody msg);

    void onSuccess(ChatMsgBody msg);

    void onFailed(ChatMsgBody msg, int code, String message);
}

package com.talvitia.sports.baselib.data.live.callback;

public interface SendMsgCallback {
}

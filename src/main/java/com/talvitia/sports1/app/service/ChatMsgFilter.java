/*
 * Background task that decides whether one received chat body is passed on: doInBackground works
 * out a boolean off the calling thread, and onResult posts the message on
 * KEY_IMReceiveChatMessageObserver when it is true.
 */
package com.talvitia.sports1.app.service;

import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.common.manager.UserSession;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import task.BackgroundTask;

class ChatMsgFilter extends BackgroundTask<ChatMsgBody, Boolean> {
    
    private final ChatMsgBody msg;

    ChatMsgFilter(ChatMsgBody content, ChatMsgBody msg) {
        super(content);
        this.msg = msg;
    }

    @Override
    public Boolean doInBackground(ChatMsgBody content) {
        
        // Type 14 messages whose userId matches the current user's uid as a string skip the
        // signature check.
        if (msg.getMsgType() == 14 && UserSession.getUserInfo() != null
                && msg.getUserId().equals(UserSession.getUserInfo().getUid() + "")) {
            // 自己发送的该类消息直接通过
            return true;
        }
        boolean result = BanService.checkMessageValid(content);
        
        if (msg != null) {
            Logger.debug("BanService", "验签结果result=" + result + "//content=" + msg.toString());
        }
        return result;
    }

    @Override
    public void onResult(Boolean result) {
        // Messages that fail are dropped without any notice.
        if (result) {
            // 验签通过
            LiveEventBus.get("KEY_IMReceiveChatMessageObserver").post(msg);
        }
    }
}

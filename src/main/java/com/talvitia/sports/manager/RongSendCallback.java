/*
 * Bridges a Rong send result to a ResultCallback. On success it copies the message id, uid, send
 * time and room id from the sent message onto the given CommonMsgBody, then passes that body on.
 * On error it forwards the error code's value and message.
 */
package com.talvitia.sports.manager;

import app.log.Logger;

import com.talvitia.sports.common.data.CommonMsgBody;

import callback.ResultCallback;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

class RongSendCallback implements IRongCallback.ISendMessageCallback {
    final CommonMsgBody commonMsgBody;
    final TextMessage messageContent;
    final ResultCallback apiCallback;
    final RongManager outer;

    RongSendCallback(RongManager manager, CommonMsgBody commonMsgBody, TextMessage messageContent, ResultCallback apiCallback){
        this.outer = manager;
        this.commonMsgBody = commonMsgBody;
        this.messageContent = messageContent;
        this.apiCallback = apiCallback;
    }


        @Override
        public void onAttached(Message message) {

        }


        @Override
        public void onSuccess(Message message) {
            // The sender account is not copied here, unlike ChatMessageParser, so the body keeps
            // whatever sender it already had.
            commonMsgBody.setId(message.getMessageId());
            commonMsgBody.setMsgUid(message.getUId());
            commonMsgBody.setSendTime(message.getSentTime());
            commonMsgBody.setRoomId(message.getTargetId());
            Logger.infoTagged("消息发送成功", messageContent);
            apiCallback.onSuccess(commonMsgBody);
        }


        @Override
        public void onError(Message message, RongIMClient.ErrorCode code) {
            Logger.infoTagged("消息发送失败", messageContent);
            Logger.infoTagged("消息发送失败", code);
            apiCallback.onFailed(code.getValue(),code.getMessage());
        }
    }

/*
 * Turns an io.rong Message whose content is a TextMessage holding JSON into a ChatMsgBody. The
 * JSON is parsed into ImChatMessage and its fields are copied across, with a few defaults. Message
 * metadata, namely ids, target, sender and sent time, fills the rest. History status comes from
 * comparing the sent time with the room's entry time in BaseImClient.enterTimeMap.
 */
package com.talvitia.sports.common.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ImMessageConverter {

    /**
     * Returns null in several cases: a null message, non-text content (the cast throws and the
     * exception is caught), null JSON text, malformed JSON, or JSON that parses to null, such as
     * an empty string.
     */
    public static ChatMsgBody convertToChatMsg(Message message) {
        if (message == null) {
            return null;
        }
        ImChatMessage chatMessage;
        try {
            String json = ((TextMessage) message.getContent()).getContent();
            if (json == null) {
                return null;
            }
            chatMessage = new Gson().fromJson(json, ImChatMessage.class);
        } catch (Exception e) {
            return null;
        }
        if (chatMessage == null) {
            return null;
        }
        boolean isHistoryMsg = isHistoryMsg(message);
        ChatMsgBody chatMsgItem = new ChatMsgBody();
        chatMsgItem.setId((long) message.getMessageId());
        chatMsgItem.setMsgUid(message.getUId());
        chatMsgItem.setSessionId(message.getTargetId());
        // Prefers the userId inside the JSON and falls back to the sender id when it is null or
        // empty; fromAccount below always takes the sender id.
        chatMsgItem.setUserId(TextUtils.isEmpty(chatMessage.userId) ? message.getSenderUserId() : chatMessage.userId);
        chatMsgItem.setNickName(chatMessage.nickname);
        chatMsgItem.setMsgType(chatMessage.type);
        chatMsgItem.setContent(chatMessage.content);
        chatMsgItem.setCount(chatMessage.count);
        // User type, user level and font color are set to empty or null, because the JSON model
        // has no fields for them.
        chatMsgItem.setUserType("");
        chatMsgItem.setUserLevel("");
        chatMsgItem.setFontColor(null);
        chatMsgItem.setFromAccount(message.getSenderUserId());
        chatMsgItem.setStatus(1);
        chatMsgItem.setCreatTime(chatMessage.creatTime);
        // A null roomRecordId or contentColor becomes an empty string; the other String fields are
        // passed through and may stay null.
        chatMsgItem.setRoomRecordId(chatMessage.roomRecordId == null ? "" : chatMessage.roomRecordId);
        chatMsgItem.setSendTime(message.getSentTime());
        chatMsgItem.setContentColor(chatMessage.contentColor != null ? chatMessage.contentColor : "");
        chatMsgItem.setNobleLevel(chatMessage.nobleLevel);
        chatMsgItem.setWealthLevel(chatMessage.wealthLevel);
        chatMsgItem.setLeftUrl(chatMessage.leftUrl);
        chatMsgItem.setCenterUrl(chatMessage.centerUrl);
        chatMsgItem.setRightUrl(chatMessage.rightUrl);
        chatMsgItem.setColorBarrageBotColor(chatMessage.colorBarrageBotColor);
        chatMsgItem.setColorBarrageLogoUrl(chatMessage.colorBarrageLogoUrl);
        chatMsgItem.setColorBarrageName(chatMessage.colorBarrageName);
        chatMsgItem.setColorBarrageFont(chatMessage.colorBarrageFont);
        chatMsgItem.setHeadUrl(chatMessage.headUrl);
        chatMsgItem.setWealthImgUrl(chatMessage.wealthImgUrl);
        chatMsgItem.setMountUrl(chatMessage.mountUrl);
        chatMsgItem.setMountName(chatMessage.mountName);
        chatMsgItem.setContinuityStatus(chatMessage.continuityStatus);
        chatMsgItem.setAnimationUrl(chatMessage.animationUrl);
        chatMsgItem.setMultiple(chatMessage.multiple);
        chatMsgItem.setQz(chatMessage.qz);
        chatMsgItem.setIdentity(chatMessage.identity);
        chatMsgItem.setRoomShowType(chatMessage.roomShowType);
        chatMsgItem.setEnvelopeType(chatMessage.roomShowType);
        chatMsgItem.setIsLucky(chatMessage.roomShowType);
        chatMsgItem.setEnvelopeType( chatMessage.envelopeType);
        chatMsgItem.setIsLucky(chatMessage.isLucky);
        chatMsgItem.setPushTime(chatMessage.pushTime);
        chatMsgItem.setIsLink(chatMessage.isLink);
        chatMsgItem.setSign(chatMessage.sign);
        chatMsgItem.setLinkUserId(chatMessage.linkUserId);
        chatMsgItem.setLinkNickName(chatMessage.linkNickName);
        chatMsgItem.setHistoryMsg(isHistoryMsg);
        return chatMsgItem;
    }

    /**
     * A message counts as history only when it has a non-empty target id, a positive sent time,
     * and a recorded entry time above zero for that room, and it was sent strictly before entry.
     * For example, with entry at 1000, a message sent at 999 gives true, one sent at 1000 gives
     * false, and a room with no map entry gives false.
     */
    private static boolean isHistoryMsg(Message message) {
        boolean isHistoryMsg = false;
        if (message != null) {
            String roomId = message.getTargetId();
            long sendTime = message.getSentTime();
            if (!TextUtils.isEmpty(roomId) && sendTime > 0) {
                Long enterTime = BaseImClient.enterTimeMap.get(roomId);
                if (enterTime != null && enterTime > 0) {
                    if (sendTime < enterTime) {//需要本地的聊天室进入时间以及消息发送时间
                        isHistoryMsg = true;
                    }
                }
            }
        }
        return isHistoryMsg;
    }
}

/*
 * Turns an incoming chat-room message, whose text body is JSON with an integer "type", into a
 * CommonMsgBody or one of its subclasses, or acts on it through LiveEventBus instead. Codes 0–2,
 * 101–109 and 200/202–208 are deserialized into CommonMsgBody, RpMsgBody and CompeteFightMsgBody.
 * Codes 303, 201 and 302 post delete or kick-out events and return null. The room entry time kept
 * by RongManager separates history from live traffic. A message sent before that time, or any
 * message while it is still 0, counts as history.
 */
package com.talvitia.sports.manager;

import app.log.Logger;

import com.google.gson.Gson;
import com.talvitia.sports.common.data.CommonMsgBody;
import com.talvitia.sports.common.data.CompeteFightMsgBody;
import com.talvitia.sports.common.data.RpMsgBody;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.json.JSONObject;

import org.apache.commons.codec.binary.StringUtils;

public class ChatMessageParser {

    /**
     * Returns null for a null message, a null text body, any type code not listed, the event-only
     * codes, and anything that throws. Only a returned body gets its envelope fields filled in at
     * the end.
     */
    public static CommonMsgBody parseChatMessage(Message message) {
        if (message == null) {
            return null;
        } else {
            try {
                CommonMsgBody commonMsgBody = null;
                // Non-text content makes this cast throw ClassCastException, which the catch at
                // the bottom turns into null.
                TextMessage textMessage = (TextMessage) message.getContent();
                String receiveMsg = textMessage.getContent();
                if (receiveMsg == null) {
                    return null;
                }

                JSONObject jsonObject = new JSONObject(receiveMsg);
                // A missing or non-numeric "type" throws JSONException and so also yields null.
                int msgCode = jsonObject.getInt("type");
                switch(msgCode) {
                    case 0:
                    case 1:
                    case 2:
                        commonMsgBody = (new Gson()).fromJson(receiveMsg, CommonMsgBody.class);
                        // Example: with an entry time of 10000, a message sent at 9000 is history
                        // and one sent at 12000 is live. An entry time of 0 means no join has
                        // succeeded yet, so every message is history.
                        commonMsgBody.setHistoryMsg(message.getSentTime() < RongManager.getInstance().getEnterChatRoomTime() || RongManager.getInstance().getEnterChatRoomTime() == 0L);
                        break;
                    case 303:
                        // Delete notices are acted on only for live messages. Replayed history
                        // returns null, so an old delete is never posted again.
                        if (message.getSentTime() >= RongManager.getInstance().getEnterChatRoomTime() && RongManager.getInstance().getEnterChatRoomTime() != 0L) {
                            String chatRoomId2 = jsonObject.getString("chatRoomId");
                            String msgId = jsonObject.getString("msgId");
                            CommonMsgBody rpMsgBody2 = new CommonMsgBody();
                            rpMsgBody2.setRoomId(chatRoomId2);
                            rpMsgBody2.setMsgUid(msgId);
                            // The posted body carries only the room id and message uid.
                            // commonMsgBody stays null after the break, so the method still
                            // returns null.
                            LiveEventBus.get("COMMON_PUSH_DELETE_MSG", CommonMsgBody.class).post(rpMsgBody2);
                            break;
                        } else {
                            return null;
                        }
                    case 101:
                    case 102:
                    case 103:
                    case 104:
                    case 105:
                    case 106:
                    case 107:
                    case 108:
                    case 109:
                        RpMsgBody rpMsgBody1 = (new Gson()).fromJson(receiveMsg, RpMsgBody.class);
                        commonMsgBody = rpMsgBody1;
                        break;
                    case 200:
                    case 202:
                    case 203:
                    case 204:
                    case 205:
                    case 206:
                    case 207:
                    case 208:
                        CompeteFightMsgBody compeFightMsgBody = (new Gson()).fromJson(receiveMsg, CompeteFightMsgBody.class);
                        commonMsgBody = compeFightMsgBody;
                        break;
                    case 201:
                        Logger.info("RongManager", "sentTime", message.getSentTime());
                        Logger.info("RongManager", "enterTime", RongManager.getInstance().getEnterChatRoomTime());

                        // Kick-outs follow the same live-only rule as delete notices.
                        if (message.getSentTime() < RongManager.getInstance().getEnterChatRoomTime() || RongManager.getInstance().getEnterChatRoomTime() == 0L) {
                            return null;
                        }

                        String userId = jsonObject.getString("userId");
                        // The kick-out event fires only when a user is logged in and that uid,
                        // turned into a string, equals the message's userId. Other users ignore
                        // it, and the method returns null either way.
                        if (UserSession.isLoggedIn() && StringUtils.equals(UserSession.getUid2() + "", userId)) {
                            LiveEventBus.get("COMPETE_KICK_OUT", Boolean.class).post(true);
                        }
                        break;
                    case 302:
                        if (message.getSentTime() < RongManager.getInstance().getEnterChatRoomTime() || RongManager.getInstance().getEnterChatRoomTime() == 0L) {
                            return null;
                        }

                        // The body goes straight to COMMON_PUSH_KICK_OUT. commonMsgBody is left
                        // null, so nothing is returned to the caller.
                        CommonMsgBody rpMsgBody = JsonUtils2.jsonToObject(receiveMsg, CommonMsgBody.class);
                        LiveEventBus.get("COMMON_PUSH_KICK_OUT", CommonMsgBody.class).post(rpMsgBody);
                        break;
                }

                // Null here covers both unlisted codes and the event-only codes.
                if (commonMsgBody == null) {
                    return null;
                } else {
                    // The envelope values overwrite any same-named fields decoded from the JSON.
                    commonMsgBody.setId(message.getMessageId());
                    commonMsgBody.setMsgUid(message.getUId());
                    commonMsgBody.setFromAccount(message.getSenderUserId());
                    commonMsgBody.setSendTime(message.getSentTime());
                    commonMsgBody.setRoomId(message.getTargetId());
                    return commonMsgBody;
                }
            } catch (Exception e) {
                return null;
            }
        }
    }
}

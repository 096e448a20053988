/*
 * Carries a chat message body together with an int index and a boolean flag, using Gson
 * @SerializedName keys equal to the field names. Getters and setters read and replace each field,
 * and nothing is checked, so a null body or negative index is kept as given.
 */
package com.talvitia.sports.baselib.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;

public class ChatMsgAboutMe {
    @SerializedName("chatMsg")
    private ChatMsgBody chatMsg;
    @SerializedName("currentMsgInListIndex")
    private int currentMsgInListIndex;
    @SerializedName("isAboutMeMessage")
    private boolean isAboutMeMessage;
    public ChatMsgAboutMe(ChatMsgBody chatMsg, int currentMsgInListIndex, boolean isAboutMeMessage) {
        this.chatMsg = chatMsg;
        this.currentMsgInListIndex = currentMsgInListIndex;
        this.isAboutMeMessage = isAboutMeMessage;
    }

    public ChatMsgBody getChatMsg() {
        return chatMsg;
    }

    public int getCurrentMsgInListIndex() {
        return currentMsgInListIndex;
    }

    public boolean isAboutMeMessage() {
        return isAboutMeMessage;
    }

    /**
     * The setter drops the "is" prefix, but Gson reads the field itself, so the JSON key stays
     * "isAboutMeMessage".
     */
    public void setAboutMeMessage(boolean aboutMeMessage) {
        isAboutMeMessage = aboutMeMessage;
    }

    public void setChatMsg(ChatMsgBody chatMsg) {
        this.chatMsg = chatMsg;
    }

    public void setCurrentMsgInListIndex(int currentMsgInListIndex) {
        this.currentMsgInListIndex = currentMsgInListIndex;
    }

    /**
     * The flag is left out, so two objects that differ only in isAboutMeMessage print the same; a
     * null body prints as "null".
     */
    @Override
    public String toString() {
        return "ChatMsgAboutMe{" +
                "chatMsg=" + chatMsg +
                ", currentMsgInListIndex=" + currentMsgInListIndex +
                '}';
    }
}

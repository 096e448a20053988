/*
 * Gson model for the JSON text carried in a chat-room message; ImMessageConverter parses it and
 * copies it field by field into a ChatMsgBody. JSON keys that are missing leave the String fields
 * null, and type and creatTime at 0.
 */
package com.talvitia.sports.common.im;

import com.google.gson.annotations.SerializedName;

public class ImChatMessage {

    /**
     * The converter uses this value only when it is non-empty; otherwise it takes the message's
     * sender id.
     */
    @SerializedName("userId")
    public String userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("content")
    public String content;
    @SerializedName("type")
    public int type;
    @SerializedName("sign")
    public String sign;
    @SerializedName("qz")
    public String qz;
    @SerializedName("multiple")
    public String multiple;
    @SerializedName("count")
    public String count;
    @SerializedName("nobleLevel")
    public String nobleLevel;
    @SerializedName("wealthLevel")
    public String wealthLevel;
    /**
     * Must be numeric in the JSON. A non-numeric value makes Gson throw, and the converter then
     * returns null.
     */
    @SerializedName("creatTime")
    public long creatTime;
    @SerializedName("roomRecordId")
    public String roomRecordId;
    @SerializedName("contentColor")
    public String contentColor;
    @SerializedName("leftUrl")
    public String leftUrl;
    @SerializedName("centerUrl")
    public String centerUrl;
    @SerializedName("rightUrl")
    public String rightUrl;
    @SerializedName("colorBarrageBotColor")
    public String colorBarrageBotColor;
    @SerializedName("colorBarrageLogoUrl")
    public String colorBarrageLogoUrl;
    @SerializedName("colorBarrageName")
    public String colorBarrageName;
    @SerializedName("colorBarrageFont")
    public String colorBarrageFont;
    @SerializedName("headUrl")
    public String headUrl;
    @SerializedName("wealthImgUrl")
    public String wealthImgUrl;
    @SerializedName("mountUrl")
    public String mountUrl;
    @SerializedName("mountName")
    public String mountName;
    @SerializedName("continuityStatus")
    public String continuityStatus;
    @SerializedName("animationUrl")
    public String animationUrl;
    @SerializedName("identity")
    public String identity;
    @SerializedName("roomShowType")
    public  String roomShowType;
    @SerializedName("envelopeType")
    public String envelopeType;
    @SerializedName("isLucky")
    public String isLucky;
    @SerializedName("pushTime")
    public String pushTime;
    @SerializedName("isLink")
    public String isLink;
    /**
     * Read from the short JSON keys a and b, not from the field names; the converter copies them
     * to setLinkUserId and setLinkNickName.
     */
    @SerializedName("a")
    public  String linkUserId;
    @SerializedName("b")
    public String linkNickName;

}

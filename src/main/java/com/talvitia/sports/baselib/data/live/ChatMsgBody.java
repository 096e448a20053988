package com.talvitia.sports.baselib.data.live;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message of a live or match chat room, as the IM layer delivers it (Gson names below)
 * and as the chat history table keeps it. msgType selects the kind (text, gift, enter, horn ...);
 * status 0 while sending.
 */
@Entity(tableName = "chat_msg_body")
public class ChatMsgBody {

    @SerializedName("animationUrl")
    public String animationUrl;
    @SerializedName("centerUrl")
    public String centerUrl;
    @SerializedName("colorBarrageBotColor")
    public String colorBarrageBotColor;
    @SerializedName("colorBarrageLogoUrl")
    public String colorBarrageLogoUrl;
    @SerializedName("content")
    public String content;
    @SerializedName("contentColor")
    public String contentColor;
    @SerializedName("continuityStatus")
    public String continuityStatus;
    @SerializedName("count")
    public String count;
    @SerializedName("envelopeType")
    public String envelopeType;
    @SerializedName("fromAccount")
    public String fromAccount;
    @SerializedName("headUrl")
    public String headUrl;
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    public Long id;
    @SerializedName("identity")
    public String identity;
    @SerializedName("indexPos")
    public int indexPos;
    @SerializedName("isLink")
    public String isLink;
    @SerializedName("leftUrl")
    public String leftUrl;
    @SerializedName("link")
    public String link;
    @SerializedName("linkNickName")
    public String linkNickName;
    @SerializedName("linkUserId")
    public String linkUserId;
    @SerializedName("mountName")
    public String mountName;
    @SerializedName("mountUrl")
    public String mountUrl;
    @SerializedName("msgType")
    public int msgType;
    @SerializedName("msgUid")
    public String msgUid;
    @SerializedName("multiple")
    public String multiple;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("nobleLevel")
    public String nobleLevel;
    @SerializedName("preLink")
    public String preLink;
    @SerializedName("pushTime")
    public String pushTime;
    @SerializedName("qz")
    public String qz;
    @SerializedName("qzNum")
    public String qzNum;
    @SerializedName("rightUrl")
    public String rightUrl;
    @SerializedName("roomShowType")
    public String roomShowType;
    @SerializedName("sendTime")
    public long sendTime;
    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("sign")
    public String sign;
    @SerializedName("status")
    public int status;
    @SerializedName("sufLink")
    public String sufLink;
    /** Runtime mark of the chat screen (a gift type, or the pending merge task of a gift combo); not stored or sent. */
    @Ignore
    public transient Object tag;
    @SerializedName("tempTime")
    public long tempTime;
    @SerializedName("userId")
    public String userId;
    @SerializedName("wealthImgUrl")
    public String wealthImgUrl;
    @SerializedName("wealthLevel")
    public String wealthLevel;
    @SerializedName("historyMsg")
    public boolean historyMsg;
    @SerializedName("mute")
    public boolean mute;
    @SerializedName("colorBarrageFont")
    public String colorBarrageFont;
    @SerializedName("colorBarrageName")
    public String colorBarrageName;
    @SerializedName("creatTime")
    public long creatTime;
    @SerializedName("fontColor")
    public String fontColor;
    @SerializedName("isLucky")
    public String isLucky;
    @SerializedName("roomRecordId")
    public String roomRecordId;
    @SerializedName("userLevel")
    public String userLevel;
    @SerializedName("userType")
    public String userType;

    public ChatMsgBody() {
    }

    /**
     * A message typed on this device, before it is sent.
     */
    @Ignore
    public ChatMsgBody(long id, String sessionId, String userId, String nickName, String headUrl, int msgType, String content,
                       String wealthLevel, String nobleLevel, String identity, int status, String tag, String contentColor,
                       long sendTime, String linkUserId, String linkNickName, boolean historyMsg, String msgUid) {
        this.id = id;
        this.sessionId = sessionId;
        this.userId = userId;
        this.nickName = nickName;
        this.headUrl = headUrl;
        this.msgType = msgType;
        this.content = content;
        this.wealthLevel = wealthLevel;
        this.nobleLevel = nobleLevel;
        this.identity = identity;
        this.status = status;
        this.tag = tag;
        this.contentColor = contentColor;
        this.sendTime = sendTime;
        this.linkUserId = linkUserId;
        this.linkNickName = linkNickName;
        this.historyMsg = historyMsg;
        this.msgUid = msgUid;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getCenterUrl() {
        return centerUrl;
    }

    public String getColorBarrageBotColor() {
        return colorBarrageBotColor;
    }

    public String getColorBarrageLogoUrl() {
        return colorBarrageLogoUrl;
    }

    public String getContent() {
        return content;
    }

    public String getContentColor() {
        return contentColor;
    }

    public String getContinuityStatus() {
        return continuityStatus;
    }

    public String getCount() {
        return count;
    }

    public String getEnvelopeType() {
        return envelopeType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public Long getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public int getIndexPos() {
        return indexPos;
    }

    public void setIndexPos(int indexPos) {
        this.indexPos = indexPos;
    }

    public String getIsLink() {
        return isLink;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    public String getLink() {
        return link;
    }

    public String getLinkNickName() {
        return linkNickName;
    }

    public String getLinkUserId() {
        return linkUserId;
    }

    public String getMountName() {
        return mountName;
    }

    public String getMountUrl() {
        return mountUrl;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNobleLevel() {
        return nobleLevel;
    }

    public String getPreLink() {
        return preLink;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getQz() {
        return qz;
    }

    public String getQzNum() {
        return qzNum;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    public String getRoomShowType() {
        return roomShowType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSign() {
        return sign;
    }

    public int getStatus() {
        return status;
    }

    public String getSufLink() {
        return sufLink;
    }

    public Object getTag() {
        return tag;
    }

    public long getTempTime() {
        return tempTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public boolean isHistoryMsg() {
        return historyMsg;
    }

    public boolean isMute() {
        return mute;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setCenterUrl(String centerUrl) {
        this.centerUrl = centerUrl;
    }

    public void setColorBarrageBotColor(String colorBarrageBotColor) {
        this.colorBarrageBotColor = colorBarrageBotColor;
    }

    public void setColorBarrageFont(String colorBarrageFont) {
        this.colorBarrageFont = colorBarrageFont;
    }

    public void setColorBarrageLogoUrl(String colorBarrageLogoUrl) {
        this.colorBarrageLogoUrl = colorBarrageLogoUrl;
    }

    public void setColorBarrageName(String colorBarrageName) {
        this.colorBarrageName = colorBarrageName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setContinuityStatus(String continuityStatus) {
        this.continuityStatus = continuityStatus;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setEnvelopeType(String envelopeType) {
        this.envelopeType = envelopeType;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHistoryMsg(boolean historyMsg) {
        this.historyMsg = historyMsg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public void setIsLucky(String isLucky) {
        this.isLucky = isLucky;
    }

    public void setLeftUrl(String leftUrl) {
        this.leftUrl = leftUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkNickName(String linkNickName) {
        this.linkNickName = linkNickName;
    }

    public void setLinkUserId(String linkUserId) {
        this.linkUserId = linkUserId;
    }

    public void setMountName(String mountName) {
        this.mountName = mountName;
    }

    public void setMountUrl(String mountUrl) {
        this.mountUrl = mountUrl;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNobleLevel(String nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setQz(String qz) {
        this.qz = qz;
    }

    public void setRightUrl(String rightUrl) {
        this.rightUrl = rightUrl;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setRoomShowType(String roomShowType) {
        this.roomShowType = roomShowType;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSufLink(String sufLink) {
        this.sufLink = sufLink;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }
}

/*
 * Holds one room message: sender identity, level display data, text content, link parts, send time
 * and a type code. Implementing MultiItemEntity lets a multi-type list adapter choose a view type
 * from getItemType, which returns the same type field as getType. The transient fields status,
 * msgUid and isHistoryMsg are skipped by serializers that exclude transient fields, such as Gson
 * by default. Values set on them do not survive a round trip through such a serializer and come
 * back as 0, null or false. CompeteFightMsgBody and RpMsgBody extend it with fields of their own.
 */
package com.talvitia.sports.common.data;

import com.talvitia.sports.common.utils.StringUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommonMsgBody implements MultiItemEntity {
    /**
     * Candidate values for type; storing one with setType makes getItemType return it, and that
     * value is what the adapter switches its layout on.
     */
    public static final int TYPE_ENTER = 1;
    public static final int TYPE_NOTICE = 2;


    private long id;
    private String roomId;
    private String userId;
    private String nickName;
    private String avatarUrl;
    private String content;
    private String level;
    private String levelIcon;
    private String levelColor;
    private String link;
    private String preLink;
    private String isLink;
    private String sufLink;

    /**
     * Shared by getType and getItemType, so setType also changes the adapter view type; a message
     * left at 0 matches neither TYPE_ENTER nor TYPE_NOTICE.
     */
    private int type;
    private String fromAccount;
    /**
     * Transient, so it is local bookkeeping only: after deserialization by a transient-skipping
     * serializer it reads 0 whatever the sender set.
     */
    private transient int status;
    /**
     * 消息的唯一uid
     */
    private transient String msgUid;
    /**
     * 该消息是否是历史消息
     */
    private transient boolean isHistoryMsg;
    /**
     * 消息的时间
     */
    private long sendTime;
    /**
     * 房间内消息类型
     */
    private int localType;


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public long getId() {
        return id;
    }

    public String getIsLink() {
        return isLink;
    }

    /**
     * Returns the raw type field, identical to getType; there is no separate item-type field to
     * keep in sync.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Passes through StringUtils.nullToEmpty, as getNickName and getUserId do; every other String
     * getter here returns its field unchanged, possibly null.
     */
    public String getLevelColor() {
        return StringUtils.nullToEmpty(levelColor);
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public String getLink() {
        return link;
    }

    public int getLocalType() {
        return localType;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public String getNickName() {
        return StringUtils.nullToEmpty(nickName);
    }

    public String getPreLink() {
        return preLink;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSufLink() {
        return sufLink;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return StringUtils.nullToEmpty(userId);
    }

    public boolean isHistoryMsg() {
        return isHistoryMsg;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setHistoryMsg(boolean historyMsg) {
        isHistoryMsg = historyMsg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsLink(String atLink) {
        this.isLink = atLink;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSufLink(String sufLink) {
        this.sufLink = sufLink;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Reads the raw fields, so it bypasses the nullToEmpty wrapping in the getters and a null
     * field prints as "null". It leaves out link, preLink, isLink, sufLink and localType, and any
     * subclass fields.
     */
    @Override
    public String toString() {
        return "CommonMsgBody{" +
                "id=" + id +
                ", roomId='" + roomId + '\'' +
                ", userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", content='" + content + '\'' +
                ", level='" + level + '\'' +
                ", levelIcon='" + levelIcon + '\'' +
                ", levelColor='" + levelColor + '\'' +
                ", type=" + type +
                ", fromAccount='" + fromAccount + '\'' +
                ", status=" + status +
                ", msgUid='" + msgUid + '\'' +
                ", isHistoryMsg=" + isHistoryMsg +
                ", sendTime=" + sendTime +
                '}';
    }
}

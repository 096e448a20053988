/*
 * Holds the data of one live anchor room as a mutable bean: identity and display strings, stream
 * push and play addresses, chat room and match links, counters and dates, plus four int fields.
 * Values come in only through setters and leave through getters, and no call depends on another
 * having been made first. Most string getters route through getString, so a null or empty field
 * reads as "". Six of them (chat id, match info, play address, room description, room record
 * description and system description) return the stored value as is, which may be null.
 */
package com.talvitia.sports.baselib.api.entity;

import android.text.TextUtils;

public class AnchorThisBean {
    private String id;
    private String headImageUrl;
    private String nickName;
    /**
     * status, isShow, liveType and chatRoomStatus are stored and returned with no range check;
     * they read 0 until a setter runs.
     */
    private int status;
    private String pushUrl;// 直播推流地址
    private String playAddr;//播放地址
    private String streamServerType;
    private String title;//直播标题
    private String matchId;
    private String matchInfo;//赛事
    private String roomImg;
    private String chatId;//聊天室Id
    private String screenShotUrl;
    /**
     * fans, totalCount and browseNum hold counts as text, so an absent count reads as "" through
     * its getter rather than "0", and callers that parse it must handle the empty string.
     */
    private String fans; //粉丝数量
    private String totalCount;//直播总榜数量
    private String anchorId;
    private int isShow;
    private String openDate;//开播时间
    private String desc;//主播简介
    private int liveType;
    private String roomRecordId;
    private String roomDesc;
    private String createDate;
    private String modifyDate;
    private String browseNum;
    private String roomRecordDesc;
    private String systemDesc;//直播间公告
    private int chatRoomStatus;

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so getString(null) and
     * getString("") both give "" while getString("12") gives "12"; a string of spaces has length
     * above zero and passes through unchanged.
     */
    private String getString(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    public String getAnchorId() {
        return getString(anchorId);
    }

    public String getBrowseNum() {
        return getString(browseNum);
    }

    /**
     * Returns the raw field: with no chat id set this is null, not "", so callers must check
     * before using it.
     */
    public String getChatId() {
        return chatId;
    }

    public int getChatRoomStatus() {
        return chatRoomStatus;
    }

    public String getCreateDate() {
        return getString(createDate);
    }

    public String getDesc() {
        return getString(desc);
    }

    public String getFans() {
        return getString(fans);
    }

    /**
     * The field is named headImageUrl while this getter and its setter use HeadImgUrl, so code
     * that maps by field name and code that maps by accessor name see different keys.
     */
    public String getHeadImgUrl() {
        return getString(headImageUrl);
    }

    public String getId() {
        return getString(id);
    }

    public int getIsShow() {
        return isShow;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getMatchId() {
        return getString(matchId);
    }

    public String getMatchInfo() {
        return matchInfo;
    }

    public String getModifyDate() {
        return getString(modifyDate);
    }

    public String getNickName() {
        return getString(nickName);
    }

    public String getOpenDate() {
        return getString(openDate);
    }

    /**
     * Unlike getPushUrl just below, the play address is not normalised and can come back null.
     */
    public String getPlayAddr() {
        return playAddr;
    }

    public String getPushUrl() {
        return getString(pushUrl);
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getRoomImg() {
        return getString(roomImg);
    }

    public String getRoomRecordDesc() {
        return roomRecordDesc;
    }

    public String getRoomRecordId() {
        return getString(roomRecordId);
    }

    public String getScreenShotUrl() {
        return getString(screenShotUrl);
    }

    public int getStatus() {
        return status;
    }

    public String getStreamServerType() {
        return getString(streamServerType);
    }

    /**
     * Returns the announcement text unnormalised, so an unset value is null.
     */
    public String getSystemDesc() {
        return systemDesc;
    }

    public String getTitle() {
        return getString(title);
    }

    public String getTotalCount() {
        return getString(totalCount);
    }



    /**
     * Setters store the argument as given, null or "" included; normalisation happens only on
     * read, in the getters that call getString.
     */
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setChatRoomStatus(int chatRoomStatus) {
        this.chatRoomStatus = chatRoomStatus;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setHeadImgUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setPlayAddr(String playAddr) {
        this.playAddr = playAddr;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public void setRoomRecordDesc(String roomRecordDesc) {
        this.roomRecordDesc = roomRecordDesc;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setScreenShotUrl(String screenShotUrl) {
        this.screenShotUrl = screenShotUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStreamServerType(String streamServerType) {
        this.streamServerType = streamServerType;
    }

    public void setSystemDesc(String systemDesc) {
        this.systemDesc = systemDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}

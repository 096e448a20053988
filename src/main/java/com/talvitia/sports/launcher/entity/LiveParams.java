package com.talvitia.sports.launcher.entity;

import java.io.Serializable;
import java.util.UUID;

/**
 * What opens a live room: the anchor, the tab to show first ("聊天" chat by default, "主播",
 * "相关视频"), and how the room is entered. flag is added to the start intent (for example
 * FLAG_ACTIVITY_REORDER_TO_FRONT) and requestCode, when set, starts it for a result. from is 100
 * when the room comes back from the floating window, which also hands over its mute, pause and
 * full-screen state. liveUUID tells the parts of one open room apart on the event bus.
 */
public class LiveParams implements Serializable {

    private String anchorId;
    private String tabName;
    private int flag;
    private int requestCode;
    private int from;
    private String matchType;
    private int isGreenLive;
    private boolean muteStatus;
    private boolean pauseStatus;
    private boolean openFullScreen;
    private final String liveUUID = UUID.randomUUID().toString();

    public LiveParams() {
    }

    public LiveParams(String anchorId) {
        this.anchorId = anchorId;
    }

    public LiveParams(String anchorId, String tabName) {
        this.anchorId = anchorId;
        this.tabName = tabName;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

    public void setMuteStatus(boolean muteStatus) {
        this.muteStatus = muteStatus;
    }

    public void setPauseStatus(boolean pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

    public boolean isOpenFullScreen() {
        return openFullScreen;
    }

    public void setOpenFullScreen(boolean openFullScreen) {
        this.openFullScreen = openFullScreen;
    }

    public String getLiveUUID() {
        return liveUUID;
    }
}

package com.talvitia.sports.gsb1.ui.home.bean;

/**
 * What one news list tab asks the server for: the tab it belongs to, the filters it was set up
 * with, and targetId, the id of the newest item the tab already shows. A new instance holds
 * nulls until the tab sets its own.
 */
public class InfoListParam {

    private String tabId;
    private String categoryId;
    private String sportType;
    private String targetId;
    private String mediaType;

    public InfoListParam() {
    }

    public InfoListParam(String tabId, String categoryId, String sportType, String targetId, String mediaType) {
        this.tabId = tabId;
        this.categoryId = categoryId;
        this.sportType = sportType;
        this.targetId = targetId;
        this.mediaType = mediaType;
    }

    public String getTabId() {
        return tabId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSportType() {
        return sportType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getMediaType() {
        return mediaType;
    }
}

/*
 * Holds a system notice's title, content and an integer display time, as Gson binds them from the
 * keys "title", "content" and "displayTime". There is no validation.
 */
package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

public class SystemNotice {

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    /**
     * This is a primitive int, so an absent key reads as 0 rather than null.
     */
    @SerializedName("displayTime")
    private int displayTime;

    public String getContent() {
        return content;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The content is printed in full, so a long notice makes a long log line.
        return "SystemNotice{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", displayTime=" + displayTime +
                '}';
    }
}

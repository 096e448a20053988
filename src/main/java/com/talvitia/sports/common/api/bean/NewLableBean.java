/*
 * Mutable holder pairing a label's display name with a URL; both fields start null and are only
 * set through the setters.
 */
package com.talvitia.sports.common.api.bean;

public class NewLableBean {
    private String url;

    private String lableName;

    public String getLableName() {
        return lableName;
    }

    public String getUrl() {
        return url;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

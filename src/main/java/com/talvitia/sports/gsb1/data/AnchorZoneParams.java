package com.talvitia.sports.gsb1.data;

/**
 * ZoneParams of an anchor's personal page tab: also the anchor's id, and where the tab is shown
 * ("zone" when it is the anchor's own zone page).
 */
public class AnchorZoneParams extends ZoneParams {

    private String anchorId;
    private String from;

    public String getAnchorId() {
        return anchorId;
    }

    public AnchorZoneParams setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public AnchorZoneParams setFrom(String from) {
        this.from = from;
        return this;
    }
}

package com.talvitia.sports.gsb1.data;

import java.io.Serializable;

/**
 * Where a login started, handed to the login page as its "params" extra: channelType "1" means a
 * login from an anchor's live room, and anchorId is that anchor; registration sends both.
 */
public class LoginParams implements Serializable {

    private String channelType;
    private String anchorId;

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}

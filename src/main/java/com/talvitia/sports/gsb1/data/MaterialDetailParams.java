package com.talvitia.sports.gsb1.data;

import java.io.Serializable;

/**
 * What opens an expert tip (material) detail page: the tip id, whether the source screen's video
 * keeps playing in the floating window (showVideo), and the source screen's hashCode that names
 * its events.
 */
public class MaterialDetailParams implements Serializable {

    private String id;
    private boolean showVideo;
    private int fromActivityHasCode;

    public MaterialDetailParams() {
    }

    public MaterialDetailParams(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public int getFromActivityHasCode() {
        return fromActivityHasCode;
    }

    public void setFromActivityHasCode(int fromActivityHasCode) {
        this.fromActivityHasCode = fromActivityHasCode;
    }
}

package com.talvitia.sports.gsb1.ui.home.bean;

import android.net.Uri;

/**
 * An image picked for a comment: the file path that is uploaded and the uri the thumbnail shows.
 */
public class InfoPublishImgBean {

    private final String path;
    private final Uri uri;

    public InfoPublishImgBean(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}

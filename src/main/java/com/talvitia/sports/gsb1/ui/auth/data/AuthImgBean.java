package com.talvitia.sports.gsb1.ui.auth.data;

import android.net.Uri;

/**
 * One cell of the certification picture grid: a picked picture, or the empty "add" cell when uri
 * is null.
 */
public class AuthImgBean {

    private final Uri uri;

    public AuthImgBean(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}

/*
 * Serializable holder for a single play type string.
 */
package com.talvitia.sports.gsb2.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 专业
 **/
public class ProBean implements Serializable {

    private String playType;

    public String getPlayType() {
        // A null or empty playType both come back as "".
        return !TextUtils.isEmpty(playType) ? playType : "";
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }
}

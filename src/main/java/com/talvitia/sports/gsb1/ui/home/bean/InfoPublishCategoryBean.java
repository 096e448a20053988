package com.talvitia.sports.gsb1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One category an article can be published under, from "-news/app/news/category". Serializable
 * because the chosen one is kept in the publish draft (PublishVideoDataBean).
 */
public class InfoPublishCategoryBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

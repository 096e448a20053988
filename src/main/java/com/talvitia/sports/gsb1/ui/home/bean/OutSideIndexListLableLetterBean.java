package com.talvitia.sports.gsb1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One letter group of team labels: the group title (its letter) and the labels under it.
 */
public class OutSideIndexListLableLetterBean {

    @SerializedName("title")
    private String title;
    @SerializedName("list")
    private List<IndexLableLetterBean> list;

    public String getTitle() {
        return title;
    }

    public List<IndexLableLetterBean> getList() {
        return list;
    }
}

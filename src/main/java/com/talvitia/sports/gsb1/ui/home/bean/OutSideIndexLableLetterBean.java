package com.talvitia.sports.gsb1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The team labels of "-score/lable/list/letter", grouped by first letter.
 */
public class OutSideIndexLableLetterBean {

    @SerializedName("list")
    private List<OutSideIndexListLableLetterBean> list;

    public List<OutSideIndexListLableLetterBean> getList() {
        return list;
    }
}

/*
 * Carries one report submission: the user id, a list of report type ids, optional text and a list
 * of image strings, with Gson names from the SerializedName annotations. It is built once through
 * the constructor and then read or changed through its accessors.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendReportBean {
    /**
     * 我的用户id
     * */
    @SerializedName("uid")
    private long uid;
    /**
     * 举报类型
     * */
    @SerializedName("types")
    private List<Long> types;
    /**
     * 可选的 用户输入的内容
     * */
    @SerializedName("content")
    private String content;
    /**
     * 用户提交的图片
     * */
    @SerializedName("images")
    private List<String> images;

    /**
     * Both lists are kept as the references passed in, so later changes the caller makes to those
     * lists show up in this object.
     */
    public SendReportBean(long uid, List<Long> types, String content, List<String> images) {
        this.uid = uid;
        this.types = types;
        this.content = content;
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public List<Long> getTypes() {
        return types;
    }

    public long getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setTypes(List<Long> types) {
        this.types = types;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}

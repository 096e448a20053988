/*
 * Holds one tab's check state, content, title and extra strings, read from JSON or filled by
 * OdsBean.getTabs. Unlike most entities here, the getters return fields as stored, so unset
 * strings come back null.
 */
package com.talvitia.sports.gsb2.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecTabBean implements Serializable{

    @SerializedName("isCheck")
    private boolean isCheck;
    @SerializedName("content")
    private String content;
    /**
     * The capitalised field maps to the key NotShowBg. Its accessors are isNotShowBg and
     * setNotShowBg.
     */
    @SerializedName("NotShowBg")
    private boolean NotShowBg;

    @SerializedName("isShowTitle")
    private boolean isShowTitle;
    @SerializedName("contentTitle")
    private String contentTitle;

    /**
     * oValueNum is a String here, whereas OdsBean keeps its numeric ovalue as a float. The
     * accessors use a lowercase o, as in getoValueNum.
     */
    @SerializedName("oValueNum")
    private String oValueNum;
    @SerializedName("oValue")
    private String oValue;

    public String getContent() {
        return content;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getoValue() {
        return oValue;
    }

    public String getoValueNum() {
        return oValueNum;
    }

    public boolean isNotShowBg() {
        return NotShowBg;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public boolean isCheck() {
        return isCheck;
    }


    /**
     * Writes the flag that isCheck() reads. The flag defaults to false, as in the tabs OdsBean
     * builds.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContent(String content){
        this.content = content;
    }
    public void setNotShowBg(boolean notShowBg){
        NotShowBg = notShowBg;
    }

    public void setContentTitle(String contentTitle){
        this.contentTitle = contentTitle;
    }

    public void setShowTitle(boolean showTitle){
        isShowTitle = showTitle;
    }

    public void setoValue(String oValue){
        this.oValue = oValue;
    }

    public void setoValueNum(String oValueNum){
        this.oValueNum = oValueNum;
    }
}

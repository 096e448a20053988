/*
 * Holds chart data read from JSON: dateList, responseList and winList of strings, plus a type
 * string. Unlike most entities here, the getters return fields as stored, so a list missing from
 * the JSON comes back null.
 */
package com.talvitia.sports.gsb2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaterialLineChatViewData{
    /**
     * The two constants differ in case ("win" against "RES"), and this class never compares type
     * with them.
     */
    public final static String SHOW_TYPE_WIN = "win";
    public final static String SHOW_TYPE_RESPONSE = "RES";

    @SerializedName("dateList")
    private List<String> dateList;
    @SerializedName("responseList")
    private List<String> responseList;
    @SerializedName("type")
    private String type;
    @SerializedName("winList")
    private List<String> winList;

    public List<String> getDateList() {
        return dateList;
    }

    public List<String> getResponseList() {
        return responseList;
    }

    public String getType() {
        return type;
    }

    public List<String> getWinList() {
        return winList;
    }

    public void setDateList(List<String> dateList){
        this.dateList = dateList;
    }

    public void setResponseList(List<String> responseList){
        this.responseList = responseList;
    }

    public void setType(String type){
        this.type = type;
    }

    public void setWinList(List<String> winList){
        this.winList = winList;
    }
}

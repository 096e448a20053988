/*
 * Specialises BarInfo so that the shared getters getName, getPercent, getPercentName and
 * getContent choose between a response set and a win set of fields by the inherited type. A type
 * of 1 selects the response fields, and any other value selects the win fields. The base name,
 * percent, percentName and content fields are still filled from JSON, but these overrides never
 * return them. Calling BarInfo's setters for those fields does not change what these getters
 * return.
 */
package com.talvitia.sports.gsb2.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

public class MaterialPlayBar extends BarInfo{
    @SerializedName("responseName")
    private String responseName;
    @SerializedName("responsePercent")
    private float responsePercent;
    @SerializedName("responseRate")
    private String responseRate;
    @SerializedName("responseCount")
    private String responseCount;
    @SerializedName("winName")
    private String winName;
    @SerializedName("wRate")
    private String wRate;
    @SerializedName("winCount")
    private String winCount;
    @SerializedName("winPercent")
    private float winPercent;

    /**
     * Example: type 1 with responseCount "12" returns "12" followed by the fixed suffix 场. Type 0
     * with winCount null returns "0" plus the same suffix.
     */
    @Override
    public String getContent(){
        if (type == 1){
            return getResponseCount();
        }
        return getWinCount();
    }

    @Override
    public String getName(){
        if (type == 1){
            return getResponseName();
        }
        return getWinName();
    }

    /**
     * winPercent is returned for every type other than 1, including 0 when the type key is absent.
     */
    @Override
    public float getPercent(){
        if (type == 1){
            return getResponsePercent();
        }
        return getWinPercent();
    }

    @Override
    public String getPercentName(){
        if (type == 1){
            return getResponseRate();
        }
        return getWRate();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both become "0" before the suffix is
     * appended.
     */
    public String getResponseCount(){
        return (TextUtils.isEmpty(responseCount) ? "0" : responseCount) + "场";
    }

    public String getResponseName(){
        return ValueUtils.nonNullString(responseName);
    }

    public float getResponsePercent(){
        return responsePercent;
    }

    /**
     * Rates fall back to "0" with no suffix, unlike the counts.
     */
    public String getResponseRate(){
        return TextUtils.isEmpty(responseRate) ? "0" : responseRate;
    }

    public String getWRate(){
        return TextUtils.isEmpty(wRate) ? "0" : wRate;
    }

    public String getWinCount(){
        return (TextUtils.isEmpty(winCount) ? "0" : winCount) + "场";
    }

    public String getWinName(){
        return ValueUtils.nonNullString(winName);
    }

    public float getWinPercent(){
        return winPercent;
    }

    public void setResponseCount(String responseCount){
        this.responseCount = responseCount;
    }

    public void setResponseName(String responseName){
        this.responseName = responseName;
    }

    public void setResponsePercent(float responsePercent){
        this.responsePercent = responsePercent;
    }

    public void setResponseRate(String responseRate){
        this.responseRate = responseRate;
    }

    public void setWRate(String wRate){
        this.wRate = wRate;
    }

    public void setWinCount(String winCount){
        this.winCount = winCount;
    }

    public void setWinName(String winName){
        this.winName = winName;
    }

    public void setWinPercent(float winPercent){
        this.winPercent = winPercent;
    }
}

/*
 * Holds a label's text, a background drawable resource id and a colour int. Instances come from
 * MaterialLabelCreator or from Gson through the SerializedName keys. The only constructor takes
 * all three values. getName passes the text through ValueUtils.nonNullString, while the two ints
 * are returned as stored.
 */
package com.talvitia.sports.gsb2.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

public class MaterialLabel {
    @SerializedName("name")
    private String name;
    @SerializedName("bgResId")
    private int bgResId;
    @SerializedName("color")
    private int color;

    public MaterialLabel(String name,int bgResId,int color){
        this.name = name;
        this.bgResId = bgResId;
        this.color = color;
    }

    public int getBgResId(){
        return bgResId;
    }

    public int getColor(){
        return color;
    }

    public String getName(){
        return ValueUtils.nonNullString(name);
    }

    public void setBgResId(int bgResId){
        this.bgResId = bgResId;
    }

    public void setColor(int color){
        this.color = color;
    }

    public void setName(String name){
        this.name = name;
    }
}

/*
 * Holds one bar's name, percent, percent label, content text, content colour and type,
 * deserialized by Gson from the keys named in SerializedName. String getters pass their fields
 * through ValueUtils.nonNullString. getContentBGColor falls back to Point(0,0). The type field is
 * protected so that MaterialPlayBar can read it directly and choose which of its own fields the
 * overridden getters return.
 */
package com.talvitia.sports.gsb2.entity;

import android.graphics.Point;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

public class BarInfo{
    @SerializedName("name")
    private String name;
    @SerializedName("percent")
    private float percent;
    @SerializedName("percentName")
    private String percentName;
    @SerializedName("content")
    private String content;
    @SerializedName("contentColor")
    private int contentColor;
    /**
     * contentBGColor has no SerializedName, so Gson maps it by the field name contentBGColor.
     */
    private Point contentBGColor;
    @SerializedName("type")
    protected int type;

    public String getContent(){
        return ValueUtils.nonNullString(content);
    }

    public Point getContentBGColor(){
        // When the field is null, each call returns a new Point(0,0) that is not stored, so
        // changes to it are lost. When the field is set, the stored Point itself is returned.
        return contentBGColor == null? new Point(0,0) : contentBGColor;
    }

    public int getContentColor(){
        return contentColor;
    }

    public String getName(){
        return ValueUtils.nonNullString(name);
    }

    public float getPercent(){
        return percent;
    }

    public String getPercentName(){
        return ValueUtils.nonNullString(percentName);
    }

    public int getType(){
        return type;
    }

    public void setContent(String content){
        this.content = content;
    }

    public void setContentBGColor(Point contentBGColor){
        this.contentBGColor = contentBGColor;
    }

    public void setContentColor(int contentColor){
        this.contentColor = contentColor;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setPercent(float percent){
        this.percent = percent;
    }

    public void setPercentName(String percentName){
        this.percentName = percentName;
    }

    public void setType(int type){
        this.type = type;
    }
}

/*
 * Holds per-match values read from JSON: numeric and text ovalue pairs, a typeId, and two sets of
 * three strings keyed Type1, TypeX and Type2. getTabs turns the value*ForType* set into a list of
 * RecTabBean. String getters go through defaultValue, which maps null to "". Both this class and
 * RecTabBean implement Serializable, so instances and the built tabs can be passed through Java
 * serialization.
 */
package com.talvitia.sports.gsb2.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OdsBean implements Serializable{
    @SerializedName("matchId")
    int matchId;
    @SerializedName("ovalue0Num")
    float ovalue0Num;
    @SerializedName("ovalueNum")
    float ovalueNum;
    @SerializedName("ovalue0")
    String ovalue0;
    @SerializedName("ovalue")
    String ovalue;
    @SerializedName("typeId")
    int typeId;

    @SerializedName("value0ForTypeX")
    String value0ForTypeX;
    @SerializedName("value0ForType1")
    String value0ForType1;
    @SerializedName("value0ForType2")
    String value0ForType2;

    @SerializedName("valueForType1")
    String valueForType1;
    @SerializedName("valueForType2")
    String valueForType2;
    @SerializedName("valueForTypeX")
    String valueForTypeX;

    /**
     * Builds a new list on each call, in the order Type1, TypeX, Type2, so X sits in the middle
     * even though the fields are declared X, 1, 2. Only the content of each tab is set, and it
     * comes from the getters, so it is never null. For example, valueForTypeX null gives a middle
     * tab with content "". The other RecTabBean fields keep their defaults: false flags and null
     * strings. The value0ForType* fields are not used here.
     */
    public List<RecTabBean> getTabs() {
        List<RecTabBean> tabs = new ArrayList<>();

        RecTabBean recTabBean1 = new RecTabBean();
        recTabBean1.setContent(getValueForType1());

        RecTabBean recTabBean2 = new RecTabBean();
        recTabBean2.setContent(getValueForTypeX());

        RecTabBean recTabBean3 = new RecTabBean();
        recTabBean3.setContent(getValueForType2());

        tabs.add(recTabBean1);
        tabs.add(recTabBean2);
        tabs.add(recTabBean3);
        return tabs;
    }

    /**
     * Returns "" only for null. Any other string is returned unchanged.
     */
    private String defaultValue(String text){
        return text == null? "" : text;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getOvalue() {
        return defaultValue(ovalue);
    }

    public String getOvalue0() {
        return defaultValue(ovalue0);
    }

    /**
     * The numeric ovalue0Num and the text ovalue0 are separate JSON keys and are not derived from
     * each other.
     */
    public float getOvalue0Num() {
        return ovalue0Num;
    }

    public float getOvalueNum() {
        return ovalueNum;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getValue0ForType1(){
        return defaultValue(value0ForType1);
    }

    public String getValue0ForType2(){
        return defaultValue(value0ForType2);
    }

    public String getValue0ForTypeX() {
        return defaultValue(value0ForTypeX);
    }

    public String getValueForType1() {
        return defaultValue(valueForType1);
    }

    public String getValueForType2() {
        return defaultValue(valueForType2);
    }

    public String getValueForTypeX() {
        return defaultValue(valueForTypeX);
    }

    public void setMatchId(int matchId){
        this.matchId = matchId;
    }

    public void setOvalue(String ovalue){
        this.ovalue = ovalue;
    }

    public void setOvalue0(String ovalue0){
        this.ovalue0 = ovalue0;
    }

    public void setOvalue0Num(float ovalue0Num){
        this.ovalue0Num = ovalue0Num;
    }

    public void setOvalueNum(float ovalueNum){
        this.ovalueNum = ovalueNum;
    }

    public void setTypeId(int typeId){
        this.typeId = typeId;
    }

    public void setValue0ForType1(String value0ForType1){
        this.value0ForType1 = value0ForType1;
    }

    public void setValue0ForType2(String value0ForType2){
        this.value0ForType2 = value0ForType2;
    }

    public void setValue0ForTypeX(String value0ForTypeX){
        this.value0ForTypeX = value0ForTypeX;
    }

    public void setValueForType1(String valueForType1){
        this.valueForType1 = valueForType1;
    }

    public void setValueForType2(String valueForType2){
        this.valueForType2 = valueForType2;
    }

    public void setValueForTypeX(String valueForTypeX){
        this.valueForTypeX = valueForTypeX;
    }
}

package com.talvitia.sports.baselib.data.match;

import com.google.gson.annotations.SerializedName;

/**
 * One company's odds of one type (typeId 1 Asian, 2 European, 3 over/under; 121/128/122 the
 * instant and 9/130 the final ones). The value* fields are the current odds, value0* the opening
 * ones; ovalue is the handicap / line, with its number in ovalueNum and its display form in
 * ovalueSlash.
 */
public class MatchOdsItemBean {
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("active")
    private String active;

    @SerializedName("ovalue")
    public String ovalue;
    @SerializedName("ovalueNum")
    public float ovalueNum;
    @SerializedName("ovalueSlash")
    public String ovalueSlash;
    @SerializedName("valueForType1")
    public String valueForType1;
    @SerializedName("valueForTypeX")
    public String valueForTypeX;
    @SerializedName("valueForType2")
    public String valueForType2;

    @SerializedName("ovalue0")
    public String ovalue0;
    @SerializedName("ovalue0Num")
    public float ovalue0Num;
    @SerializedName("ovalue0Slash")
    public String ovalue0Slash;
    @SerializedName("value0ForType1")
    public String value0ForType1;
    @SerializedName("value0ForTypeX")
    public String value0ForTypeX;
    @SerializedName("value0ForType2")
    public String value0ForType2;

    public MatchOdsItemBean() {
    }

    public MatchOdsItemBean(String ovalue, String ovalue0, String valueForType1, String value0ForType1,
                            String valueForType2, String value0ForType2, float ovalueNum, int typeId, float ovalue0Num) {
        this.ovalue = ovalue;
        this.ovalue0 = ovalue0;
        this.valueForType1 = valueForType1;
        this.value0ForType1 = value0ForType1;
        this.valueForType2 = valueForType2;
        this.value0ForType2 = value0ForType2;
        this.ovalueNum = ovalueNum;
        this.typeId = typeId;
        this.ovalue0Num = ovalue0Num;
    }

    /**
     * The stream parsers' form: the first nine values as above, then the draw odds and the
     * display forms of both lines. The company id is not kept.
     */
    public MatchOdsItemBean(String ovalue, String ovalue0, String valueForType1, String value0ForType1,
                            String valueForType2, String value0ForType2, float ovalueNum, int typeId, float ovalue0Num,
                            String valueForTypeX, String ovalueSlash, String ovalue0Slash, String value0ForTypeX, String companyId) {
        this(ovalue, ovalue0, valueForType1, value0ForType1, valueForType2, value0ForType2, ovalueNum, typeId, ovalue0Num);
        this.valueForTypeX = valueForTypeX;
        this.ovalueSlash = ovalueSlash;
        this.ovalue0Slash = ovalue0Slash;
        this.value0ForTypeX = value0ForTypeX;
    }

    /**
     * "0" when the odds are closed.
     */
    public String getActive() {
        return active == null ? "1" : active;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getOvalue0() {
        return ovalue0;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }
}

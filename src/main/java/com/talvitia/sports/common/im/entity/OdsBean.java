/*
 * Represents one odds entry: a value string ovalue, three value strings named for types 1, 2 and
 * X, numeric typeId and bookId, and an oddType string, on top of the PsBean header. Values are
 * kept exactly as received, as strings, and nothing here parses them into numbers. Gson fills each
 * field from its serialized name, and the accessors pass values through unchanged.
 */
package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class OdsBean extends PsBean {

    /**
     * Lists only the odds fields and leaves out matchId and the other PsBean header fields. String
     * values are wrapped in single quotes, so a missing value prints as 'null'.
     */
    @Override
    public String toString() {
        return new StringBuffer("OdsBean{")
                .append("ovalue='")
                .append(ovalue)
                .append('\'')
                .append(", valueForType1='")
                .append(valueForType1)
                .append('\'')
                .append(", valueForType2='")
                .append(valueForType2)
                .append('\'')
                .append(", valueForTypeX='")
                .append(valueForTypeX)
                .append('\'')
                .append(", typeId=")
                .append(typeId)
                .append(", bookId=")
                .append(bookId)
                .append(", oddType='")
                .append(oddType)
                .append('\'')
                .append('}')
                .toString();
    }

    @SerializedName("ovalue")
    private String ovalue;
    @SerializedName("valueForType1")
    private String valueForType1;
    @SerializedName("valueForType2")
    private String valueForType2;
    @SerializedName("valueForTypeX")
    private String valueForTypeX;
    /**
     * typeId and bookId are primitives, so a missing key gives 0 rather than null.
     */
    @SerializedName("typeId")
    private int typeId;
    @SerializedName("bookId")
    private int bookId;
    @SerializedName("oddType")
    private String oddType;

    public int getBookId() {
        return bookId;
    }

    /**
     * Reads the public matchId inherited from PsBean, the same as the base getter.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    public String getOddType() {
        return oddType;
    }

    public String getOvalue() {
        return ovalue;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setOddType(String oddType) {
        this.oddType = oddType;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setValueForType1(String valueForType1) {
        this.valueForType1 = valueForType1;
    }

    public void setValueForType2(String valueForType2) {
        this.valueForType2 = valueForType2;
    }

    public void setValueForTypeX(String valueForTypeX) {
        this.valueForTypeX = valueForTypeX;
    }
}

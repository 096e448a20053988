/*
 * Holds one bookmaker's odds row for a match, filled from JSON by Gson through the annotated
 * fields and shown in lists and wheel pickers. Its getters shape raw values for display: the odds
 * and rate strings fall back to "-" when null or empty, ids fall back to an empty string, and the
 * book name is partly masked unless it holds a summary keyword. The class is also a Comparator
 * that orders rows by createTime, taking the sort direction from the comparator's own isSort flag.
 * It also maps type ids to the ids used in queries.
 */
package com.talvitia.sports.gsb.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.io.Serializable;
import java.util.Comparator;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import wheel.WheelTextSource;

import app.config2.TextHelper;

public class MatchIndex implements Serializable, Comparator<MatchIndex>, WheelTextSource, MultiItemEntity {

    @SerializedName("bookId")
    private String bookId;
    @SerializedName("bookName")
    private String bookName;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("oddType")
    private String oddType;
    @SerializedName("ovalue")
    private String ovalue;
    @SerializedName("value0ForTypeX")
    private String value0ForTypeX;
    @SerializedName("ovalue0")
    private String ovalue0;
    @SerializedName("ovalueNum")
    private String ovalueNum;
    @SerializedName("ovalue0Num")
    private String ovalue0Num;
    @SerializedName("ovalueSlash")
    private String ovalueSlash;
    @SerializedName("ovalue0Slash")
    private String ovalue0Slash;
    @SerializedName("typeId")
    private String typeId;
    @SerializedName("vsScore")
    private String vsScore;
    @SerializedName("valueForTypeX")
    private String valueForTypeX;
    @SerializedName("valueForType1")
    private String valueForType1;
    @SerializedName("valueForType2")
    private String valueForType2;
    @SerializedName("value0ForType1")
    private String value0ForType1;
    @SerializedName("value0ForType2")
    private String value0ForType2;

    /**
     * These two fields have no SerializedName annotation, so Gson maps them by their field names
     * as spelled. Their getters turn a null or empty value into "-".
     */
    private String retrunRate;
    private String retrunRate0;

    @SerializedName("isMaxBookId")
    private boolean isMaxBookId;
    @SerializedName("isMinBookId")
    private boolean isMinBookId;
    @SerializedName("isAvgBookId")
    private boolean isAvgBookId;
    @SerializedName("isSort")
    private boolean isSort;
    /**
     * This stays false when the JSON omits the key, because Gson builds the object through the
     * implicit no-arg constructor, which runs field initializers.
     */
    @SerializedName("showIcon")
    private boolean showIcon = false;

    @SerializedName("fisertJS")
    private boolean fisertJS = false;

    public boolean isFisertJS() {
        return fisertJS;
    }

    public void setFisertJS(boolean fisertJS) {
        this.fisertJS = fisertJS;
    }

    /**
     * From majorFlag down, the fields have no annotation, but Gson still maps them by field name
     * because none is transient. No method here sets the public view-state fields.
     */
    private boolean majorFlag;
    public boolean isSelected;
    public boolean flashing1 = false;
    public boolean flashing2 = false;
    public boolean flashing3 = false;
    public long startTime = 0L;
    public int stepNum = 0;

    public boolean isMajorFlag() {
        return majorFlag;
    }

    public void setMajorFlag(boolean majorFlag) {
        this.majorFlag = majorFlag;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalue0(String ovalue0) {
        this.ovalue0 = ovalue0;
    }

    public void setOvalueNum(String ovalueNum) {
        this.ovalueNum = ovalueNum;
    }

    public void setOvalue0Num(String ovalue0Num) {
        this.ovalue0Num = ovalue0Num;
    }

    public void setOvalueSlash(String ovalueSlash) {
        this.ovalueSlash = ovalueSlash;
    }

    public void setOvalue0Slash(String ovalue0Slash) {
        this.ovalue0Slash = ovalue0Slash;
    }

    public void setValueForType1(String valueForType1) {
        this.valueForType1 = valueForType1;
    }

    public void setValueForType2(String valueForType2) {
        this.valueForType2 = valueForType2;
    }

    public void setValue0ForType1(String value0ForType1) {
        this.value0ForType1 = value0ForType1;
    }

    public void setValue0ForType2(String value0ForType2) {
        this.value0ForType2 = value0ForType2;
    }

    public void setValue0ForTypeX(String value0ForTypeX) {
        this.value0ForTypeX = value0ForTypeX;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setOddType(String oddType) {
        this.oddType = oddType;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setVsScore(String vsScore) {
        this.vsScore = vsScore;
    }

    public void setValueForTypeX(String valueForTypeX) {
        this.valueForTypeX = valueForTypeX;
    }

    public void setMaxBookId(boolean maxBookId) {
        isMaxBookId = maxBookId;
    }

    public void setMinBookId(boolean minBookId) {
        isMinBookId = minBookId;
    }

    public void setAvgBookId(boolean avgBookId) {
        isAvgBookId = avgBookId;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setRetrunRate(String retrunRate) {
        this.retrunRate = retrunRate;
    }

    public void setRetrunRate0(String retrunRate0) {
        this.retrunRate0 = retrunRate0;
    }

    public void setSort(boolean sort) {
        isSort = sort;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public boolean isSort() {
        return isSort;
    }

    public boolean isMaxBookId() {
        return isMaxBookId;
    }

    public boolean isMinBookId() {
        return isMinBookId;
    }

    public boolean isAvgBookId() {
        return isAvgBookId;
    }

    public void setOddTime(String oddTime) {
        this.oddTime = oddTime;
    }

    @SerializedName("oddTime")
    private String oddTime;

    /**
     * A name that contains any of the four listed keywords is returned whole. Any other non-empty
     * name keeps all but its last character and ends in "*": "Abcd" becomes "Abc*", and a
     * one-character name becomes just "*". A null or empty name goes to ValueUtils.nonNullString
     * instead.
     */
    public String getBookName() {
        if (bookName != null && bookName.length() > 0) {
            if (bookName.contains("最高") || bookName.contains("最低") || bookName.contains("平局") || bookName.contains("平均")) {
                return bookName;
            } else
                return bookName.substring(0, bookName.length() - 1) + "*";
        } else return ValueUtils.nonNullString(bookName);
    }

    /**
     * Maps each of four type-id pairs to one query id, choosing by isGuanwang, so both ids in a
     * pair query the same way. For example, typeId "122" or "3" gives "14" when isGuanwang is true
     * and "3" otherwise. Any other typeId, including null, is returned unchanged.
     */
    public String getTypeId4Query(boolean isGuanwang) {

        if ("121".equals(typeId) || "1".equals(typeId)) {
            return isGuanwang ? "13" : "1";
        }

        if ("122".equals(typeId) || "3".equals(typeId)) {
            return isGuanwang ? "14" : "3";
        }

        if ("128".equals(typeId) || "2".equals(typeId)) {
            return isGuanwang ? "12" : "2";
        }

        if ("130".equals(typeId) || "9".equals(typeId)) {
            return isGuanwang ? "26" : "9";
        }

        return typeId;
    }

    /**
     * A null or empty score shows as "-", so nonNullString only ever receives a non-empty value
     * here.
     */
    public String getVsScore() {

        return TextUtils.isEmpty(vsScore) ? "-" : ValueUtils.nonNullString(vsScore);
    }

    /**
     * Uses the isSort flag of the instance doing the comparing, not the flag on o1 or o2. When it
     * is true, rows sort ascending by createTime, compared character by character; when false,
     * they sort descending. Both createTime values must be non-null, because this reads the raw
     * fields and not getCreateTime.
     */
    @Override
    public int compare(MatchIndex o1, MatchIndex o2) {
        return isSort ? o1.createTime.compareTo(o2.createTime) :
                o2.createTime.compareTo(o1.createTime);
    }

    /**
     * Id and time getters fall back to an empty string, unlike the odds getters, which fall back
     * to "-".
     */
    public String getBookId() {
        return bookId == null ? "" : bookId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    /**
     * Every MatchIndex reports view type 0 to multi-item adapters.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getMatchId() {
        return matchId == null ? "" : matchId;
    }

    /**
     * Delegates to TextHelper.orEmpty instead of using the inline null check that the neighbouring
     * getters use.
     */
    public String getOddTime() {
        return TextHelper.orEmpty(oddTime);
    }

    public String getOddType() {
        return oddType == null ? "" : oddType;
    }

    /**
     * From here on, each getter returns "-" for null or empty text, so every display cell has a
     * value. As a result, a caller cannot tell a missing value from a literal "-" that came in the
     * JSON.
     */
    public String getOvalue() {

        return TextUtils.isEmpty(ovalue) ? "-" : ovalue;
    }

    public String getOvalue0() {
        return TextUtils.isEmpty(ovalue0) ? "-" : ovalue0;
    }

    public String getOvalue0Num() {
        return TextUtils.isEmpty(ovalue0Num) ? "-" : ovalue0Num;
    }

    public String getOvalue0Slash() {
        return TextUtils.isEmpty(ovalue0Slash) ? "-" : ovalue0Slash;
    }

    public String getOvalueNum() {
        return TextUtils.isEmpty(ovalueNum) ? "-" : ovalueNum;
    }

    public String getOvalueSlash() {
        return TextUtils.isEmpty(ovalueSlash) ? "-" : ovalueSlash;
    }

    public String getRetrunRate() {
        return TextUtils.isEmpty(retrunRate) ? "-" : retrunRate;
    }

    public String getRetrunRate0() {
        return TextUtils.isEmpty(retrunRate0) ? "-" : retrunRate0;
    }

    public String getTypeId() {
        return TextHelper.orEmpty(typeId);
    }

    public String getValue0ForType1() {
        return TextUtils.isEmpty(value0ForType1) ? "-" : value0ForType1;
    }

    public String getValue0ForType2() {
        return TextUtils.isEmpty(value0ForType2) ? "-" : value0ForType2;
    }

    public String getValue0ForTypeX() {
        return TextUtils.isEmpty(value0ForTypeX) ? "-" : value0ForTypeX;
    }

    public String getValueForType1() {
        return TextUtils.isEmpty(valueForType1) ? "-" : valueForType1;
    }

    public String getValueForType2() {
        return TextUtils.isEmpty(valueForType2) ? "-" : valueForType2;
    }

    public String getValueForTypeX() {
        return TextUtils.isEmpty(valueForTypeX) ? "-" : valueForTypeX;
    }

    /**
     * Wheel pickers show the same masked name that getBookName returns.
     */
    @Override
    public String getWheelText() {
        return getBookName();
    }
}

/*
 * Holds a handicap company's id and name, filled from JSON or the constructor, and supplies the
 * name as the text of a wheel picker item. Both getters pass the field through
 * ValueUtils.nonNullString, so callers never handle a null field directly.
 */
package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import wheel.WheelTextSource;

/**
 * 盘口公司
 */
public class CompanyWheel implements WheelTextSource {


    @SerializedName("bookId")
    private String bookId;
    @SerializedName("bookName")
    private String bookName;

    /**
     * Takes the name first and then the id, the reverse of the field order.
     */
    public CompanyWheel(String bookName, String bookId) {
        this.bookName = bookName;
        this.bookId = bookId;
    }

    public String getBookId() {
        return ValueUtils.nonNullString(bookId);
    }

    public String getBookName() {
        return ValueUtils.nonNullString(bookName);
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * Goes through getBookName, so the wheel text gets the same null handling.
     */
    @Override
    public String getWheelText() {
        return getBookName();
    }
}

/*
 * Holds one date entry for a schedule picker: month, year and display text, plus two flags.
 * selected marks the chosen entry, and showDateIv is set only through its setter or the JSON key
 * "showDateIv".
 */
package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

public class ScheduleDate {
    /**
     * No constructor sets this flag, so it stays false unless setShowDateIv or Gson sets it.
     */
    @SerializedName("showDateIv")
    private boolean showDateIv;
    @SerializedName("dateMonth")
    private String dateMonth;
    @SerializedName("dateYear")
    private String dateYear;
    @SerializedName("dateStr")
    private String dateStr;
    @SerializedName("selected")
    private boolean selected;


    /**
     * Gson can build the object through this no-argument constructor, after which both flags read
     * false until they are set.
     */
    public ScheduleDate() {
    }

    /**
     * The date parts are stored as given, with no parsing or checks, so any format the caller
     * passes is kept as is.
     */
    public ScheduleDate(String dateMonth, String dateYear, String dateStr, boolean selected) {
        this.dateMonth = dateMonth;
        this.dateYear = dateYear;
        this.dateStr = dateStr;
        this.selected = selected;
    }


    public String getDateMonth() {
        return dateMonth;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDateYear() {
        return dateYear;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowDateIv() {
        return showDateIv;
    }

    public void setDateMonth(String dateMonth) {
        this.dateMonth = dateMonth;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDateYear(String dateYear) {
        this.dateYear = dateYear;
    }

    /**
     * This only flips this entry's flag. Clearing the previously selected entry is up to whoever
     * holds the list.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowDateIv(boolean showDateIv) {
        this.showDateIv = showDateIv;
    }

    @Override
    public String toString() {
        // The showDateIv flag is left out of this string.
        return "ScheduleDate{" +
                "dateMonth='" + dateMonth + '\'' +
                ", dateYear='" + dateYear + '\'' +
                ", dateStr='" + dateStr + '\'' +
                ", selected=" + selected +
                '}';
    }
}

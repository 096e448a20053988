/*
 * Gson-mapped description of one stat tab: a column, a list of column names, a stat name and a
 * stat type. Every getter passes the stored value through ValueUtils.nonNullString or
 * ValueUtils.nonNullList before returning it. Setters store whatever they receive, null included,
 * so the field itself may still be null even though reads go through the helper.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.List;

public class MatchLibDataTab {
    @SerializedName("column")
    private String column;
    @SerializedName("columnName")
    private List<String> columnName;
    @SerializedName("statName")
    private String statName;
    @SerializedName("statType")
    private String statType;

    public MatchLibDataTab() {
    }

    public String getColumn() {
        return ValueUtils.nonNullString(this.column);
    }

    public List<String> getColumnName() {
        return ValueUtils.nonNullList(this.columnName);
    }

    public String getStatName() {
        return ValueUtils.nonNullString(this.statName);
    }

    public String getStatType() {
        return ValueUtils.nonNullString(this.statType);
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setColumnName(List<String> columnName) {
        this.columnName = columnName;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public void setStatType(String statType) {
        this.statType = statType;
    }
}

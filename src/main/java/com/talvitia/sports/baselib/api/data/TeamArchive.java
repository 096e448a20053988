/*
 * Gson model for one stats column and the header section that contains it: the section id and
 * name, the column id and name, and whether that header section can be selected. Fields are
 * private behind plain getters and setters. Each @SerializedName repeats its field name, so
 * renaming a field in Java keeps the JSON key unchanged.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class TeamArchive {

    @SerializedName("statType")
    private int statType;   // 选项类型（头部栏目id）
    @SerializedName("statName")
    private String statName;  // 头部栏目名称
    @SerializedName("column")
    private int column;   // 列id
    @SerializedName("columnName")
    private String columnName; // 列名称
    @SerializedName("selectEnable")
    private boolean selectEnable;  // 栏目是否可选（头部栏目）

    public int getColumn() {
        return column;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getStatName() {
        return statName;
    }

    public int getStatType() {
        return statType;
    }

    public boolean isSelectEnable() {
        return selectEnable;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public void setStatType(int statType) {
        this.statType = statType;
    }

    /**
     * Prints every field and wraps the string values in single quotes. A null name is concatenated
     * as the text null, so the output reads statName='null'.
     */
    @Override
    public String toString() {
        return "TeamArchive{" +
                "statType=" + statType +
                ", statName='" + statName + '\'' +
                ", column=" + column +
                ", columnName='" + columnName + '\'' +
                ", selectEnable=" + selectEnable +
                '}';
    }
}

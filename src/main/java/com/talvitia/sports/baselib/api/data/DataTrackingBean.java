package com.talvitia.sports.baselib.api.data;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class DataTrackingBean {

    @SerializedName("filterList")
    private List<DataTrackingFilterBean> filterList;
    @SerializedName("filterTitle")
    private String filterTitle;
    @SerializedName("filterType")
    private int filterType;
    @SerializedName("open")
    private boolean open;

    public DataTrackingBean() {
    }

    public List<DataTrackingFilterBean> getFilterList() {
        return filterList;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /** Appends one range option to the filter list. */
    public void addItem(DataTrackingFilterBean item) {
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        filterList.add(item);
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}

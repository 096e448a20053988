package com.talvitia.sports.baselib.api.data;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class DataTrackingBean {

    @SerializedName("filterList")
    private List<DataTrackingFilterBean> filterList;
    @SerializedName("filterTitle")
    private String filterTitle;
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

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}

package com.talvitia.sports.baselib.api.data;

public class DataTrackingFilterBean {
    private String filterDesc;
    private boolean select;


    public DataTrackingFilterBean() {
    }

    public DataTrackingFilterBean(boolean select, String filterDesc) {
        this.select = select;
        this.filterDesc = filterDesc;
    }

    public String getFilterDesc() {
        return filterDesc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

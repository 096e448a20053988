/*
 * Gson model for a catalog list response: a top-level "records" array whose elements map to the
 * nested item class. SerializedName ties each field to its JSON key, so Java names may differ from
 * the keys.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogListBean {

    /**
     * Left null when the JSON has no "records" key; callers must check before iterating.
     */
    @SerializedName("records")
    private List<CatalogListItemBean> records;

    public List<CatalogListItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<CatalogListItemBean> records) {
        this.records = records;
    }

    /**
     * Primitive fields stay 0 or false when their key is absent from the JSON.
     */
    public static class CatalogListItemBean {
        @SerializedName("id")
        private long id;
        @SerializedName("catalogName")
        private String catalogName;
        /**
         * Kept as the raw string from the JSON and never parsed here.
         */
        @SerializedName("createTs")
        private String createTs;
        @SerializedName("display")
        private int display;
        /**
         * The JSON key "isStatus" fills this field, which is exposed as isStatus() and
         * setStatus().
         */
        @SerializedName("isStatus")
        private boolean isStatus;
        @SerializedName("sort")
        private int sort;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isStatus() {
            return isStatus;
        }

        public void setStatus(boolean status) {
            isStatus = status;
        }

        public String getCreateTs() {
            return createTs;
        }

        public void setCreateTs(String createTs) {
            this.createTs = createTs;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }
    }
}

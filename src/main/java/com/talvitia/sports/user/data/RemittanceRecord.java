/*
 * Gson model of one page of remittance records. The paging values current, pages, size and total
 * arrive as strings, searchCount as a boolean, and records as a list of RecordsBean rows.
 * Accessors store and return values unchanged, with no null defaults or conversion, so callers
 * parse the paging strings and check for null themselves.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.base.template.ItemBean;

import java.io.Serializable;
import java.util.List;

public class RemittanceRecord extends ItemBean implements Serializable {

    /**
     * The annotations fix the JSON keys, so renaming these fields does not change what Gson reads
     * or writes.
     */
    @SerializedName("current")
    private String current;
    @SerializedName("pages")
    private String pages;
    @SerializedName("size")
    private String size;
    @SerializedName("total")
    private String total;
    /**
     * A primitive, so a response without searchCount leaves it false rather than null.
     */
    @SerializedName("searchCount")
    private boolean searchCount;
    @SerializedName("records")
    private List<RecordsBean> records;

    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    /**
     * Returns the stored list reference: null if the key was absent, and otherwise shared with the
     * caller.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Identity, contact and time values are strings, while money, status and totalMoney are ints.
     * An absent numeric key therefore reads as 0 and cannot be told apart from a real 0.
     */
    public static class RecordsBean {

        @SerializedName("account")
        private String account;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("handleTime")
        private String handleTime;
        @SerializedName("id")
        private String id;
        @SerializedName("mobile")
        private String mobile;
        /**
         * Gson reads this with its int adapter, so a fractional value such as 12.5, or one beyond
         * the int range, fails parsing of the whole response instead of being rounded.
         */
        @SerializedName("money")
        private int money;
        @SerializedName("status")
        private int status;
        @SerializedName("totalMoney")
        private int totalMoney;
        @SerializedName("userId")
        private String userId;
        @SerializedName("handleNickname")
        private String handleNickname;

        public String getAccount() {
            return account;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHandleNickname() {
            return handleNickname;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHandleNickname(String handleNickname) {
            this.handleNickname = handleNickname;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalMoney(int totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

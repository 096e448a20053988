package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the users who came in through the caller's invitation, with the commission each
 * earned. Like RemittanceRecord, the page count is a string.
 */
public class VisitorRecord implements Serializable {

    @SerializedName("pages")
    private String pages;
    @SerializedName("records")
    private List<RecordsBean> records;

    public String getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("createTsStr")
        private String createTsStr;
        /**
         * In cents.
         */
        @SerializedName("commiss")
        private long commiss;

        public String getMobile() {
            return mobile;
        }

        public String getCreateTsStr() {
            return createTsStr;
        }

        public long getCommiss() {
            return commiss;
        }
    }
}

package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.data.bean.ResponseListBean;

/**
 * One page of the caller's spending flows of a month.
 */
public class WallSpendData extends ResponseListBean<WallSpendData.WallSpendListData> {

    public static class WallSpendListData {
        @SerializedName("flowTypeImg")
        private String flowTypeImg;
        @SerializedName("flowTypeName")
        private String flowTypeName;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("status")
        private String status;
        @SerializedName("amount")
        private String amount;

        public String getFlowTypeImg() {
            return flowTypeImg;
        }

        public String getFlowTypeName() {
            return flowTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAmount() {
            return amount;
        }
    }
}

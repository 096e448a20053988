package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The caller's recharge records: one page of wallet flows (walletFlowVOIPage), each a top-up with
 * its order, payment type, amount and status.
 */
public class WallRechargeData {

    @SerializedName("walletFlowVOIPage")
    private WalletFlowVOIPageBean walletFlowVOIPage;

    public WalletFlowVOIPageBean getWalletFlowVOIPage() {
        return walletFlowVOIPage;
    }

    public static class WalletFlowVOIPageBean {
        /**
         * The number of pages.
         */
        @SerializedName("total")
        private int total;
        @SerializedName("records")
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        @SerializedName("businessName")
        private String businessName;
        @SerializedName("payOrderId")
        private String payOrderId;
        /**
         * Milliseconds since the epoch.
         */
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("payType")
        private String payType;
        @SerializedName("amount")
        private String amount;
        @SerializedName("status")
        private String status;

        public String getBusinessName() {
            return businessName;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}

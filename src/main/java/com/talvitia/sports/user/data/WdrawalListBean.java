/*
 * Maps a paged or listed server response whose entries are withdrawal-style records, each read by
 * Gson into a WdItemBean. Every item field is a String filled from the JSON key named in its
 * @SerializedName annotation. Each getter passes its field through ValueUtils.nonNullString
 * instead of returning it directly. Each setter stores its argument unchanged, so a value set here
 * still goes through that same getter path when it is read back.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.data.bean.ResponseListBean;

/**
 * The type argument fixes the element type of the list handled by ResponseListBean to WdItemBean;
 * this class adds no fields or methods of its own.
 */
public class WdrawalListBean extends ResponseListBean<WdrawalListBean.WdItemBean> {

    /**
     * Amounts, times, status and ids are all kept as text exactly as read, and nothing here parses
     * or validates them, so any numeric or date handling has to happen where the values are used.
     */
    public class WdItemBean {
        /**
         * Gson matches JSON keys by these annotation values, not by the Java field names, so a
         * field can be renamed freely but editing an annotation changes which key fills it.
         */
        @SerializedName("account")
        private String account;
        @SerializedName("actualAmount")
        private String actualAmount;
        @SerializedName("amount")
        private String amount;
        @SerializedName("anchorId")
        private String anchorId;
        @SerializedName("approvalBy")
        private String approvalBy;
        @SerializedName("approvalTime")
        private String approvalTime;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("bankType")
        private String bankType;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("memo")
        private String memo;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("name")
        private String name;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("status")
        private String status;
        @SerializedName("userId")
        private String userId;

        /**
         * Getters never return the raw field; each result comes from ValueUtils.nonNullString, so
         * a key that was absent from the JSON is read through the same call as one that was
         * present.
         */
        public String getAccount() {
            return ValueUtils.nonNullString(account);
        }

        public String getActualAmount() {
            return ValueUtils.nonNullString(actualAmount);
        }

        public String getAmount() {
            return ValueUtils.nonNullString(amount);
        }

        public String getAnchorId() {
            return ValueUtils.nonNullString(anchorId);
        }

        public String getApprovalBy() {
            return ValueUtils.nonNullString(approvalBy);
        }

        public String getApprovalTime() {
            return ValueUtils.nonNullString(approvalTime);
        }

        public String getBankName() {
            return ValueUtils.nonNullString(bankName);
        }

        public String getBankType() {
            return ValueUtils.nonNullString(bankType);
        }

        public String getCreateTime() {
            return ValueUtils.nonNullString(createTime);
        }

        public String getMemo() {
            return ValueUtils.nonNullString(memo);
        }

        public String getMobile() {
            return ValueUtils.nonNullString(mobile);
        }

        public String getName() {
            return ValueUtils.nonNullString(name);
        }

        public String getNickname() {
            return ValueUtils.nonNullString(nickname);
        }

        public String getOrderId() {
            return ValueUtils.nonNullString(orderId);
        }

        public String getStatus() {
            return ValueUtils.nonNullString(status);
        }

        public String getUserId() {
            return ValueUtils.nonNullString(userId);
        }

        /**
         * Setters assign without calling nonNullString, so a null argument is stored as null and
         * only the getters route it through that call.
         */
        public void setAccount(String account) {
            this.account = account;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setApprovalBy(String approvalBy) {
            this.approvalBy = approvalBy;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

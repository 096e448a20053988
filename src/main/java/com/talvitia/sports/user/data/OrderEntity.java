/*
 * Holds a payment order response as mapped by Gson: an outer envelope with result and return
 * codes, a message and a signature, plus a nested ResultBean with the order details. The
 * SerializedName keys set the JSON names, so a Java field can be renamed without breaking parsing
 * but a key cannot. Callers read the envelope first and then call getResult, which returns null
 * when the JSON has no "result" object. Seven ResultBean getters turn null into an empty string
 * and the rest return what was parsed as it is.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * Every envelope field is a String, so numeric codes arrive as text and callers compare them as
 * strings.
 */
public class OrderEntity {

    @SerializedName("resCode")
    private String resCode;
    @SerializedName("result")
    private ResultBean result;
    @SerializedName("retCode")
    private String retCode;
    @SerializedName("retMsg")
    private String retMsg;
    @SerializedName("sign")
    private String sign;

    public String getResCode() {
        return resCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getSign() {
        return sign;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * The order record inside the envelope: strings stay null when their keys are absent, while
     * the int and long fields fall back to 0.
     */
    public static class ResultBean {

        @SerializedName("amount")
        private String amount;
        @SerializedName("body")
        private String body;
        @SerializedName("channelId")
        private String channelId;
        @SerializedName("channelOrderNo")
        private String channelOrderNo;
        @SerializedName("clientIp")
        private String clientIp;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("currency")
        private String currency;
        @SerializedName("device")
        private String device;
        @SerializedName("errCode")
        private String errCode;
        @SerializedName("errMsg")
        private String errMsg;
        @SerializedName("extra")
        private String extra;
        @SerializedName("mchId")
        private String mchId;
        @SerializedName("mchOrderNo")
        private String mchOrderNo;
        @SerializedName("mobile")
        private String mobile;
        /**
         * A primitive, so an absent key leaves 0 and a non-numeric JSON value makes Gson parsing
         * fail rather than yield null.
         */
        @SerializedName("notifyCount")
        private int notifyCount;
        @SerializedName("notifyUrl")
        private String notifyUrl;
        @SerializedName("num")
        private int num;
        @SerializedName("param1")
        private String param1;
        @SerializedName("payOrderId")
        private String payOrderId;
        /**
         * A long, unlike createTime which is kept as a String, so the two times are read and
         * formatted differently; a missing key reads as 0.
         */
        @SerializedName("paySuccTime")
        private long paySuccTime;
        @SerializedName("qpLogo")
        private String qpLogo;
        @SerializedName("status")
        private String status;
        @SerializedName("subject")
        private String subject;
        @SerializedName("updateTime")
        private long updateTime;
        @SerializedName("userId")
        private int userId;

        /**
         * Shared by the getters that must never hand back null: null becomes "", and any other
         * value, even an empty or blank string, passes through unchanged.
         */
        private static String setNullToStr(String str) {
            return str == null ? "" : str;
        }


        /**
         * Goes through setNullToStr, so a missing amount reads as "" rather than null; for
         * example, a parse with no "amount" key gives getAmount() == "".
         */
        public String getAmount() {
            return setNullToStr(amount);
        }

        public String getBody() {
            return setNullToStr(body);
        }

        public String getChannelId() {
            return setNullToStr(channelId);
        }

        /**
         * Unlike getAmount, this returns the raw field, so it can be null, and callers must check
         * before calling methods on it.
         */
        public String getChannelOrderNo() {
            return channelOrderNo;
        }

        public String getClientIp() {
            return clientIp;
        }

        public String getCreateTime() {
            return setNullToStr(createTime);
        }

        public String getCurrency() {
            return currency;
        }

        public String getDevice() {
            return device;
        }

        public String getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getExtra() {
            return extra;
        }

        public String getMchId() {
            return mchId;
        }

        public String getMchOrderNo() {
            return mchOrderNo;
        }

        public String getMobile() {
            return mobile;
        }

        public int getNotifyCount() {
            return notifyCount;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public int getNum() {
            return num;
        }

        public String getParam1() {
            return param1;
        }

        /**
         * Null-safe like getAmount: an order without "payOrderId" gives "", so an empty check on
         * the result covers both the absent and the empty case.
         */
        public String getPayOrderId() {
            return setNullToStr(payOrderId);
        }

        public long getPaySuccTime() {
            return paySuccTime;
        }

        public String getQpLogo() {
            return setNullToStr(qpLogo);
        }

        /**
         * Null-safe, so comparing the result with a status string cannot throw even when the JSON
         * has no "status".
         */
        public String getStatus() {
            return setNullToStr(status);
        }

        public String getSubject() {
            return subject;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Stores null as given; the null-to-"" conversion happens only on read in getAmount, so
         * the field itself can still be null.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelOrderNo(String channelOrderNo) {
            this.channelOrderNo = channelOrderNo;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setErrCode(String errCode) {
            this.errCode = errCode;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public void setMchOrderNo(String mchOrderNo) {
            this.mchOrderNo = mchOrderNo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNotifyCount(int notifyCount) {
            this.notifyCount = notifyCount;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setParam1(String param1) {
            this.param1 = param1;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public void setPaySuccTime(long paySuccTime) {
            this.paySuccTime = paySuccTime;
        }

        public void setQpLogo(String qpLogo) {
            this.qpLogo = qpLogo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}

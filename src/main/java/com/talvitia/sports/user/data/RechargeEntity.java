/*
 * Gson model of a recharge payment response, serializable and usable as an ItemBean. Top-level
 * fields hold order, result and signature values plus a nested UrlBean; PayParamsBean is a
 * separate static model for payment parameters. Some getters pass values through defaultV and
 * return an empty string for null. The others return the field as stored and can return null.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.base.template.ItemBean;

import java.io.Serializable;

public class RechargeEntity extends ItemBean implements Serializable {

    @SerializedName("data")
    private UrlBean data;
    @SerializedName("payOrderId")
    private String payOrderId;
    @SerializedName("payParams")
    private String payParams;
    @SerializedName("prepayId")
    private String prepayId;
    @SerializedName("resCode")
    private String resCode;
    @SerializedName("retCode")
    private String retCode;
    @SerializedName("retMsg")
    private String retMsg;
    @SerializedName("sign")
    private String sign;

    /**
     * Maps null to an empty string and leaves every other value unchanged: defaultV(null) gives ""
     * and defaultV("A") gives "A".
     */
    private String defaultV(String str) {
        return null == str ? "" : str;
    }

    /**
     * Returns null when the response had no data object, because no default is applied here.
     */
    public  UrlBean getData() {
        return data;
    }

    public String getPayOrderId() {
        return defaultV(payOrderId);
    }

    public String getPayParams() {
        return defaultV(payParams);
    }

    /**
     * Not passed through defaultV, so callers must handle null here, as with getRetCode and
     * getSign.
     */
    public String getPrepayId() {
        return prepayId;
    }

    public String getResCode() {
        return defaultV(resCode);
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return defaultV(retMsg);
    }

    public String getSign() {
        return sign;
    }

    public void setData( UrlBean data) {
        this.data = data;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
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
     * Non-static inner class, so each instance holds a hidden reference to an enclosing
     * RechargeEntity, and Java serialization of a UrlBean writes that RechargeEntity too. All its
     * getters return fields as stored, null included.
     */
    public class UrlBean implements Serializable {

        @SerializedName("payUrl")
        private String payUrl;

        /**
         * Binds a different JSON key from payUrl. Gson fills only the field whose key appears, so
         * if only pay_url is sent, getPayUrl returns null.
         */
        @SerializedName("pay_url")
        private String pay_url;
        @SerializedName("sign")
        private String sign;
        @SerializedName("trade_no")
        private String trade_no;

        public String getPayUrl() {
            return payUrl;
        }

        public String getPay_url() {
            return pay_url;
        }

        public String getSign() {
            return sign;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }

    /**
     * Static and not Serializable; no field of RechargeEntity has this type, and payParams is held
     * as a plain String. Every getter except getPackageValue applies this class's own defaultV.
     */
    public static class PayParamsBean {

        @SerializedName("appId")
        private String appId;
        @SerializedName("nonceStr")
        private String nonceStr;
        @SerializedName("packageValue")
        private String packageValue;
        @SerializedName("partnerId")
        private String partnerId;
        @SerializedName("prepayId")
        private String prepayId;
        @SerializedName("sign")
        private String sign;
        @SerializedName("timeStamp")
        private String timeStamp;


        private String defaultV(String str) {
            return null == str ? "" : str;
        }

        public String getAppId() {
            return defaultV(appId);
        }

        public String getNonceStr() {
            return defaultV(nonceStr);
        }

        /**
         * The one getter here without defaultV, so it can return null.
         */
        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerId() {
            return defaultV(partnerId);
        }

        public String getPrepayId() {
            return defaultV(prepayId);
        }

        public String getSign() {
            return defaultV(sign);
        }

        public String getTimeStamp() {
            return defaultV(timeStamp);
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}

package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON an order carries in param1 for a WeChat app payment: the parameters the WeChat
 * payment request is made from.
 */
public class OrderPayParamsEntity {

    @SerializedName("payParams")
    private PayParamsBean payParams;

    public PayParamsBean getPayParams() {
        return payParams;
    }

    public static class PayParamsBean {
        @SerializedName("appId")
        private String appId;
        @SerializedName("partnerId")
        private String partnerId;
        @SerializedName("prepayId")
        private String prepayId;
        @SerializedName("packageValue")
        private String packageValue;
        @SerializedName("nonceStr")
        private String nonceStr;
        @SerializedName("timeStamp")
        private String timeStamp;
        @SerializedName("sign")
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}

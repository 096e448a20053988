/*
 * A plain data holder for Gson. Each of the six String fields is bound through @SerializedName to
 * the JSON key of the same name, and plain getters and setters expose them with no checks or
 * conversion.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class OrderCloseEntity {

    /**
     * Gson leaves a field null when its key is absent from the JSON, so callers should expect null
     * from any getter.
     */
    @SerializedName("errCode")
    private String errCode;

    @SerializedName("errCodeDes")
    private String errCodeDes;

    @SerializedName("resCode")
    private String resCode;

    @SerializedName("retCode")
    private String retCode;

    @SerializedName("retMsg")
    private String retMsg;

    @SerializedName("sign")
    private String sign;

    public String getErrCode() {
        return errCode;
    }

    public String getErrCodeDes() {
        return errCodeDes;
    }

    public String getResCode() {
        return resCode;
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

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrCodeDes(String errCodeDes) {
        this.errCodeDes = errCodeDes;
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
}

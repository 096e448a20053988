package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body for binding or unbinding a withdrawal account (Alipay or bank card), with the SMS
 * code that confirms it.
 */
public class WdAccountReqBody {

    @SerializedName("id")
    private String id;
    @SerializedName("account")
    private String account;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("bankType")
    private String bankType;
    @SerializedName("idCard")
    private String idCard;
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;

    public void setId(String id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

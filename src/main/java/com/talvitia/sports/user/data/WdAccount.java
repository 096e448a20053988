package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * A bound withdrawal account: bankType "1" is an Alipay account, any other a bank card.
 */
public class WdAccount {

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

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getName() {
        return name;
    }
}

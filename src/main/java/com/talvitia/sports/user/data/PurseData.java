/*
 * Gson model of a user's wallet, with every value kept as the string received. Getters pass most
 * values through ValueUtils.nonNullString and pass the balance through
 * StringFormatUtils.centsToYuan. Setters store their argument unchanged, so a value is transformed
 * only when it is read.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.utils.StringFormatUtils;

public class PurseData {

    @SerializedName("balance")
    private String balance;
    @SerializedName("id")
    private String id;
    @SerializedName("password")
    private String password;
    @SerializedName("userId")
    private String userId;
    @SerializedName("walletBalance")
    private String walletBalance;

    @SerializedName("adS")
    private String adS;
    @SerializedName("adWThreshold")
    private String adWThreshold;
    @SerializedName("adToBeS")
    private String adToBeS;

    /**
     * The only getter that converts instead of null-guarding. setBalance stores the raw string, so
     * getBalance may not return what setBalance received.
     */
    public String getBalance() {
        return StringFormatUtils.centsToYuan( balance );
    }


    public String getId() {
        return ValueUtils.nonNullString( id );
    }

    public String getPassword() {
        return ValueUtils.nonNullString( password );
    }

    /**
     * Method names differ from the JSON keys: getSt and setSt use adS, getToBeSt and setToBeSt use
     * adToBeS, and getWdThreshold and setWdThreshold use adWThreshold.
     */
    public String getSt() {
        return ValueUtils.nonNullString( adS );
    }

    public String getToBeSt() {
        return ValueUtils.nonNullString( adToBeS );
    }

    public String getUserId() {
        return ValueUtils.nonNullString( userId );
    }

    public String getWalletBalance() {
        return ValueUtils.nonNullString( walletBalance );
    }


    public String getWdThreshold() {
        return ValueUtils.nonNullString( adWThreshold );
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSt(String adS) {
        this.adS = adS;
    }

    public void setToBeSt(String adToBeS) {
        this.adToBeS = adToBeS;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public void setWdThreshold(String adWThreshold) {
        this.adWThreshold = adWThreshold;
    }


}

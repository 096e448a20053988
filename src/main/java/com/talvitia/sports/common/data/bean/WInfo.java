/*
 * Carries a balance and an integral amount as strings and exposes both as long values. It
 * implements Parcelable so it can move between Android components. The raw strings are what get
 * parcelled; parsing happens only in the getters, on every call.
 */
package com.talvitia.sports.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvitia.sports.baselib.utils.ParseUtils;

public class WInfo implements Parcelable {
    private String balance;
    private String integral;

    /**
     * Passes 0 as the fallback to ParseUtils.parseLongOrDefault, so the stored text is re-parsed
     * each time and never cached.
     */
    public long getBalance() {
        return ParseUtils.parseLongOrDefault(balance, 0L);
    }

    public long getIntegral() {
        return ParseUtils.parseLongOrDefault(integral, 0L);
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes balance then integral; the Parcel constructor must read them back in this same
        // order.
        dest.writeString(this.balance);
        dest.writeString(this.integral);
    }

    protected WInfo(Parcel in) {
        this.balance = in.readString();
        this.integral = in.readString();
    }

    public static final Parcelable.Creator<WInfo> CREATOR = new Parcelable.Creator<WInfo>() {
        @Override
        public WInfo createFromParcel(Parcel source) {
            return new WInfo(source);
        }

        @Override
        public WInfo[] newArray(int size) {
            return new WInfo[size];
        }
    };
}

/*
 * Holds an audit status that Gson reads from JSON, and passes it between Android components as a
 * Parcelable whose parcel holds just that one int.
 */
package com.talvitia.sports.gsb.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AuthenticationBean implements Parcelable {

    @SerializedName("auditStatus")
    public int auditStatus;

    public AuthenticationBean(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Reads the int in the same order writeToParcel wrote it, so a new field must be added to both
     * methods together.
     */
    protected AuthenticationBean(Parcel in) {
        auditStatus = in.readInt();
    }

    public static final Creator<AuthenticationBean> CREATOR = new Creator<AuthenticationBean>() {
        @Override
        public AuthenticationBean createFromParcel(Parcel in) {
            return new AuthenticationBean(in);
        }

        @Override
        public AuthenticationBean[] newArray(int size) {
            return new AuthenticationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(auditStatus);
    }
}

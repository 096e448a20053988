/*
 * Carries a resolution label and a URL as public strings and can be passed between Android
 * components as a Parcelable. writeToParcel writes resolution and then url, the Parcel constructor
 * reads them back in that order, and CREATOR calls that constructor when rebuilding.
 */
package com.talvitia.sports.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TwitchBean implements Parcelable {

    public TwitchBean() {
    }



    public String resolution;
    public String url;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resolution);
        dest.writeString(url);
    }

    /**
     * The read order must mirror writeToParcel; reading url first would swap the two values.
     */
    protected TwitchBean(Parcel in) {
        this.resolution = in.readString();
        this.url = in.readString();
    }

    public static final Creator<TwitchBean> CREATOR = new Creator<TwitchBean>() {
        @Override
        public TwitchBean createFromParcel(Parcel source) {
            return new TwitchBean(source);
        }

        @Override
        public TwitchBean[] newArray(int size) {
            return new TwitchBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

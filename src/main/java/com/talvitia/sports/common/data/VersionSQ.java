/*
 * Carries version-check data: a download URL, an image path and two int flags. Gson maps the JSON
 * keys isOpen and isUpgrade onto openFlag and forceFlag through SerializedName. As a Parcelable,
 * it can be put in an Intent or Bundle, and writeToParcel and the protected constructor must
 * handle the same four values in the same order.
 */
package com.talvitia.sports.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VersionSQ implements Parcelable {
    private String downloadUrl;
    private String imgPath;

    /**
     * Gson matches the JSON key isOpen, so the Java field can be renamed freely but the annotation
     * value must keep the key.
     */
    @SerializedName("isOpen")
    private int openFlag;

    /**
     * Filled from the JSON key isUpgrade; stays 0 when the key is absent.
     */
    @SerializedName("isUpgrade")
    private int forceFlag;

    /**
     * Lets Gson and callers create an empty instance, with both URLs null and both flags 0.
     */
    public VersionSQ(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is string, string, int, int; the protected constructor reads in exactly this
        // order, and a reordering on either side would put values into the wrong fields.
        dest.writeString(downloadUrl);
        dest.writeString(imgPath);
        dest.writeInt(openFlag);
        dest.writeInt(forceFlag);
    }

    /**
     * Used only by CREATOR; each read mirrors one write in writeToParcel, position for position.
     */
    protected VersionSQ(Parcel in) {
        downloadUrl = in.readString();
        imgPath = in.readString();
        openFlag = in.readInt();
        forceFlag = in.readInt();
    }

    public static final Parcelable.Creator<VersionSQ> CREATOR = new Parcelable.Creator<VersionSQ>() {
        @Override
        public VersionSQ createFromParcel(Parcel source) {
            return new VersionSQ(source);
        }

        @Override
        public VersionSQ[] newArray(int size) {
            return new VersionSQ[size];
        }
    };

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceFlag() {
        return forceFlag;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceFlag(int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    @Override
    public String toString() {
        // The label differs from the class name and forceFlag is printed under the key
        // upgradeFlag, so log searches must use these printed names.
        return "VersionShuoQiu{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", openFlag=" + openFlag +
                ", upgradeFlag=" + forceFlag +
                '}';
    }
}

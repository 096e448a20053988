/*
 * Holds an app version record (update description, update method, download address, version name
 * and a prompt flag) and lets Android pass it between components as a Parcelable. writeToParcel,
 * the protected Parcel constructor used by CREATOR, and readFromParcel all handle the fields in
 * the same order: versionName, content, updateMethod, url, then showPrompt as one byte. Changing
 * the order in any one of them shifts every later read.
 */
package com.talvitia.sports.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * App版本信息
 */
public class VersionInfo implements Parcelable {
    //版本更新描述
    private String content;
    //版本更新方式
    private int updateMethod;
    //下载地址
    private String url;
    //版本名称
    private String versionName;
    //是否显示提示
    private boolean showPrompt;

    /**
     * Empty constructor for callers that fill the object through the setters; the strings stay
     * null and updateMethod stays 0 until set.
     */
    public VersionInfo() {
    }

    public String getContent() {
        return content;
    }

    public int getUpdateMethod() {
        return updateMethod;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isShowPrompt() {
        return showPrompt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShowPrompt(boolean showPrompt) {
        this.showPrompt = showPrompt;
    }

    public void setUpdateMethod(int updateMethod) {
        this.updateMethod = updateMethod;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Refills an existing instance from a parcel in the same order writeToParcel uses, so an
     * object can be reused instead of going through CREATOR.
     */
    public void readFromParcel(Parcel dest) {
        versionName = dest.readString();
        content = dest.readString();
        updateMethod = dest.readInt();
        url = dest.readString();
        showPrompt = dest.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.versionName);
        dest.writeString(this.content);
        dest.writeInt(this.updateMethod);
        dest.writeString(this.url);
        // The flag travels as byte 1 or 0, and the readers treat any non-zero byte as true.
        dest.writeByte(this.showPrompt ? (byte) 1 : (byte) 0);
    }

    /**
     * Used only by CREATOR; it reads the fields in the same order as readFromParcel.
     */
    protected VersionInfo(Parcel in) {
        this.versionName = in.readString();
        this.content = in.readString();
        this.updateMethod = in.readInt();
        this.url = in.readString();
        this.showPrompt = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}

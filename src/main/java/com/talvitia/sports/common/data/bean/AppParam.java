/*
 * Holds nineteen app-wide settings as Strings. These include Android version strings, image and
 * playback Referer values, live-room timing and display switches, jump and phone-binding options,
 * four encrypt keys, and two limit or wait values. It can be filled by setters or passed between
 * components as a Parcelable. writeToParcel, readFromParcel and the protected constructor each
 * handle the same nineteen strings in one fixed sequence that is not the declaration order.
 * Numeric-looking values such as liveShowTime or btPullPerMinLimit stay Strings, so any parsing
 * falls to the code that reads them.
 */
package com.talvitia.sports.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppParam implements Parcelable {
    /**
     * Android系统版本号
     */
    private String androidSystemVersion;
    /**
     * 	Android SDK集成版本号
     */
    private String androidSdkVersion;
    /**
     * live播放地址Referer
     */
    private String referer;
    /**
     * 	图片Referer
     */
    private String imgReferer;
    /**
     * Kept as a String like every field here; nothing in this class converts or validates it.
     */
    private String liveShowTime;

    private String liveShowWatchTime;
    private String customerServiceJumpType;
    private String liveAnchorBarrage;
    private String liveUserAdmission;

    private String appHome;
    private String bindPhoneVideo;
    private String adJumpBrowser;
    private String bindPhoneLive;
    /**
     * app 登录加密KEY
     */
    private String appLoginEncryptKey;

    /**
     * app 注册加密KEY
     */
    private String appRegisteredEncryptKey;

    /**
     * app 密码重置加密KEY
     */
    private String appResetPasswordEncryptKey;

    /**
     * Carried like the three keys above: a plain String passed into and out of the parcel
     * unchanged.
     */
    private String appWdPasswordEncryptKey;

    private String appKogWaitTime;

    /**
     * Declared after appKogWaitTime but written and read before it; the parcel sequence, not
     * declaration order, is what must match.
     */
    private String btPullPerMinLimit;

    /**
     * Leaves all nineteen fields null; fill them with setters or with readFromParcel on a parcel
     * produced by writeToParcel.
     */
    public AppParam() {
    }

    /**
     * Refills an existing instance, whereas CREATOR builds a new one through the protected
     * constructor. That makes three lists that must name the same fields in the same order.
     * Because every entry is a String, a mismatch raises no error and silently swaps values; for
     * example, exchanging the referer and imgReferer reads would give each field the other's
     * value.
     */
    public void readFromParcel(Parcel source) {
        // 注意，次序、类型必须与writeToParcel一致
        liveShowTime = source.readString();
        liveShowWatchTime = source.readString();
        liveAnchorBarrage = source.readString();
        referer = source.readString();
        imgReferer = source.readString();
        liveUserAdmission = source.readString();
        androidSdkVersion  = source.readString();
        androidSystemVersion  = source.readString();
        customerServiceJumpType  = source.readString();
        appHome  = source.readString();
        bindPhoneVideo  = source.readString();
        adJumpBrowser  = source.readString();
        bindPhoneLive  = source.readString();
        appLoginEncryptKey  = source.readString();
        appRegisteredEncryptKey  = source.readString();
        appResetPasswordEncryptKey = source.readString();
        appWdPasswordEncryptKey = source.readString();
        // btPullPerMinLimit comes before appKogWaitTime here, matching writeToParcel; keep this
        // pair in this order in all three lists.
        btPullPerMinLimit = source.readString();
        appKogWaitTime = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence starts with the live-room values, then the two Referer fields, then versions,
     * jump and binding options, the four encrypt keys and the two limits. A new field must be
     * appended at the same position here, in readFromParcel and in the protected constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(liveShowTime);
        dest.writeString(liveShowWatchTime);
        dest.writeString(liveAnchorBarrage);
        dest.writeString(referer);
        dest.writeString(imgReferer);
        dest.writeString(liveUserAdmission);
        dest.writeString(androidSdkVersion);
        dest.writeString(androidSystemVersion);
        dest.writeString(customerServiceJumpType);
        dest.writeString(appHome);
        dest.writeString(bindPhoneVideo);
        dest.writeString(adJumpBrowser);
        dest.writeString(bindPhoneLive);
        dest.writeString(appLoginEncryptKey);
        dest.writeString(appRegisteredEncryptKey);
        dest.writeString(appResetPasswordEncryptKey);
        dest.writeString(appWdPasswordEncryptKey);
        // Written before appKogWaitTime, the reverse of their declaration order; both readers
        // follow this order.
        dest.writeString(btPullPerMinLimit);
        dest.writeString(appKogWaitTime);
    }

    /**
     * Performs the same nineteen reads as readFromParcel, in the same order; it runs only through
     * CREATOR.
     */
    protected AppParam(Parcel in) {
        this.liveShowTime = in.readString();
        this.liveShowWatchTime = in.readString();
        this.liveAnchorBarrage = in.readString();
        this.referer  = in.readString();
        this.imgReferer  = in.readString();
        this.liveUserAdmission = in.readString();
        this.androidSdkVersion = in.readString();
        this.androidSystemVersion = in.readString();
        this.customerServiceJumpType = in.readString();
        this.appHome = in.readString();
        this.bindPhoneVideo = in.readString();
        this.adJumpBrowser = in.readString();
        this.bindPhoneLive = in.readString();
        this.appLoginEncryptKey = in.readString();
        this.appRegisteredEncryptKey = in.readString();
        this.appResetPasswordEncryptKey = in.readString();
        this.appWdPasswordEncryptKey = in.readString();
        this.btPullPerMinLimit = in.readString();
        this.appKogWaitTime = in.readString();
    }

    /**
     * Parcelable requires this static field by name. It always builds a fresh instance via the
     * protected constructor, never via readFromParcel.
     */
    public static final Parcelable.Creator<AppParam> CREATOR = new Parcelable.Creator<AppParam>() {
        @Override
        public AppParam createFromParcel(Parcel source) {
            return new AppParam(source);
        }

        @Override
        public AppParam[] newArray(int size) {
            return new AppParam[size];
        }
    };

    public String getAdJumpBrowser() {
        return adJumpBrowser;
    }

    public String getAndroidSdkVersion() {
        return androidSdkVersion;
    }

    public String getAndroidSystemVersion() {
        return androidSystemVersion;
    }

    public String getAppHome() {
        return appHome;
    }

    public String getAppKogWaitTime() {
        return appKogWaitTime;
    }

    public String getAppLoginEncryptKey() {
        return appLoginEncryptKey;
    }

    public String getAppRegisteredEncryptKey() {
        return appRegisteredEncryptKey;
    }

    public String getAppResetPasswordEncryptKey() {
        return appResetPasswordEncryptKey;
    }

    public String getAppWdPasswordEncryptKey() {
        return appWdPasswordEncryptKey;
    }

    public String getBindPhoneLive() {
        return bindPhoneLive;
    }

    public String getBindPhoneVideo() {
        return bindPhoneVideo;
    }

    public String getBtPullPerMinLimit() {
        return btPullPerMinLimit;
    }

    public String getCustomerServiceJumpType() {
        return customerServiceJumpType;
    }

    public String getImgReferer() {
        return imgReferer;
    }

    public String getLiveAnchorBarrage() {
        return liveAnchorBarrage;
    }

    public String getLiveShowTime() {
        return liveShowTime;
    }

    public String getLiveShowWatchTime() {
        return liveShowWatchTime;
    }

    public String getLiveUserAdmission() {
        return liveUserAdmission;
    }

    public String getReferer() {
        return referer;
    }

    public void setAdJumpBrowser(String adJumpBrowser) {
        this.adJumpBrowser = adJumpBrowser;
    }

    public void setAndroidSdkVersion(String androidSdkVersion) {
        this.androidSdkVersion = androidSdkVersion;
    }

    public void setAndroidSystemVersion(String androidSystemVersion) {
        this.androidSystemVersion = androidSystemVersion;
    }

    public void setAppHome(String appHome) {
        this.appHome = appHome;
    }

    public void setAppKogWaitTime(String appKogWaitTime) {
        this.appKogWaitTime = appKogWaitTime;
    }

    public void setAppLoginEncryptKey(String appLoginEncryptKey) {
        this.appLoginEncryptKey = appLoginEncryptKey;
    }

    public void setAppRegisteredEncryptKey(String appRegisteredEncryptKey) {
        this.appRegisteredEncryptKey = appRegisteredEncryptKey;
    }

    public void setAppResetPasswordEncryptKey(String appResetPasswordEncryptKey) {
        this.appResetPasswordEncryptKey = appResetPasswordEncryptKey;
    }

    public void setAppWdPasswordEncryptKey(String appWdPasswordEncryptKey) {
        this.appWdPasswordEncryptKey = appWdPasswordEncryptKey;
    }

    public void setBindPhoneLive(String bindPhoneLive) {
        this.bindPhoneLive = bindPhoneLive;
    }

    public void setBindPhoneVideo(String bindPhoneVideo) {
        this.bindPhoneVideo = bindPhoneVideo;
    }

    public void setBtPullPerMinLimit(String btPullPerMinLimit) {
        this.btPullPerMinLimit = btPullPerMinLimit;
    }

    public void setCustomerServiceJumpType(String customerServiceJumpType) {
        this.customerServiceJumpType = customerServiceJumpType;
    }

    public void setImgReferer(String imgReferer) {
        this.imgReferer = imgReferer;
    }

    public void setLiveAnchorBarrage(String liveAnchorBarrage) {
        this.liveAnchorBarrage = liveAnchorBarrage;
    }

    public void setLiveShowTime(String liveShowTime) {
        this.liveShowTime = liveShowTime;
    }

    public void setLiveShowWatchTime(String liveShowWatchTime) {
        this.liveShowWatchTime = liveShowWatchTime;
    }

    public void setLiveUserAdmission(String liveUserAdmission) {
        this.liveUserAdmission = liveUserAdmission;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }
}

/*
 * Holds one user's account profile as a single object. Gson fills it from JSON by the
 * SerializedName keys, Room keeps it as a row of table user_info keyed by uid, and Android Parcel
 * carries it between components. Most getters return the stored field, but a few reshape it: the
 * two balance getters divide by 100, getNickName maps null to "", and getUserLevel turns the text
 * "null" into "". writeToParcel and the Parcel constructor carry only part of the fields, in one
 * fixed order that both must share.
 */
package com.talvitia.sports.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

/**
 * @className: UserInfo
 * @description: 用户信息
 */
@Entity(tableName = "user_info")
public class UserInfo implements Parcelable {

    /**
     * Also the fallback that getName returns when nickName is null.
     */
    @ColumnInfo(name = "userName")
    @SerializedName("userName")
    private String userName;
    /**
     * Room primary key, so a second insert with the same uid collides with the first. The field is
     * a Long object that can still be null in memory, which is why the parcel code writes a
     * presence byte before it.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "uid")
    @SerializedName(value = "uid")
    private Long uid;
    @ColumnInfo(name = "token")
    @SerializedName(value = "token")
    private String token;
    /**
     * Has no ColumnInfo, so Room names its column after the field. getTk/setTk read and write this
     * same field, and toString prints it under the label tk.
     */
    @SerializedName(value = "adT")
    private String adT;
    @ColumnInfo(name = "createTs")
    @SerializedName(value = "createTs")
    private String createTs;
    @ColumnInfo(name = "mobile")
    @SerializedName("mobile")
    private String mobile;
    @ColumnInfo(name = "email")
    @SerializedName("email")
    private String email;
    @ColumnInfo(name = "nickName")
    @SerializedName("nickName")
    private String nickName;
    @ColumnInfo(name = "trueName")
    @SerializedName("trueName")
    private String trueName;
    @ColumnInfo(name = "img")
    @SerializedName("img")
    private String img;
    @ColumnInfo(name = "status")
    @SerializedName("status")
    private String status;
    @ColumnInfo(name = "birthday")
    @SerializedName(value = "birthday")
    private String birthday;
    @ColumnInfo(name = "sex")
    @SerializedName(value = "sex")
    private String sex;

    @ColumnInfo(name = "certId")
    @SerializedName("certId")
    private String certId;
    @ColumnInfo(name = "updateTs")
    @SerializedName("updateTs")
    private String updateTs;
    @ColumnInfo(name = "userLevel")
    @SerializedName("userLevel")
    private String userLevel;
    @ColumnInfo(name = "lockStatus")
    @SerializedName("lockStatus")
    private String lockStatus;
    @ColumnInfo(name = "lastLoginTs")
    @SerializedName("lastLoginTs")
    private String lastLoginTs;
    @ColumnInfo(name = "loginAddress")
    @SerializedName("loginAddress")
    private String loginAddress;
    @ColumnInfo(name = "bindThirdsStr")
    @SerializedName("bindThirdsStr")
    private String bindThirdsStr;
    /**
     * A primitive, so it stays 0 when the JSON lacks the key and is never null.
     */
    @ColumnInfo(name = "certFlag")
    @SerializedName("certFlag")
    private int certFlag;

    @ColumnInfo(name = "personalDesc")
    @SerializedName("personalDesc")
    private String personalDesc;
    @ColumnInfo(name = "ryToken")
    @SerializedName("ryToken")
    private String ryToken;

    @ColumnInfo(name = "integralAmount")
    @SerializedName("integralAmount")
    private int integralAmount;

    @ColumnInfo(name = "areaNo")
    @SerializedName("areaNo")
    private String areaNo;

    @Ignore
    @SerializedName("channelType")
    private String channelType;

    @ColumnInfo(name = "isNewUser")
    @SerializedName("isNewUser")
    private int isNewUser;

    @ColumnInfo(name = "experienceLevel")
    @SerializedName("experienceLevel")
    private int experienceLevel;

    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel has it null.
     */
    @ColumnInfo(name = "modifyPwd")
    @SerializedName("modifyPwd")
    private String modifyPwd;


    /**
     * Not parceled; a parceled copy comes back with 0.
     */
    @ColumnInfo(name = "amount")
    @SerializedName("amount")
    private int amount;

    /**
     * Kept as the raw string from the server. getBalance scales it for display, while
     * getRawBalance returns it unchanged. Not parceled.
     */
    @ColumnInfo(name = "balance")
    @SerializedName("balance")
    private String balance;

    @ColumnInfo(name = "validBalance")
    @SerializedName("validBalance")
    private String validBalance;

    @ColumnInfo(name = "isRes")
    @SerializedName("isRes")
    private String isRes;

    @ColumnInfo(name = "inviteUrl")
    @SerializedName("inviteUrl")
    private String inviteUrl;

    /**
     * Starts false, so it stays false when the JSON has no isNotify key. The parcel does not carry
     * it: the Parcel constructor sets it back to false.
     */
    @ColumnInfo(name = "isNotify")
    @SerializedName("isNotify")
    private Boolean isNotify = false;


    public Boolean getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(Boolean isNotify) {
        this.isNotify = isNotify;
    }

    /**
     * Unscaled value, null included, for code that needs the stored number rather than the display
     * form.
     */
    public String getRawBalance() {
        return balance;
    }

    /**
     * Parses the stored text and divides by 100. For example, "1234" gives "12.34" and "100" gives
     * "1.0", because String.valueOf(double) always prints a decimal part.
     */
    public String getBalance() {
        try {
            // Double.parseDouble throws NullPointerException for null and NumberFormatException
            // for non-numeric text. Both are caught, so null comes back as null and "abc" as
            // "abc".
            return String.valueOf(Double.parseDouble(balance) / 100);
        } catch (Exception e) {
            return balance;
        }
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Null or blank text maps to "0" here, so unlike getBalance this getter never returns null.
     */
    public String getValidBalance() {
        if (validBalance == null || validBalance.trim().isEmpty()) {
            return "0";
        }
        try {
            // For example, "250" becomes 250.0 / 100 = "2.5". Text that cannot be parsed is logged
            // and also gives "0".
            return String.valueOf(Double.parseDouble(validBalance) / 100);
        } catch (Exception e) {
            Log.e("UserInfo", "getValidBalance: ", e);
            return "0";
        }
    }

    public void setValidBalance(String validBalance) {
        this.validBalance = validBalance;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getIsRes() {
        return isRes;
    }

    public void setIsRes(String isRes) {
        this.isRes = isRes;
    }

    public String getRyToken() {
        return ryToken;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    public int getCertFlag() {
        return certFlag;
    }

    public void setCertFlag(int certFlag) {
        this.certFlag = certFlag;
    }

    public String getModifyPwd() {
        return modifyPwd;
    }

    public void setModifyPwd(String modifyPwd) {
        this.modifyPwd = modifyPwd;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public String getChannelType() {
        return ValueUtils.nonNullString(channelType);
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAdT() {
        return adT;
    }

    public void setAdT(String adT) {
        this.adT = adT;
    }

    /**
     * An alias of getAdT. Both read the same adT field, and setTk writes it.
     */
    public String getTk() {
        return adT;
    }

    public void setTk(String adT) {
        this.adT = adT;
    }

    public String getCreateTs() {
        return createTs;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns "" for null so callers can use the value directly. getName does not go through this
     * method and sees the raw null.
     */
    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(String updateTs) {
        this.updateTs = updateTs;
    }


    /**
     * Any casing of the literal text "null" is replaced by "" and written back into the field.
     * Later reads, toString and the parcel therefore also see "". A real null is returned
     * unchanged.
     */
    public String getUserLevel() {
        if ("null".equalsIgnoreCase(userLevel)) {
            userLevel = "";
        }
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getLastLoginTs() {
        return lastLoginTs;
    }

    public void setLastLoginTs(String lastLoginTs) {
        this.lastLoginTs = lastLoginTs;
    }

    public String getLoginAddress() {
        return loginAddress;
    }

    public void setLoginAddress(String loginAddress) {
        this.loginAddress = loginAddress;
    }

    public String getBindThirdsStr() {
        return bindThirdsStr;
    }

    public void setBindThirdsStr(String bindThirdsStr) {
        this.bindThirdsStr = bindThirdsStr;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }


    /**
     * Leaves every field at its default: null objects, 0 ints, isNotify false.
     */
    public UserInfo() {
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    /**
     * The parameters are in a different order from the field declarations. For example,
     * experienceLevel comes right after status, and isNotify comes after modifyPwd. Positional
     * callers must follow this list, not the field order.
     */
    public UserInfo(Long uid, String userName, String token, String adT, String createTs, String mobile, String email,
                    String nickName, String trueName, String img, String status, int experienceLevel, String birthday, String sex, String certId, String updateTs,
                    String userLevel, String lockStatus, String lastLoginTs, String loginAddress, String modifyPwd,
                    Boolean isNotify, String areaNo, String bindThirdsStr, int certFlag, String personalDesc, String ryToken, int integralAmount,
                    int amount, String balance, String validBalance, String isRes, String inviteUrl, int isNewUser, String channelType) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
        this.adT = adT;
        this.createTs = createTs;
        this.mobile = mobile;
        this.email = email;
        this.nickName = nickName;
        this.trueName = trueName;
        this.img = img;
        this.status = status;
        this.experienceLevel = experienceLevel;
        this.birthday = birthday;
        this.sex = sex;
        this.certId = certId;
        this.updateTs = updateTs;
        this.userLevel = userLevel;
        this.lockStatus = lockStatus;
        this.lastLoginTs = lastLoginTs;
        this.loginAddress = loginAddress;
        this.modifyPwd = modifyPwd;
        this.isNotify = isNotify;
        this.areaNo = areaNo;
        this.bindThirdsStr = bindThirdsStr;
        this.certFlag = certFlag;
        this.personalDesc = personalDesc;
        this.ryToken = ryToken;
        this.integralAmount = integralAmount;

        this.amount = amount;
        this.balance = balance;
        this.validBalance = validBalance;
        this.isRes = isRes;
        this.inviteUrl = inviteUrl;
        this.isNewUser = isNewUser;
        this.channelType = channelType;
    }

    /**
     * Must read fields in exactly the order and types that writeToParcel writes them. Inserting or
     * moving a single read shifts every later value. Fields the writer skips keep their defaults
     * here.
     */
    protected UserInfo(Parcel in) {
        this.isNotify = false;
        // The first byte records whether uid was null: 0 means absent, anything else means a long
        // follows.
        if (in.readByte() == 0) {
            uid = null;
        } else {
            uid = in.readLong();
        }
        userName = in.readString();
        token = in.readString();
        adT = in.readString();
        createTs = in.readString();
        mobile = in.readString();
        email = in.readString();
        nickName = in.readString();
        trueName = in.readString();
        img = in.readString();
        status = in.readString();
        birthday = in.readString();
        sex = in.readString();

        certId = in.readString();
        updateTs = in.readString();
        userLevel = in.readString();
        lockStatus = in.readString();
        lastLoginTs = in.readString();
        loginAddress = in.readString();
        bindThirdsStr = in.readString();
        certFlag = in.readInt();
        personalDesc = in.readString();
        ryToken = in.readString();
        integralAmount = in.readInt();
        areaNo = in.readString();
        channelType = in.readString();
        isNewUser = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel. newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 27 values. A presence byte and the uid come first, then strings and ints down to
     * isNewUser. experienceLevel, modifyPwd, amount, balance, validBalance, isRes, inviteUrl and
     * isNotify are not written. Any new field must be added here and in the Parcel constructor at
     * the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (uid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(uid);
        }
        dest.writeString(userName);
        dest.writeString(token);
        dest.writeString(adT);
        dest.writeString(createTs);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(nickName);
        dest.writeString(trueName);
        dest.writeString(img);
        dest.writeString(status);
        dest.writeString(birthday);
        dest.writeString(sex);
        dest.writeString(certId);
        dest.writeString(updateTs);
        dest.writeString(userLevel);
        dest.writeString(lockStatus);
        dest.writeString(lastLoginTs);
        dest.writeString(loginAddress);
        dest.writeString(bindThirdsStr);
        dest.writeInt(certFlag);
        dest.writeString(personalDesc);
        dest.writeString(ryToken);
        dest.writeInt(integralAmount);
        dest.writeString(areaNo);
        dest.writeString(channelType);
        dest.writeInt(isNewUser);
    }

    /**
     * Prints the fields up to integralAmount and omits amount, the balances, isRes, inviteUrl,
     * isNewUser, experienceLevel and channelType. adT appears under the label tk.
     */
    @NonNull
    @Override
    public String toString() {
        return "UserInfo{" +
                "uid=" + uid +
                ", userName='" + userName + '\'' +
                ", token='" + token + '\'' +
                ", tk='" + adT + '\'' +
                ", createTs='" + createTs + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", nickName='" + nickName + '\'' +
                ", trueName='" + trueName + '\'' +
                ", img='" + img + '\'' +
                ", status='" + status + '\'' +
                ", birthday='" + birthday + '\'' +
                ", sex='" + sex + '\'' +
                ", certId='" + certId + '\'' +
                ", updateTs='" + updateTs + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", lockStatus='" + lockStatus + '\'' +
                ", lastLoginTs='" + lastLoginTs + '\'' +
                ", loginAddress='" + loginAddress + '\'' +
                ", modifyPwd='" + modifyPwd + '\'' +
                ", isNotify=" + isNotify +
                ", areaNo='" + areaNo + '\'' +
                ", bindThirdsStr='" + bindThirdsStr + '\'' +
                ", certFlag=" + certFlag +
                ", personalDesc='" + personalDesc + '\'' +
                ", ryToken='" + ryToken + '\'' +
                ", integralAmount=" + integralAmount +
                '}';
    }

    /**
     * A null uid gives the four-character text "null", not an empty string.
     */
    public String getUidForString() {
        return String.valueOf(this.uid);
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }


    /**
     * Falls back to userName only when nickName is null. An empty nickName is returned as "" and
     * does not fall back.
     */
    public String getName() {
        return nickName == null ? userName : nickName;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing UserInfo and is created
     * through one, as outer.new BindThirdsBean(...). Its two fields use the JSON keys channelName
     * and nickName.
     */
    public class BindThirdsBean {

        @SerializedName(value = "channelName")
        private String channelName;
        @SerializedName(value = "nickName")
        private String nickName;

        public BindThirdsBean(String channelName, String nickName) {
            this.channelName = channelName;
            this.nickName = nickName;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getNickName() {
            return nickName;
        }
    }
}

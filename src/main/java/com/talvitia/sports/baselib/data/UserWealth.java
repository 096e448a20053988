/*
 * Carries a user's wealth level and progress toward the next level, filled by Gson from the
 * SerializedName keys and passed between components as a Parcel. The private getDeafult turns null
 * strings into "" for every string getter, while numeric getters return the raw field.
 * writeToParcel and the Parcel constructor list the same ten fields in the same order and types,
 * and they must stay matched.
 */
package com.talvitia.sports.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @description: 用户财富等级信息
 */
public class UserWealth implements Parcelable {
    /**
     * Kept as a string, unlike the numeric uid in UserInfo. getUserId returns "" when it is null.
     */
    @SerializedName("userId")
    private String userId;
    @SerializedName("wealthLevel")
    private int wealthLevel;                        //用户财富等级
    @SerializedName("wealthExperience")
    private long wealthExperience;                    //用户财富等级经验
    @SerializedName("nextWealthExperience")
    private long nextWealthExperience;                //下一等级财富经验
    @SerializedName("wealthLevelName")
    private String wealthLevelName;                    //用户财富等级名称
    @SerializedName("wealthLevelImg")
    private String wealthLevelImg;                    //用户财富等级图片URL
    @SerializedName("nextWealthLevelImg")
    private String nextWealthLevelImg;                //下一等级图片URL
    @SerializedName("nextWealthLevelName")
    private String nextWealthLevelName;                //下一等级名称
    @SerializedName("nextWealthLevelDifferExperience")
    private long nextWealthLevelDifferExperience;    //下一等级所需财富经验
    @SerializedName("experiencePercentage")
    private float experiencePercentage;            //下一等级经验百分比

    /**
     * The numbers start at 0 and the strings at null, but the string getters still return "".
     */
    public UserWealth() {

    }

    /**
     * Writes all ten fields, in declaration order. Any change to this order must be repeated in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeInt(this.wealthLevel);
        dest.writeLong(this.wealthExperience);
        dest.writeLong(this.nextWealthExperience);
        dest.writeString(this.wealthLevelName);
        dest.writeString(this.wealthLevelImg);
        dest.writeString(this.nextWealthLevelImg);
        dest.writeString(this.nextWealthLevelName);
        dest.writeLong(this.nextWealthLevelDifferExperience);
        dest.writeFloat(this.experiencePercentage);
    }

    /**
     * Reads back in the writer's order. Reading a long where a string was written would misread
     * every value after it.
     */
    protected UserWealth(Parcel in) {
        this.userId = in.readString();
        this.wealthLevel = in.readInt();
        this.wealthExperience = in.readLong();
        this.nextWealthExperience = in.readLong();
        this.wealthLevelName = in.readString();
        this.wealthLevelImg = in.readString();
        this.nextWealthLevelImg = in.readString();
        this.nextWealthLevelName = in.readString();
        this.nextWealthLevelDifferExperience = in.readLong();
        this.experiencePercentage = in.readFloat();
    }

    /**
     * Android looks up this static field to rebuild instances. newArray returns an array of null
     * slots.
     */
    public static final Creator<UserWealth> CREATOR = new Creator<UserWealth>() {
        @Override
        public UserWealth createFromParcel(Parcel source) {
            return new UserWealth(source);
        }

        @Override
        public UserWealth[] newArray(int size) {
            return new UserWealth[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }


    /**
     * Null becomes "", and any other value, including "", is returned as is. Setters store null
     * unchanged; only the getters apply this mapping.
     */
    private String getDeafult(String value) {
        return value == null ? "" : value;
    }

    public String getUserId() {
        return getDeafult(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public long getWealthExperience() {
        return wealthExperience;
    }

    public void setWealthExperience(long wealthExperience) {
        this.wealthExperience = wealthExperience;
    }

    public long getNextWealthExperience() {
        return nextWealthExperience;
    }

    public void setNextWealthExperience(long nextWealthExperience) {
        this.nextWealthExperience = nextWealthExperience;
    }

    public long getNextWealthLevelDifferExperience() {
        return nextWealthLevelDifferExperience;
    }

    public void setNextWealthLevelDifferExperience(long nextWealthLevelDifferExperience) {
        this.nextWealthLevelDifferExperience = nextWealthLevelDifferExperience;
    }

    public float getExperiencePercentage() {
        return experiencePercentage;
    }

    public void setExperiencePercentage(float experiencePercentage) {
        this.experiencePercentage = experiencePercentage;
    }

    public String getWealthLevelName() {
        return getDeafult(wealthLevelName);
    }

    public void setWealthLevelName(String wealthLevelName) {
        this.wealthLevelName = wealthLevelName;
    }

    public String getWealthLevelImg() {
        return getDeafult(wealthLevelImg);
    }

    public void setWealthLevelImg(String wealthLevelImg) {
        this.wealthLevelImg = wealthLevelImg;
    }

    public String getNextWealthLevelImg() {
        return getDeafult(nextWealthLevelImg);
    }

    public void setNextWealthLevelImg(String nextWealthLevelImg) {
        this.nextWealthLevelImg = nextWealthLevelImg;
    }

    /**
     * Like the other string getters, it returns "" when no next level name was set, so callers can
     * use the value directly.
     */
    public String getNextWealthLevelName() {
        return getDeafult(nextWealthLevelName);
    }

    public void setNextWealthLevelName(String nextWealthLevelName) {
        this.nextWealthLevelName = nextWealthLevelName;
    }
}

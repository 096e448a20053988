/*
 * Carries a user's anchor level and experience data, filled from JSON by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor move the same eight fields in the same order, and the framework rebuilds
 * instances from a Parcel through CREATOR. The remaining methods are plain accessors and a debug
 * toString.
 */
package com.talvitia.sports.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserAnchor implements Parcelable {

    /**
     * No-arg constructor, used by Gson and by code that fills the fields through setters.
     */
    public UserAnchor() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in UserAnchor(Parcel): string, int, string,
        // float, long, long, string, string. Reading one field at the wrong position misreads
        // every value after it, so a new field must go in the same position on both sides.
        dest.writeString(this.anchorExperience);
        dest.writeInt(this.anchorLevel);
        dest.writeString(this.anchorLevelImg);
        dest.writeFloat(this.experiencePercentage);
        dest.writeLong(this.nextAnchorExperience);
        dest.writeLong(this.nextAnchorLevelDifferExperience);
        dest.writeString(this.nextAnchorLevelImg);
        // userId is written last even though its field is declared after toString; only the order
        // in these two method bodies defines the parcel layout, not where the fields are declared.
        dest.writeString(this.userId);
    }
    @SerializedName("anchorExperience")
    private String anchorExperience;
    @SerializedName("anchorLevel")
    private int anchorLevel;
    @SerializedName("anchorLevelImg")
    private String anchorLevelImg;
    @SerializedName("experiencePercentage")
    private float experiencePercentage;
    @SerializedName("nextAnchorExperience")
    private long nextAnchorExperience;
    @SerializedName("nextAnchorLevelDifferExperience")
    private long nextAnchorLevelDifferExperience;
    @SerializedName("nextAnchorLevelImg")
    private String nextAnchorLevelImg;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. writeString and
     * readString carry null strings through unchanged.
     */
    protected UserAnchor(Parcel in) {
        this.anchorExperience = in.readString();
        this.anchorLevel = in.readInt();
        this.anchorLevelImg = in.readString();
        this.experiencePercentage = in.readFloat();
        this.nextAnchorExperience = in.readLong();
        this.nextAnchorLevelDifferExperience = in.readLong();
        this.nextAnchorLevelImg = in.readString();
        this.userId = in.readString();
    }

    /**
     * Parcelable needs a public static field with exactly this name; the framework uses it to
     * rebuild a UserAnchor and to allocate arrays of them.
     */
    public static final Creator<UserAnchor> CREATOR = new Creator<UserAnchor>() {
        @Override
        public UserAnchor createFromParcel(Parcel source) {
            return new UserAnchor(source);
        }

        @Override
        public UserAnchor[] newArray(int size) {
            return new UserAnchor[size];
        }
    };

    @Override
    public String toString() {
        // Every numeric field after anchorLevel is wrapped in quotes like a string, so this output
        // is meant for reading, not for parsing by type.
        return "UserAnchor{" +
                "anchorExperience='" + anchorExperience + '\'' +
                ", anchorLevel=" + anchorLevel +
                ", anchorLevelImg='" + anchorLevelImg + '\'' +
                ", experiencePercentage='" + experiencePercentage + '\'' +
                ", nextAnchorExperience='" + nextAnchorExperience + '\'' +
                ", nextAnchorLevelDifferExperience='" + nextAnchorLevelDifferExperience + '\'' +
                ", nextAnchorLevelImg='" + nextAnchorLevelImg + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
    @SerializedName("userId")
    private String userId;

    public String getAnchorExperience() {
        return anchorExperience;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public float getExperiencePercentage() {
        return experiencePercentage;
    }

    public long getNextAnchorExperience() {
        return nextAnchorExperience;
    }

    public long getNextAnchorLevelDifferExperience() {
        return nextAnchorLevelDifferExperience;
    }

    public String getNextAnchorLevelImg() {
        return nextAnchorLevelImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnchorExperience(String anchorExperience) {
        this.anchorExperience = anchorExperience;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAnchorLevelImg(String anchorLevelImg) {
        this.anchorLevelImg = anchorLevelImg;
    }

    public void setExperiencePercentage(float experiencePercentage) {
        this.experiencePercentage = experiencePercentage;
    }

    public void setNextAnchorExperience(long nextAnchorExperience) {
        this.nextAnchorExperience = nextAnchorExperience;
    }

    public void setNextAnchorLevelDifferExperience(long nextAnchorLevelDifferExperience) {
        this.nextAnchorLevelDifferExperience = nextAnchorLevelDifferExperience;
    }

    public void setNextAnchorLevelImg(String nextAnchorLevelImg) {
        this.nextAnchorLevelImg = nextAnchorLevelImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

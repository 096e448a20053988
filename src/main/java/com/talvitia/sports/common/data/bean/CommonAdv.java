/*
 * Describes one advertisement: its id, jump target and jump type, media type and URL, title and ad
 * code, plus a local file path, a file type and an in-memory Bitmap. It can be filled by setters
 * or moved between components as a Parcelable. writeToParcel emits ten values in a fixed order,
 * and readFromParcel and the protected constructor both read them back in that same order. The
 * Bitmap travels inside the same parcel, so its pixel data adds to the parcel's size.
 */
package com.talvitia.sports.common.data.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class CommonAdv implements Parcelable {
    private int id;
    private String jumpTarget;
    private String jumpType;
    private String mediaType;
    private String mediaUrl;
    private String title;

    private String advCode;

    private String localPath;//  文件本地路径
    private int fileType;//  文件类型

    private Bitmap bitmap; // bitmap类型文件


    /**
     * Leaves all fields at defaults: the id and fileType are 0, and the strings and bitmap are
     * null.
     */
    public CommonAdv() {

    }

    /**
     * Refills an existing instance from a parcel, while CREATOR uses the protected constructor;
     * both must match writeToParcel's sequence.
     */
    public void readFromParcel(Parcel source) {
        // 注意，次序、类型必须与writeToParcel一致
        this.id = source.readInt();
        // Seven strings follow in order: jumpTarget, jumpType, mediaType, mediaUrl, title, advCode
        // and localPath. Swapping any two reads would silently exchange those values.
        this.jumpTarget = source.readString();
        this.jumpType = source.readString();
        this.mediaType = source.readString();
        this.mediaUrl = source.readString();
        this.title = source.readString();
        this.advCode = source.readString();
        this.localPath = source.readString();
        this.fileType = source.readInt();
        // Read with Bitmap's class loader; a null bitmap written by writeParcelable comes back as
        // null, so an ad without a bitmap survives the round trip.
        this.bitmap = source.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, seven strings, int, then the bitmap; any new field needs the same slot
        // in both readers.
        dest.writeInt(id);
        dest.writeString(jumpTarget);
        dest.writeString(jumpType);
        dest.writeString(mediaType);
        dest.writeString(mediaUrl);
        dest.writeString(title);
        dest.writeString(advCode);
        dest.writeString(localPath);
        dest.writeInt(fileType);
        // Passes the caller's flags through to the bitmap's own write; writeParcelable records the
        // class before the data, which is what lets readParcelable handle a null.
        dest.writeParcelable(bitmap, flags);
    }

    /**
     * Performs the same ten reads as readFromParcel, in the same order; it is invoked only through
     * CREATOR.
     */
    protected CommonAdv(Parcel in) {
        this.id = in.readInt();
        this.jumpTarget = in.readString();
        this.jumpType = in.readString();
        this.mediaType = in.readString();
        this.mediaUrl = in.readString();
        this.title = in.readString();
        this.advCode = in.readString();
        this.localPath = in.readString();
        this.fileType = in.readInt();
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    /**
     * Parcelable requires this static field by name. It always builds a fresh instance through the
     * protected constructor.
     */
    public static final Parcelable.Creator<CommonAdv> CREATOR = new Parcelable.Creator<CommonAdv>() {
        @Override
        public CommonAdv createFromParcel(Parcel source) {
            return new CommonAdv(source);
        }

        @Override
        public CommonAdv[] newArray(int size) {
            return new CommonAdv[size];
        }
    };

    public String getAdvCode() {
        return advCode;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getFileType() {
        return fileType;
    }

    public int getId() {
        return id;
    }

    public String getJumpTarget() {
        return jumpTarget;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvCode(String advCode) {
        this.advCode = advCode;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpTarget(String jumpTarget) {
        this.jumpTarget = jumpTarget;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints every field, including the bitmap through its own toString, so the output shows no
     * pixel data.
     */
    @Override
    public String toString() {
        return "CommonAdv{" +
                "id=" + id +
                ", jumpTarget='" + jumpTarget + '\'' +
                ", jumpType='" + jumpType + '\'' +
                ", mediaType='" + mediaType + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", title='" + title + '\'' +
                ", advCode='" + advCode + '\'' +
                ", localPath='" + localPath + '\'' +
                ", fileType=" + fileType +
                ", bitmap=" + bitmap +
                '}';
    }
}

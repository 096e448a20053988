/*
 * Etag and part-number pair for an uploaded part. It works both as Gson JSON and as an Android
 * Parcelable, so it can travel between components.
 */
package com.talvitia.sports.gsb1.ui.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * tag
 *
 */
public class UpTags implements Parcelable{
    @SerializedName("etag")
    private String etag;

    @SerializedName("partNumber")
    private int partNumber;

    public UpTags(String etag, int partNumber) {
        this.etag = etag;
        this.partNumber = partNumber;
    }

    /**
     * 设置描述信息
     */
    @Override
    public int describeContents() {
        return 0; // 0或CONTENTS_FILE_DESCRIPTOR
    }
    /**
     * 将该对象的值写入传过来的Parcel中
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { //写值
        // Write order is etag, then partNumber; the Parcel constructor and readFromParcel must
        // read in that same order or the values come out misaligned.
        dest.writeString(this.etag);
        dest.writeInt(this.partNumber);
    }
    //用来从Parcel中读出相应的值
    public void readFromParcel(Parcel source) {
        // Refills an existing object in place, in the same order as writeToParcel.
        this.etag=source.readString(); //读字符串
        this.partNumber=source.readInt(); //读整型
    }
    //创建一个类，它实现了Parcelable.Creator接口，这个类的对象会根据我们的Parcelable类内容，来返回我们的实现类的实例。
    public static final Creator<UpTags> CREATOR = new Creator<UpTags>(){
        @Override
        public UpTags createFromParcel(Parcel source) {
            // Android calls this to rebuild an instance; it hands the Parcel to the protected
            // constructor.
            return new UpTags(source);
        }

        @Override
        public UpTags[] newArray(int size) {
            // The array has size slots, all null until filled.
            return new UpTags[size]; //创建指定大小的数组
        }

    };
    protected UpTags(Parcel in) {
        this.etag = in.readString();
        this.partNumber = in.readInt();
    }

    public String getEtag() {
        return etag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }


}

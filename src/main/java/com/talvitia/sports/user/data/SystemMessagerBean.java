/*
 * Models one system notification record that Gson fills from JSON and that Android components can
 * pass to each other as a Parcelable. writeToParcel and the Parcel constructor form a pair: the
 * constructor must read the fields in exactly the order and format in which they were written.
 * CREATOR is what the platform calls to rebuild instances. The fields are declared further down
 * next to their accessors, which Java allows.
 */
package com.talvitia.sports.user.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SystemMessagerBean implements Parcelable {
    /**
     * Boxed Long so that a missing id can stay null; the parcel code writes a presence byte in
     * front of it.
     */
    @SerializedName("id")
    private        Long   id;
    /**
     * Required by Parcelable: createFromParcel hands off to the protected Parcel constructor, and
     * newArray only allocates an array of nulls.
     */
    public static final Creator<SystemMessagerBean> CREATOR = new Creator<SystemMessagerBean>() {
        @Override
        public SystemMessagerBean createFromParcel(Parcel source) {
            return new SystemMessagerBean(source);
        }

        @Override
        public SystemMessagerBean[] newArray(int size) {
            return new SystemMessagerBean[size];
        }
    };
    public SystemMessagerBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Long is written as a marker byte, 0 for null or 1 for present, and the
        // long follows only when it is present. For example, id 42 becomes byte 1 then 42, while a
        // null id takes only the single 0 byte.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        if (this.uid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.uid);
        }
        if (this.notifyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.notifyId);
        }
        // Strings go through writeString, which accepts null, so they need no marker, and the int
        // isRead is written directly. A new field has to be added both here and at the matching
        // spot in the Parcel constructor.
        dest.writeInt(this.isRead);
        dest.writeString(this.createTs);
        dest.writeString(this.content);
        dest.writeString(this.notifyType);
        if (this.dataId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.dataId);
        }
        dest.writeString(this.title);
        dest.writeString(this.dataType);
        dest.writeString(this.action);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    protected SystemMessagerBean(Parcel in) {
        // Reads back in the same sequence writeToParcel used: a marker of 0 restores null without
        // consuming a long, and any other value reads the long that follows.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        if (in.readByte() == 0) {
            this.uid = null;
        } else {
            this.uid = in.readLong();
        }
        if (in.readByte() == 0) {
            this.notifyId = null;
        } else {
            this.notifyId = in.readLong();
        }
        this.isRead = in.readInt();
        this.createTs = in.readString();
        this.content = in.readString();
        this.notifyType = in.readString();
        // dataId comes after the three strings in the stream, so its marker byte must be read
        // after notifyType and not together with the other Long fields.
        if (in.readByte() == 0) {
            this.dataId = null;
        } else {
            this.dataId = in.readLong();
        }
        this.title = in.readString();
        this.dataType = in.readString();
        this.action = in.readString();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 用户id
     */
    @SerializedName("uid")
    private Long   uid;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * 通知id
     */
    @SerializedName("notifyId")
    private Long   notifyId;

    public Long getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(Long notifyId) {
        this.notifyId = notifyId;
    }

    /**
     * 是否阅读
     */
    @SerializedName("isRead")
    private int    isRead;

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * 时间
     */
    @SerializedName("createTs")
    private String createTs;

    public String getCreateTs() {
        return createTs;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    /**
     * 消息内容
     */
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 通知类型
     */
    @SerializedName("notifyType")
    private String notifyType;

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    /**
     * 数据id
     */
    @SerializedName("dataId")
    private Long   dataId;
    public Long getDataId() {
        return dataId;
    }
    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }
    /**
     * 通知标题
     */
    @SerializedName("title")
    private String title;
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * 数据类型
     */
    @SerializedName("dataType")
    private String dataType;
    public String getDataType() {
        return dataType;
    }
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
    /**
     * 点击跳转动作
     */
    @SerializedName("action")
    private String action;
    public String getAction() {
        return action;
    }
    public void setAction(String action) {
        this.action = action;
    }
}

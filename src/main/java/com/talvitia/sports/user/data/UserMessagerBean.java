/*
 * Wraps one page of system notifications: the total count, page size, current page, page count, a
 * searchCount flag and the list of records. As a Parcelable, writeToParcel and the Parcel
 * constructor must keep the same field order. The records are written and read one element at a
 * time through SystemMessagerBean's own parcel code.
 */
package com.talvitia.sports.user.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserMessagerBean implements Parcelable {
    @SerializedName("total")
    private        Long                  total;
    public static final Creator<UserMessagerBean> CREATOR = new Creator<UserMessagerBean>() {
        @Override
        public UserMessagerBean createFromParcel(Parcel source) {
            return new UserMessagerBean(source);
        }

        @Override
        public UserMessagerBean[] newArray(int size) {
            return new UserMessagerBean[size];
        }
    };
    public UserMessagerBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // total is a boxed Long, so a marker byte of 1 or 0 tells the reader whether a long
        // follows.
        if (this.total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.total);
        }
        dest.writeInt(this.size);
        dest.writeInt(this.current);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.searchCount ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pages);
        // writeTypedList calls writeToParcel on each SystemMessagerBean element, and the reader
        // rebuilds them with SystemMessagerBean.CREATOR.
        dest.writeTypedList(this.records);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected UserMessagerBean(Parcel in) {
        if (in.readByte() == 0) {
            this.total = null;
        } else {
            this.total = in.readLong();
        }
        this.size = in.readInt();
        this.current = in.readInt();
        this.searchCount = in.readByte() != 0;
        this.pages = in.readInt();
        // Reads in the same order as written; a null records list written by writeTypedList comes
        // back as null here.
        this.records = in.createTypedArrayList(SystemMessagerBean.CREATOR);
    }

    /**
     * 总数
     */

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    /**
     * 每页的数量
     */
    @SerializedName("size")
    private int size;
    
    public int getSize() {
        return size;
    }
    
    public void setSize(int size) {
        this.size = size;
    }
    
    /**
     * 当前页面
     */
    @SerializedName("current")
    private int current;
    
    public int getCurrent() {
        return current;
    }
    
    public void setCurrent(int current) {
        this.current = current;
    }
    
    @SerializedName("searchCount")
    private boolean searchCount;
    
    public boolean isSearchCount() {
        return searchCount;
    }
    
    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }
    
    /**
     * 总页数
     */
    @SerializedName("pages")
    private int                     pages;
    
    public int getPages() {
        return pages;
    }
    
    public void setPages(int pages) {
        this.pages = pages;
    }
    
    /**
     * 内容
     */
    @SerializedName("records")
    private List<SystemMessagerBean> records;
    
    public List<SystemMessagerBean> getRecords() {
        return records;
    }
    
    public void setRecords(List<SystemMessagerBean> records) {
        this.records = records;
    }
    

}

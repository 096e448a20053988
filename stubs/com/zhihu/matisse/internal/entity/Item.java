package com.zhihu.matisse.internal.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for com.zhihu.matisse.internal.entity.Item (Matisse picker): one picked image or video,
 * with its media id, MIME type, content Uri, size in bytes and duration in ms. It is Parcelable,
 * so a selection travels in a result Intent. e() (the shrunk name callers use) tells a video.
 */
public class Item implements Parcelable {

    /** The id of an item that did not come from the media store, such as a camera capture. */
    public static final long ITEM_ID_CAPTURE = -1;

    public final long id;
    public final String mimeType;
    public final long size;
    public final long duration;
    private final Uri uri;

    public Item(long id, String mimeType, Uri uri, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }

    public Item(Uri uri, String mimeType, long size, long duration) {
        this(ITEM_ID_CAPTURE, mimeType, uri, size, duration);
    }

    protected Item(Parcel in) {
        id = in.readLong();
        mimeType = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        duration = in.readLong();
    }

    public Uri getContentUri() {
        return uri;
    }

    /** Whether the item is a video. */
    public boolean e() {
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}

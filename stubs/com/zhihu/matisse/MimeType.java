package com.zhihu.matisse;

/**
 * Stand-in for com.zhihu.matisse.MimeType (Matisse picker), with the types the app names;
 * toString() gives the MIME type string.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    MP4("video/mp4");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}

package com.talvitia.sports.gsb1.ui.home.bean;

import android.graphics.Bitmap;

/**
 * One launch-screen item from -support/cms/banner/app/open. fileType is 1 for an image and 2 for
 * a video, filled in after the download; localPath is the downloaded file. startDate and endDate
 * bound the period the item shows in, status 1 means enabled, and jumpType 2 opens jumpUrl. The
 * bitmap is decoded at show time and never stored.
 */
public class LaunchImg {

    private String imageUrl;
    private int fileType;
    private String localPath;
    private String startDate;
    private String endDate;
    private int status;
    private int jumpType;
    private String jumpUrl;
    private int sort;
    private transient Bitmap bitmap;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

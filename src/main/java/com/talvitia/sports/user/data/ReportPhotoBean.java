/*
 * Holds one entry of a report's photo list: a path string, an Android Uri and a flag that
 * separates a gallery photo from the upload button entry. The constructor fills all three, plain
 * getters and setters read and replace them, and the SerializedName annotations give Gson the
 * field names.
 */
package com.talvitia.sports.user.data;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class ReportPhotoBean {

    /**
     * 图片上传后回复的基本数据
     * */
    @SerializedName("reportPhotoPaths")
    private String  reportPhotoPaths;
    /**
     * 图片路径
     * */
    @SerializedName("reportPhotoUri")
    private Uri     reportPhotoUri;
    /**
     * true 证明是手机库的照片
     * false 证明是上传的按钮图片
     * */
    @SerializedName("isStatus")
    private boolean isStatus;
    /**
     * Arguments are stored in the order path, Uri, flag; none is checked, so a null path or Uri is
     * kept as given.
     */
    public ReportPhotoBean(String report,Uri reportUri,boolean isStatus){
        this.reportPhotoPaths=report;
        this.reportPhotoUri=reportUri;
        this.isStatus=isStatus;
    }

    public String getReportPhotoPaths() {
        return reportPhotoPaths;
    }

    public Uri getReportPhotoUri() {
        return reportPhotoUri;
    }

    public boolean isStatus() {
        return isStatus;
    }

    public void setReportPhotoPaths(String reportPhotoPaths) {
        this.reportPhotoPaths = reportPhotoPaths;
    }

    public void setReportPhotoUri(Uri reportPhotoUri) {
        this.reportPhotoUri = reportPhotoUri;
    }

    public void setStatus(boolean isStatus) {
        this.isStatus = isStatus;
    }
}

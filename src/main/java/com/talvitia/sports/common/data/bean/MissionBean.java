/*
 * Carries one mission task as seventeen strings and lets it travel between Android components as a
 * Parcelable. writeToParcel puts the fields into the Parcel one after another, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in the same sequence. Because a
 * Parcel has no field names, only that shared order ties each value to its field. The public
 * no-arg constructor leaves every field null so setters or a deserializer can fill them.
 */
package com.talvitia.sports.common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MissionBean implements Parcelable {

    private String id;
    private String createdBy;
    private String createdDate;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String taskId;
    private String taskName;
    private String imgUrl;
    private String taskTypeId;
    private String businessTypeId;
    private String rewardTypeId;
    private String taskDesc;
    /**
     * Amounts and flags are kept as strings here; nothing in this class parses them, so any
     * numeric or boolean conversion happens at the caller.
     */
    private String rewardAmount;
    private String disable;
    /**
     * createDate and updateDate are separate from createdDate and lastModifiedDate, and each has
     * its own slot in the parcel order.
     */
    private String createDate;
    private String updateDate;
    private String checkIn;

    /**
     * Must read in exactly the order writeToParcel writes. If two lines were swapped, for example
     * reading createdBy before id, each field would receive the other's string without any error.
     */
    protected MissionBean(Parcel in) {
        id = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        lastModifiedBy = in.readString();
        lastModifiedDate = in.readString();
        taskId = in.readString();
        taskName = in.readString();
        imgUrl = in.readString();
        taskTypeId = in.readString();
        businessTypeId = in.readString();
        rewardTypeId = in.readString();
        taskDesc = in.readString();
        rewardAmount = in.readString();
        disable = in.readString();
        createDate = in.readString();
        updateDate = in.readString();
        checkIn = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it in the Parcel constructor at the
        // same position. readString and writeString carry null strings through unchanged.
        dest.writeString(id);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(lastModifiedBy);
        dest.writeString(lastModifiedDate);
        dest.writeString(taskId);
        dest.writeString(taskName);
        dest.writeString(imgUrl);
        dest.writeString(taskTypeId);
        dest.writeString(businessTypeId);
        dest.writeString(rewardTypeId);
        dest.writeString(taskDesc);
        dest.writeString(rewardAmount);
        dest.writeString(disable);
        dest.writeString(createDate);
        dest.writeString(updateDate);
        dest.writeString(checkIn);
    }

    /**
     * Leaves all seventeen fields null.
     */
    public MissionBean() {}

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents such as file descriptors, which matches a
        // parcel that holds only strings.
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray returns a typed array whose entries are
     * all null.
     */
    public static final Creator<MissionBean> CREATOR = new Creator<MissionBean>() {
        @Override
        public MissionBean createFromParcel(Parcel in) {
            return new MissionBean(in);
        }

        @Override
        public MissionBean[] newArray(int size) {
            return new MissionBean[size];
        }
    };

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDisable() {
        return disable;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public String getUpdateDate() {
        return updateDate;
    }


    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDisable(String disable) {
        this.disable = disable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardTypeId(String rewardTypeId) {
        this.rewardTypeId = rewardTypeId;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}

/*
 * Holds one task record that Gson fills from JSON, with every field kept as the string that was
 * received. The group name and group type getters pass through ValueUtils.nonNullString. The other
 * getters return the raw field, which Gson leaves null when a key is missing. Dates, ids, image
 * URL and description are filled but have no getters here.
 */
package com.talvitia.sports.mission;

import com.google.gson.annotations.SerializedName;

import com.talvitia.sports.baselib.utils.ValueUtils;

public class TaskInfo {

    @SerializedName("businessTypeId")
    private String businessTypeId;

    /**
     * Completion is kept as text rather than a boolean, so callers compare string values.
     */
    @SerializedName("completed")
    private String completed;

    @SerializedName("createDate")
    private String createDate;

    @SerializedName("disable")
    private String disable;

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("groupType")
    private String groupType;

    @SerializedName("id")
    private String id;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("rewardAmount")
    private String rewardAmount;

    @SerializedName("rewardTypeId")
    private String rewardTypeId;

    @SerializedName("taskDesc")
    private String taskDesc;

    @SerializedName("taskId")
    private String taskId;

    @SerializedName("taskName")
    private String taskName;

    @SerializedName("taskTypeId")
    private String taskTypeId;

    @SerializedName("updateDate")
    private String updateDate;


    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public String getCompleted() {
        return completed;
    }

    public String getGroupName() {
        return ValueUtils.nonNullString(groupName);
    }

    public String getGroupType() {
        return ValueUtils.nonNullString(groupType);
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }
}

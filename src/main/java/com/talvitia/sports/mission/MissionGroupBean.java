/*
 * A Gson-mapped group of tasks with its progress and reward. step counts completed tasks, stepSum
 * counts all tasks, and useList holds the tasks themselves. In MissionVM.AlterDataList, groupId is
 * filled from each task's groupType, and the group's first task supplies the business, task type
 * and name fields. The reward fields follow the latest completed task.
 */
package com.talvitia.sports.mission;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionGroupBean {
    @SerializedName("businessTypeId")
    private String businessTypeId;
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("rewardAmount")
    private String rewardAmount;
    @SerializedName("rewardTypeId")
    private String rewardTypeId;
    /**
     * Number of completed tasks in the group. Group "12" is capped at 1 by MissionVM.
     */
    @SerializedName("step")
    private int step;
    /**
     * Total number of tasks in the group. It starts at 1 for the first task, and group "12" is
     * held at 1.
     */
    @SerializedName("stepSum")
    private int stepSum;
    @SerializedName("taskTypeId")
    private String taskTypeId;
    /**
     * Null until a list is set. getUseList returns this same list, and MissionVM appends tasks to
     * it in place.
     */
    @SerializedName("useList")
    private List<TaskInfo> useList;

    public String getBusinessTypeId() {
        return this.businessTypeId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getRewardAmount() {
        return this.rewardAmount;
    }

    public String getRewardTypeId() {
        return this.rewardTypeId;
    }

    public int getStep() {
        return this.step;
    }

    public int getStepSum() {
        return this.stepSum;
    }

    public String getTaskTypeId() {
        return this.taskTypeId;
    }

    public List<TaskInfo> getUseList() {
        return this.useList;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardTypeId(String rewardTypeId) {
        this.rewardTypeId = rewardTypeId;
    }

    public void setStep(int i) {
        this.step = i;
    }

    public void setStepSum(int i) {
        this.stepSum = i;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public void setUseList(List<TaskInfo> list) {
        this.useList = list;
    }

}

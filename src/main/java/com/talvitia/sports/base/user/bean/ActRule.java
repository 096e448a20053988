/*
 * Gson-mapped bean that holds one activity's rule settings, fetched from the address in
 * GET_ACTIVITY_RULE. Each field is filled from the JSON key named in its @SerializedName and is
 * read and written through plain getters and setters, with no checks or conversion. It extends
 * ItemBean and implements Serializable, so an instance can also go through Java serialization.
 */
package com.talvitia.sports.base.user.bean;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.base.template.ItemBean;

import app.config.AppConstants;

import java.io.Serializable;

public class ActRule extends ItemBean implements Serializable {

    /**
     * Built once when the class loads, by joining AppConstants.API_HOST, the "-usercenter" suffix
     * and the rule path with no separator added.
     */
    public static final String GET_ACTIVITY_RULE = AppConstants.API_HOST + "-usercenter" + "/activity/v1/get/rule";

    /**
     * 活动ID
     */
    @SerializedName(value = "id")
    private String id;
    /**
     * 推荐人活动步奏
     */
    @SerializedName(value = "peoperRecommend")
    private int peoperRecommend;
    /**
     * 新人奖励
     */
    @SerializedName(value = "recommend")
    private int recommend;
    /**
     * 每阶梯递增金额
     */
    @SerializedName(value = "stepMoney")
    private int stepMoney;
    /**
     * 提现最低额度
     */
    @SerializedName(value = "leastMoney")
    private String leastMoney;
    /**
     * 创建时间
     */
    @SerializedName(value = "createTime")
    private String createTime;
    /**
     * 规则说明
     */
    @SerializedName(value = "ruleExplain")
    private String ruleExplain;
    /**
     * 活动规则
     */
    @SerializedName(value = "activityRule")
    private int activityRule;
    /**
     * 活动状态
     */
    @SerializedName(value = "activityStatus")
    private int activityStatus;
    /**
     * 活动类型
     */
    @SerializedName(value = "activityType")
    private int activityType;
    /**
     * 活动中间广告数量
     */
    @SerializedName(value = "adCOut")
    private int adCOut;

    public int getActivityRule() {
        return activityRule;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getActivityType() {
        return activityType;
    }

    /**
     * This accessor pair is named getCo/setCo, but it reads and writes the field mapped from the
     * JSON key "adCOut".
     */
    public int getCo() {
        return adCOut;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw string as received, which may be null if the response had no such key.
     */
    public String getLeastMoney() {
        return leastMoney;
    }

    public int getPeoperRecommend() {
        return peoperRecommend;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getRuleExplain() {
        return ruleExplain;
    }

    public int getStepMoney() {
        return stepMoney;
    }

    public void setActivityRule(int activityRule) {
        this.activityRule = activityRule;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setCo(int adCOut) {
        this.adCOut = adCOut;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeastMoney(String leastMoney) {
        this.leastMoney = leastMoney;
    }

    public void setPeoperRecommend(int peoperRecommend) {
        this.peoperRecommend = peoperRecommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setRuleExplain(String ruleExplain) {
        this.ruleExplain = ruleExplain;
    }

    public void setStepMoney(int stepMoney) {
        this.stepMoney = stepMoney;
    }
}

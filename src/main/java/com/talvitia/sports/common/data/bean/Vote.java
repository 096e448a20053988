/*
 * Models a vote attached to a post: its title, totals, option list, and the server time and end
 * time that decide whether it has expired. Most string getters pass through defaultValue, so
 * callers get an empty string rather than null. getCurrentTime is the exception and returns the
 * raw field. getOptionList returns a new empty list when none is set, and items added to that list
 * are not kept.
 */
package com.talvitia.sports.common.data.bean;

import com.talvitia.sports.baselib.utils.ParseUtils;

import java.util.ArrayList;
import java.util.List;

public class Vote {
    private String createdBy;
    private String currentTime;
    private boolean enableVote;
    private String endDate;
    private String id;
    private boolean ifVote;
    private boolean isExpire;
    private List<VoteItem> optionList;
    private String postId;
    private String userId;
    private String voteSum;
    private String voteTitle;

    public Vote() {
    }

    /**
     * Derives the answer from the two times rather than from the stored isExpire field. The result
     * is true when the current time is greater than the end date, with both parsed by
     * ParseUtils.parseLong. For example, currentTime "1700" and endDate "1600" gives true, and
     * equal values give false. getEndDate never returns null, so only currentTime can reach
     * parseLong as null.
     */
    public boolean isExpire() {
        return ParseUtils.parseLong(getCurrentTime()) > ParseUtils.parseLong(getEndDate());
    }

    public String getCreatedBy() {
        return defaultValue(createdBy);
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getEndDate() {
        return defaultValue(endDate);
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getId() {
        return defaultValue(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPostId() {
        return defaultValue(postId);
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVoteSum() {
        return defaultValue(voteSum);
    }

    public void setVoteSum(String voteSum) {
        this.voteSum = voteSum;
    }

    public String getVoteTitle() {
        return defaultValue(voteTitle);
    }

    public void setVoteTitle(String voteTitle) {
        this.voteTitle = voteTitle;
    }

    /**
     * Converts null to an empty string for the getters; non-null values are returned unchanged.
     */
    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public void setOptionList(List<VoteItem> optionList) {
        this.optionList = optionList;
    }

    /**
     * Reads ifVote, the field that setVote writes.
     */
    public boolean isVote() {
        return ifVote;
    }

    public void setVote(boolean isVote) {
        this.ifVote = isVote;
    }

    public boolean isEnableVote() {
        return enableVote;
    }

    public void setEnableVote(boolean enableVote) {
        this.enableVote = enableVote;
    }

    /**
     * When a list is present, the stored list itself is returned, so changes made by callers alter
     * this vote.
     */
    public List<VoteItem> getOptionList() {
        return optionList == null ? new ArrayList<>() : optionList;
    }
}

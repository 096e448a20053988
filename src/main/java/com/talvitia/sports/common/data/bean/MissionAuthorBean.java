/*
 * Holds one author entry of a mission listing: a group type, a name, a list of content strings,
 * four engagement counters, a goal total and an author flag, all set through setters. getValue
 * reduces the four counters to one figure. The int fields start at 0, while the list, the name and
 * the flag start at null.
 */
package com.talvitia.sports.common.data.bean;

import java.util.List;

public class MissionAuthorBean {

    private int    groupType;
    private String name;
    private List<String> content;
    private int    shareCount;
    private int    commendCount;
    private int    readPlayCount;
    private int    likeCount;
    private int totalNumberOfGoals;

    /**
     * Returns the boxed flag as stored, so it is null until setAuthor runs; unboxing that result
     * straight into a boolean would throw.
     */
    public Boolean getAuthor() {
        return isAuthor;
    }

    private Boolean isAuthor;;

    // Largest of the read/play, commend, like and share counts
    public int getValue(){
        // Scans in the order read/play, commend, like, share; since max starts at readPlayCount,
        // the loop begins at index 1. E.g. readPlay 5, commend 12, like 7, share 9 gives 12.
        // groupType and totalNumberOfGoals never take part.
        int[] counts = new int[]{readPlayCount,commendCount,likeCount,shareCount};
        int max = readPlayCount;
        for (int i = 1; i < counts.length; i++) {
            if (counts[i] > max) {
                max = counts[i];
            }
        }
        return max;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCommendCount() {
        return commendCount;
    }

    public void setCommendCount(int commendCount) {
        this.commendCount = commendCount;
    }

    public int getReadPlayCount() {
        return readPlayCount;
    }

    public void setReadPlayCount(int readPlayCount) {
        this.readPlayCount = readPlayCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setAuthor(Boolean author) {
        isAuthor = author;
    }

    public int getTotalNumberOfGoals() {
        return  totalNumberOfGoals;
    }

    public void setTotalNumberOfGoals(int value) {
        totalNumberOfGoals = value;
    }
}

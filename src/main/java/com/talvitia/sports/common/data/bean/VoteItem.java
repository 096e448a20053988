/*
 * Represents one option of a vote: its text, vote count and ratio, all kept as strings. The ratio,
 * option and count getters turn null into an empty string. getId returns the raw value and may be
 * null.
 */
package com.talvitia.sports.common.data.bean;

public class VoteItem {
    private String id;
    private String ratio;
    private String voteOption;
    private String voteSum;

    public VoteItem() {
    }

    public String getId() {
        return id;
    }

    public String getRatio() {
        return defaultValue(ratio);
    }

    public String getVoteOption() {
        return defaultValue(voteOption);
    }

    public String getVoteSum() {
        return defaultValue(voteSum);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setVoteOption(String voteOption) {
        this.voteOption = voteOption;
    }

    public void setVoteSum(String voteSum) {
        this.voteSum = voteSum;
    }

    private String defaultValue(String value) {
        return value == null ? "" : value;
    }
}

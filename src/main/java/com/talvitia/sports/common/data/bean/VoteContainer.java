/*
 * Wraps a single Vote in a public field with accessors; getParentId always returns an empty
 * string.
 */
package com.talvitia.sports.common.data.bean;

public class VoteContainer {

    public Vote vote;

    public String getParentId() {
        return "";
    }

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

}

package com.talvitia.sports.base.user.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a follow or unfollow: whether the caller now follows the target.
 */
public class AttentionResult {

    @SerializedName("isAttention")
    private boolean isAttention;

    public AttentionResult() {
    }

    public boolean isIsAttention() {
        return isAttention;
    }
}

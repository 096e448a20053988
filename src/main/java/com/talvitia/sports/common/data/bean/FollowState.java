package com.talvitia.sports.common.data.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * A follow or unfollow of a user, broadcast app-wide so every list showing that user can update
 * its follow button. pageHashCode names the page that made the change (0 when unknown), so that
 * page can skip its own event.
 */
public class FollowState {

    private static final String KEY_FOLLOW_CHANGE = "KEY_FOLLOW_STATE_CHANGE";

    private final boolean follow;
    private final String userId;
    private final int pageHashCode;

    public FollowState(boolean follow, String userId, int pageHashCode) {
        this.follow = follow;
        this.userId = userId;
        this.pageHashCode = pageHashCode;
    }

    public static void postFollowChangeEvent(boolean follow, String userId) {
        postFollowChangeEvent(follow, userId, 0);
    }

    public static void postFollowChangeEvent(boolean follow, String userId, int pageHashCode) {
        LiveEventBus.get(KEY_FOLLOW_CHANGE, FollowState.class).post(new FollowState(follow, userId, pageHashCode));
    }

    /**
     * The observer is removed with the owner's lifecycle.
     */
    public static void registerFollowChangeEvent(LifecycleOwner owner, Observer<FollowState> observer) {
        LiveEventBus.get(KEY_FOLLOW_CHANGE, FollowState.class).observe(owner, observer);
    }

    public boolean isFollow() {
        return follow;
    }

    public String getUserId() {
        return userId;
    }

    public int getPageHashCode() {
        return pageHashCode;
    }
}

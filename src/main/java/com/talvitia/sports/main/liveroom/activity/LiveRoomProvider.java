/*
 * Contract for a source of a live room's recommended anchors that reports whether it is still
 * usable.
 */
package com.talvitia.sports.main.liveroom.activity;

import com.talvitia.sports.baselib.data.live.data.entity.LiveDetailEntityV4;

import java.util.List;

/**
 * 直播间提供者
 */
public interface LiveRoomProvider {
    boolean isAvailable();//提供者是否有效
    List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors();
}

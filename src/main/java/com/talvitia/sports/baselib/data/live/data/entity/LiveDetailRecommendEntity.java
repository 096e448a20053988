package com.talvitia.sports.baselib.data.live.data.entity;

/**
 * One anchor recommended beside a live room (room recommend info request).
 */
public class LiveDetailRecommendEntity extends LiveDetailEntityV4.RecommendAnchorBean {
}

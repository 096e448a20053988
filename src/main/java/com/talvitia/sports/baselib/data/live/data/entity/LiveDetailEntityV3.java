package com.talvitia.sports.baselib.data.live.data.entity;

/**
 * The single-request live room detail; it is requested only to count a play of a recorded live,
 * and nothing of it is read.
 */
public class LiveDetailEntityV3 {
}

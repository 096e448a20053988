package com.talvitia.sports.baselib.data.live.data.entity;

/**
 * The (empty) result of following an anchor from the anchor card.
 */
public class LiveDetailEntity {
}

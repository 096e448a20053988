package com.talvitia.sports.common.glide.utils;

/**
 * Which corners of an image get rounded.
 */
public enum RoundType {
    ALL,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}

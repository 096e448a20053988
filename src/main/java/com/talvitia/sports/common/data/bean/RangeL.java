/*
 * Holds a pair of public, mutable long values set by the constructor; nothing checks that x is at
 * most y.
 */
package com.talvitia.sports.common.data.bean;

/**
 * Package:  com.talvitia.sports.common.data.bean
 * ClassName: RangeL
 */
public class RangeL {
    public long x;
    public long y;

    public RangeL(long x, long y) {
        this.x = x;
        this.y = y;
    }
}

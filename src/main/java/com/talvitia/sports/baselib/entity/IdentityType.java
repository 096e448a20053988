/*
 * Int codes for user identities, running from 0 for normal to 3 for anchor.
 */
package com.talvitia.sports.baselib.entity;

public class IdentityType {

    public static final int normal = 0;
    public static final int room_manager = 1;
    public static final int admin = 2;

    public static final int anchor = 3;
}

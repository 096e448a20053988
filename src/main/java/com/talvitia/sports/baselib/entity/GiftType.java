/*
 * Two gift type codes, 1 and 2, kept in static fields that are not final.
 */
package com.talvitia.sports.baselib.entity;

public class GiftType {

    public static int type_qiupiao = 1;
    public static int type_qiuzuan = 2;
}

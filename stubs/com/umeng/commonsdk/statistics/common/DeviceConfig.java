// Stand-in for Umeng's com.umeng.commonsdk.statistics.common.DeviceConfig: the device id values the SDK
// reports. The app overwrites the cached Android id (sAndroidID) by reflection.
package com.umeng.commonsdk.statistics.common;

public class DeviceConfig {

    public static final String UNKNOW = "";

    private static String sAndroidID = UNKNOW;
}

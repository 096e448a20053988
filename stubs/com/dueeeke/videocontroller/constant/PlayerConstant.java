// Stand-in for the DKPlayer fork's com.dueeeke.videocontroller.constant.PlayerConstant: texts the player
// components show. Auto is the name of the automatic definition, as the resolution list names it.
package com.dueeeke.videocontroller.constant;

public final class PlayerConstant {

    public static final String Attention = "关注";
    public static final String Had_Attention = "已关注";
    public static final String Auto = "自动";
    public static final String Suit_Quality = "已为您选择合适的清晰度";
    public static final String Play_Have_Error = "播放出错，请稍后重试";
    public static final String Have_No_Net_Please_Check_Net = "网络未连接，请检查网络设置";
    public static final String Had_Open_DanMu = "已开启弹幕";
    public static final String Had_Close_DanMu = "已关闭弹幕";
    public static final String Had_Open_Simple_DanMu = "已开启精简弹幕";

    private PlayerConstant() {
    }
}

/*
 * Supplies room ids by purpose: global rooms, sport and esport list rooms, and rooms for member
 * levels, feature switches, gray switches and domain pushes. BaseImClient builds one provider per
 * client during init.
 */
package com.talvitia.sports.common.im;

public interface ImRoomIdProvider {

    String getLiveGlobalRoomId();

    String getGlobalRoomId();


    /**
     * 棒球列表房间号.
     */
    String getBaseballListRoomId();

    /**
     * 足球列表房间号.
     */
    String getFootballListRoomId();
    /**
     * 网球列表房间号.
     */
    String getTennisListRoomId();

    /**
     * 篮球列表房间号.
     */
    String getBasketballListRoomId();

    /**
     * 电竞-DOTA2房间号.
     */
    String getESportDOTA2ListRoomId();

    /**
     * 电竞-KOG房间号.
     */
    String getESportKOGListRoomId();

    /**
     * 电竞-LOL房间号.
     */
    String getESportLOLListRoomId();

    /**
     * 电竞-CSGO房间号.
     */
    String getESportCSGOListRoomId();

    /**
     * 会员等级房间号.
     */
    String getMemberLevelRoomId();

    /**
     * 功能开关房间号.
     */
    String getActiveSwitchRoomId();

    /**
     * 灰度开关房间号.
     */
    String getImGraySwitchRoomId();

    /**
     * 域名推送.
     */
    String getDomainUpdateRoomId();
}

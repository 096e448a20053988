package com.talvitia.sports.common.im.ry;

import android.text.TextUtils;

import app.im.ChatRoomIdProvider;

/**
 * The RongCloud room ids of this environment, plus a check whether a message's room is one of the
 * match-list rooms (the rooms whose messages carry scores and events).
 */
public class RyGetPushRoomId extends ChatRoomIdProvider {

    public boolean checkRoomIdIsMatch(String roomId) {
        if (TextUtils.isEmpty(roomId)) return false;
        return roomId.equals(getGlobalRoomId())
                || roomId.equals(getFootballListRoomId())
                || roomId.equals(getBasketballListRoomId())
                || roomId.equals(getTennisListRoomId())
                || roomId.equals(getBaseballListRoomId())
                || roomId.equals(getESportLOLListRoomId())
                || roomId.equals(getESportDOTA2ListRoomId())
                || roomId.equals(getESportKOGListRoomId())
                || roomId.equals(getESportCSGOListRoomId());
    }
}

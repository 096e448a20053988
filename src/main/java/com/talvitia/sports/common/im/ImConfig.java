/*
 * Static holder of chat settings. Its sendParsedMessage records every message and passes it to the
 * parser only while ChatRoomManager is enabled.
 */
package com.talvitia.sports.common.im;

import com.talvitia.sports.common.im.entity.SingleMatch;

import java.util.ArrayList;

import app.log.Logger;
import app.sports.parser.ChatMessageHandler;
import chatroom.ChatRoomManager;
import tracker.EventTracker;

public final class ImConfig {

    private static int currentMode = 1;
    /**
     * Volatile, so a value stored by setCodes on one thread is visible to getCurrentStatus on
     * another; it stays -1 until setCodes is called.
     */
    private static volatile int currentCode = -1;
    private static volatile int currentStatus = -1;
    private static ArrayList<SingleMatch> singleMatches = new ArrayList<>();
    public static int chatType = 18;
    public static int gameType = 19;
    private static boolean initialized = false;

    /**
     * 记录消息，开启时交给解析器处理
     *
     * @return 是否已交给解析器
     */
    public static boolean sendParsedMessage(String roomId, String msg) {
        // Recording happens before the enabled check, so a message is recorded even when the
        // method returns false.
        EventTracker.record(roomId, msg);
        if (ChatRoomManager.getInstance().isEnabled()) {
            Logger.debug("PARSER", msg);
            ChatMessageHandler.getInstance().broadcast(roomId, msg);
            return true;
        }
        return false;
    }

    @Deprecated
    public static void setCodes(int code, int status) {
        currentCode = code;
        currentStatus = status;
    }

    public static int getCurrentStatus() {
        return currentStatus;
    }

    public static void setCurrentMode(int currentMode) {
        ImConfig.currentMode = currentMode;
    }
}

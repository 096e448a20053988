package com.talvitia.sports.baselib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of chat room messages (ChatMsgBody.msgType) the chat rooms show. A message whose type
 * is not listed here is not handed to the room's listener.
 */
public enum MsgType {
    CHAT(0),                // 聊天 / 回复
    NICK_CHAT(1),           // 带昵称的聊天
    SYSTEM(2),              // 系统消息（不验签）
    GIFT(8),                // 礼物
    BIG_GIFT(9),            // 大礼物
    ENTER(10),              // 进入直播间 / 座驾驾临
    COLOR_BARRAGE(11),      // 彩色弹幕
    WEALTH_UPGRADE(13),     // 财富等级提升
    SELF_NOTICE(14),        // 仅发送者可见的提示
    BROADCAST(15),          // 全麦广播
    LUCKY_PKG(17),          // 福袋
    LUCKY_PKG_RESULT(18);   // 福袋结果

    public final int type;

    MsgType(int type) {
        this.type = type;
    }

    /**
     * The type codes of all listed kinds.
     */
    public static List<Integer> toArray() {
        List<Integer> list = new ArrayList<>();
        for (MsgType t : values()) {
            list.add(t.type);
        }
        return list;
    }
}

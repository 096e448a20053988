package com.talvitia.sports.baselib.data.live;

public class ChatMsgBody {
}

package com.talvitia.sports.baselib.widget.chat;

public class LiveChatNewLayout {
}

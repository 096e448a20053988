package com.talvitia.sports.baselib.entity;

public class ChatMsgBodyDao {
}

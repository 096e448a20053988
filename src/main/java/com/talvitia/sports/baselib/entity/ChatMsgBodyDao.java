package com.talvitia.sports.baselib.entity;

import androidx.room.Dao;

/**
 * The chat history table's DAO. The app reads and writes chat messages through the IM layer and
 * the chat lists, so no query is declared here yet.
 */
@Dao
public interface ChatMsgBodyDao {
}

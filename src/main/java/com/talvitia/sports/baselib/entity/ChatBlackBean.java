/*
 * Stores one chat block entry in the Room table chat_black_bean, linking a userId to an otherId
 * within a roomId.
 */
package com.talvitia.sports.baselib.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "chat_black_bean")
public class ChatBlackBean {

    /**
     * The id is a boxed Long, so a new row passes null and SQLite assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;

    @ColumnInfo(name = "userId")
    private String userId;

    @ColumnInfo(name = "otherId")
    private String otherId;

    @ColumnInfo(name = "roomId")
    private String roomId;

    /**
     * This is the only constructor, so Room uses it to rebuild rows and callers pass null for id
     * on new entries.
     */
    public ChatBlackBean(Long id, String userId, String otherId, String roomId) {
        this.id = id;
        this.userId = userId;
        this.otherId = otherId;
        this.roomId = roomId;
    }

    public Long getId() {
        return id;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

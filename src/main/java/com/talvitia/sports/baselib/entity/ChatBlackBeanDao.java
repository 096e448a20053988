/*
 * Declares the Room data-access methods for chat_black_bean: replacing inserts, update and delete
 * by id, an existence check, and lookup, delete and listing by user or for all rows.
 */
package com.talvitia.sports.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * isBlack filters only on otherId and roomId, so a matching row stored under any userId makes it
 * true. findByUserId returns one row, the first match or null, while deleteByUserId removes every
 * row with that userId.
 */
@Dao
public interface ChatBlackBeanDao {
    // 插入单条数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ChatBlackBean behaviorEntity);

    // 插入多条数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<ChatBlackBean> behaviorEntities);

    // 更新所有字段
    @Update
    void update(ChatBlackBean behaviorEntity);

    // 删除记录
    @Delete
    void delete(ChatBlackBean behaviorEntity);

    // 判断用户是否被拉黑
    @Query("SELECT EXISTS(SELECT 1 FROM chat_black_bean WHERE otherId = :otherUid AND roomId = :roomId)")
    boolean isBlack(String otherUid, String roomId);


    // 根据用户id查询
    @Query(value = "SELECT * FROM chat_black_bean WHERE userId = :userId")
    ChatBlackBean findByUserId(String userId);

    // 删除所有数据
    @Query("DELETE FROM chat_black_bean")
    void deleteAll();

    // 根据用户id删除
    @Query("DELETE FROM chat_black_bean WHERE userId = :userId")
    void deleteByUserId(String userId);

    // 查询所有数据
    @Query("SELECT * FROM chat_black_bean")
    List<ChatBlackBean> getAll();
}

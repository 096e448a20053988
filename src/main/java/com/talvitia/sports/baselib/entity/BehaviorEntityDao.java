/*
 * Declares the Room data-access methods for behavior_entity: single and list inserts, whole-row
 * update and delete matched by id, and lookups by id, by type, or by user plus content or
 * reservedField1. It also has deletes by type and of every row.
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
 * REPLACE inserts delete and re-insert a row whose id already exists and return the row id. The
 * LIMIT 1 finders return the first match or null, and an SQL equality test never matches NULL, so
 * null arguments find nothing. findBehaviorEntity and findBehaviorEntityByUserAndContentAndType
 * run the same query.
 */
@Dao
public interface BehaviorEntityDao {
    // 插入单条数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(BehaviorEntity behaviorEntity);

    // 插入多条数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<BehaviorEntity> behaviorEntities);

    // 更新所有字段
    @Update
    void update(BehaviorEntity behaviorEntity);

    // 删除记录
    @Delete
    void delete(BehaviorEntity behaviorEntity);

    // 根据id查询
    @Query("SELECT * FROM behavior_entity WHERE id = :id")
    BehaviorEntity getById(long id);

    // 根据行为类型查询
    @Query("SELECT * FROM behavior_entity WHERE behaviorType = :behaviorType")
    List<BehaviorEntity> getByType(int behaviorType);

    // 根据行为类型删除
    @Query("DELETE FROM behavior_entity WHERE behaviorType = :behaviorType")
    void deleteByType(String behaviorType);

    // 查询行为记录
    @Query(value = "SELECT * FROM behavior_entity WHERE userId = :userId AND uploadContent = :uploadContent AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity findBehaviorEntity(String userId, String uploadContent, int behaviorType);

    // 根据用户和字段和埋点查询数据
    @Query(value = "SELECT * FROM behavior_entity WHERE userId = :userId AND reservedField1 = :reservedField1 AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity findBehaviorEntityByUserAndReservedField1AndType(String userId, String reservedField1, int behaviorType);

    // 根据用户和内容和埋点查询数据
    @Query(value = "SELECT * FROM behavior_entity WHERE userId = :userId AND uploadContent = :uploadContent AND behaviorType = :behaviorType LIMIT 1")
    BehaviorEntity findBehaviorEntityByUserAndContentAndType(String userId, String uploadContent, int behaviorType);

    // 删除所有数据
    @Query("DELETE FROM behavior_entity")
    void deleteAll();
}

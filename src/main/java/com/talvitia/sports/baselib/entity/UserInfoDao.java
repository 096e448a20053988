/*
 * Room DAO for the user_info table keyed by uid. It reads all rows or one, inserts rows and
 * replaces one with a clashing key, and updates or deletes by entity, by uid or all rows.
 */
package com.talvitia.sports.baselib.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talvitia.sports.baselib.data.UserInfo;

import java.util.List;

@Dao
public interface UserInfoDao {
    @Query("SELECT * FROM user_info")
    List<UserInfo> getAll();

    /**
     * Returns null when no row has this uid.
     */
    @Query("SELECT * FROM user_info WHERE uid = :userId")
    UserInfo getById(String userId);

    /**
     * On a key clash REPLACE removes the old row and inserts the new one. The result is the row
     * id; insertAll returns one id per element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UserInfo userInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<UserInfo> userInfoList);

    @Update
    void update(UserInfo userInfo);

    @Delete
    void delete(UserInfo userInfo);

    @Query("DELETE FROM user_info WHERE uid = :userId")
    void deleteById(String userId);

    @Query("DELETE FROM user_info")
    void deleteAll();
}

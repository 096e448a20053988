/*
 * Declares the app's Room database, listing the stored entity tables and exposing one DAO accessor
 * per table. getInstance hands out a single process-wide instance, from which callers obtain their
 * DAOs. Room generates the concrete subclass that implements the abstract accessors.
 */
package com.talvitia.sports.baselib.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.ChatMsgBody;
import com.talvitia.sports.baselib.entity.BehaviorEntity;
import com.talvitia.sports.baselib.entity.BehaviorEntityDao;
import com.talvitia.sports.baselib.entity.ChatBlackBean;
import com.talvitia.sports.baselib.entity.ChatBlackBeanDao;
import com.talvitia.sports.baselib.entity.ChatMsgBodyDao;
import com.talvitia.sports.baselib.entity.FollowedEntity;
import com.talvitia.sports.baselib.entity.FollowedEntityDao;
import com.talvitia.sports.baselib.entity.MatchExtendsEntity;
import com.talvitia.sports.baselib.entity.MatchExtendsEntityDao;
import com.talvitia.sports.baselib.entity.MatchListItemEntity;
import com.talvitia.sports.baselib.entity.MatchListItemEntityDao;
import com.talvitia.sports.baselib.entity.MatchPeriodAndStatsEntity;
import com.talvitia.sports.baselib.entity.MatchPeriodAndStatsEntityDao;
import com.talvitia.sports.baselib.entity.MatchStaticInfoEntity;
import com.talvitia.sports.baselib.entity.MatchStaticInfoEntityDao;
import com.talvitia.sports.baselib.entity.UserInfoDao;

/**
 * Version 1 with exportSchema off means Room writes no schema file. Changing any entity listed
 * here requires raising the version and supplying a migration, or Room fails when it opens the
 * existing database.
 */
@Database(entities = {
        ChatMsgBody.class,               //the chat msg bodies
        ChatBlackBean.class,             //the black account of chat
        BehaviorEntity.class,
        FollowedEntity.class,            //the follow item

        //比赛相关存储 start
        MatchStaticInfoEntity.class,
        MatchListItemEntity.class,
        MatchPeriodAndStatsEntity.class,
        MatchExtendsEntity.class,
        //比赛相关存储 end

        //userinfo
        UserInfo.class,
},version = 1,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // File name of the SQLite database on the device; changing it would open a separate, empty
    // database.
    private static final String DATABASE_NAME = "ballworld.db";
    // Built lazily on the first getInstance call and reused afterwards.
    private static volatile AppDatabase instance;

    // Synchronized so that concurrent first calls build only one instance.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the singleton does not keep an Activity alive.
            // allowMainThreadQueries lifts Room's check that otherwise throws when a DAO query
            // runs on the main thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).allowMainThreadQueries().build();
        }
        return instance;
    }

    // Each accessor returns a Room-generated DAO bound to this database instance.
    public abstract ChatMsgBodyDao chatMsgBodyDao();
    public abstract ChatBlackBeanDao chatBlackBeanDao();
    public abstract BehaviorEntityDao behaviorEntityDao();

    public abstract FollowedEntityDao followedEntityDao();

    public abstract MatchStaticInfoEntityDao matchStaticInfoEntityDao();
    public abstract MatchListItemEntityDao matchListItemEntityDao();
    public abstract MatchPeriodAndStatsEntityDao matchPeriodAndStatsEntityDao();
    public abstract MatchExtendsEntityDao matchExtendsEntityDao();

    public abstract UserInfoDao userInfoDao();

}

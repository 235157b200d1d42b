/*
 * Declares the one SQLite database that holds chat messages, sessions and the legacy user table at
 * schema version 11, with each step from version 1 upward declared as an automatic migration.
 * Callers get the shared instance through get() and reach the tables through the two DAO
 * accessors.
 */
package com.mp.common.db;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.db.bean.UserRoom;
import com.mp.common.db.dao.ChatDao;
import com.mp.common.db.dao.SessionDao;
import com.mp.common.utils.AppUtils;

/**
 * Raising the version needs a matching AutoMigration entry for the new step. An installed database
 * is upgraded through the chain one step at a time, for example 9 to 10, then 10 to 11.
 */
@Database(entities = {ChatBean.class, SessionBean.class, UserRoom.class}, version = 11,
        autoMigrations = {
                @AutoMigration(from = 1, to = 2), @AutoMigration(from = 2, to = 3),
                @AutoMigration(from = 3, to = 4), @AutoMigration(from = 4, to = 5),
                @AutoMigration(from = 5, to = 6), @AutoMigration(from = 6, to = 7),
                @AutoMigration(from = 7, to = 8), @AutoMigration(from = 8, to = 9),
                @AutoMigration(from = 9, to = 10), @AutoMigration(from = 10, to = 11)})
@TypeConverters(Converters.class)
public abstract class RoomData extends RoomDatabase {

    public static final String DB_NAME = "chat_data.db";

    // volatile makes an instance set by one thread visible to other threads that read it outside
    // the lock in get().
    private static volatile RoomData INSTANCE;

    // Builds the database with the application context on first use. The second null check inside
    // the lock stops two threads that both saw null from building two instances.
    public static RoomData get() {
        if (INSTANCE == null) {
            synchronized (RoomData.class) {
                if (INSTANCE == null) {
                    // 迁移由 RoomData_Impl.getAutoMigrations 提供
                    INSTANCE = Room.databaseBuilder(AppUtils.getContext(), RoomData.class, DB_NAME).build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract SessionDao getSessionDao();

    public abstract ChatDao getChatDao();
}

/*
 * Room database holding only the event table at version 1, opened lazily as one process-wide
 * instance in tracker.db. Double-checked locking on the volatile field builds it once. App.init
 * must run first, because the builder takes App.getApplication. With the destructive fallback, a
 * version change without a migration drops the stored events.
 */
package com.mb.tracker.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mb.tracker.App;

@Database(entities = {Event.class}, version = 1, exportSchema = false)
public abstract class TrackerDatabase extends RoomDatabase {

    private static volatile TrackerDatabase instance;

    public static TrackerDatabase get() {
        if (instance == null) {
            synchronized (TrackerDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(App.getApplication(), TrackerDatabase.class, "tracker.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract TrackerDao getTrackerDao();
}

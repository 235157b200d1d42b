/*
 * Room DAO for the event queue: insert one row, read all rows in ascending id order, and delete a
 * given batch by id.
 */
package com.mb.tracker.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TrackerDao {

    @Insert
    void insert(Event event);

    @Query("SELECT * FROM event ORDER BY id")
    List<Event> query();

    @Delete
    void delete(List<Event> events);
}

/*
 * Implements TrackerDao over the event table. Insert and delete each run in their own transaction
 * on the shared RoomDatabase. The query copies every row through a cursor into new Event objects
 * in id order. The two statement adapters are built once in the constructor and bound on each
 * call.
 */
package com.mb.tracker.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackerDao_Impl implements TrackerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

  public TrackerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new key, while a non-zero
        // id is inserted as given. OR ABORT makes a duplicate id fail the insert and its
        // transaction.
        return "INSERT OR ABORT INTO `event` (`id`,`eventType`,`eventPath`,`eventSide`,`eventDesc`,`eventData`,`duration`,`eventTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Bind indexes follow the INSERT column order, from 1 for id to 8 for eventTime.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.eventType);
        bindString(stmt, 3, value.eventPath);
        bindString(stmt, 4, value.eventSide);
        bindString(stmt, 5, value.eventDesc);
        bindString(stmt, 6, value.eventData);
        stmt.bindLong(7, value.duration);
        stmt.bindLong(8, value.eventTime);
      }
    };
    this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // Rows match by id only. The other fields of the passed Event are ignored, and an unsaved
        // Event with id 0 deletes nothing.
        return "DELETE FROM `event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  // Null strings bind SQL NULL, which the nullable TEXT columns accept.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final Event event) {
    // Blocking DAO calls are refused while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(event);
      // Skipped if the insert throws. endTransaction then rolls back, so nothing is written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Event> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once for each event, all inside this one transaction. An empty list
      // changes nothing.
      __deletionAdapterOfEvent.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Event> query() {
    final String _sql = "SELECT * FROM event ORDER BY id";
    // The pooled statement has 0 bind arguments. It must be released, which the finally block does
    // along with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfEventPath = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPath");
      final int _cursorIndexOfEventSide = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSide");
      final int _cursorIndexOfEventDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDesc");
      final int _cursorIndexOfEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "eventData");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Event _item = new Event();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.eventType = _cursor.getInt(_cursorIndexOfEventType);
        // TEXT columns can be NULL, so each is checked first. The NOT NULL integer columns are
        // read directly.
        _item.eventPath = _cursor.isNull(_cursorIndexOfEventPath) ? null : _cursor.getString(_cursorIndexOfEventPath);
        _item.eventSide = _cursor.isNull(_cursorIndexOfEventSide) ? null : _cursor.getString(_cursorIndexOfEventSide);
        _item.eventDesc = _cursor.isNull(_cursorIndexOfEventDesc) ? null : _cursor.getString(_cursorIndexOfEventDesc);
        _item.eventData = _cursor.isNull(_cursorIndexOfEventData) ? null : _cursor.getString(_cursorIndexOfEventData);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        _item.eventTime = _cursor.getLong(_cursorIndexOfEventTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every field is a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements SessionDao on a RoomDatabase. Writes go through adapters and shared statements
 * prepared once in the constructor. Reads go through RoomSQLiteQuery objects that are mapped row
 * by row into SessionBean. Every method returns a deferred Single or Completable whose callable
 * does the work, each write inside its own transaction, and dates cross into and out of the table
 * through the static Converters methods. __bindSessionBean fills positions 1 to 12 in the column
 * order shared by the insert and update SQL, and the cursor converter reads the columns back by
 * name.
 */
package com.mp.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mp.common.db.Converters;
import com.mp.common.db.bean.SessionBean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl implements SessionDao {
  // All adapters and statements below are bound to this database, and every transaction in this
  // class is opened on it.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement used by save.
  private final EntityInsertionAdapter<SessionBean> __insertionAdapterOfSessionBean;

  // The delete adapter matches on id alone, while the update adapter rewrites every column of the
  // row with the bean's id.
  private final EntityDeletionOrUpdateAdapter<SessionBean> __deletionAdapterOfSessionBean;

  private final EntityDeletionOrUpdateAdapter<SessionBean> __updateAdapterOfSessionBean;

  // The three shared statements are compiled once and reused. Every acquire below is paired with a
  // release in a finally block so the next call can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDescribe;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTitle;

  public SessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionBean = new EntityInsertionAdapter<SessionBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the next rowid. A nonzero id,
        // for example 7, is inserted as given and, with OR REPLACE, overwrites the row that
        // already has id 7.
        return "INSERT OR REPLACE INTO `session` (`id`,`uid`,`title`,`sid`,`type`,`icon`,`version`,`voice`,`txt_to_img`,`describe`,`creation_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionBean value) {
        __bindSessionBean(stmt, value);
      }
    };
    this.__deletionAdapterOfSessionBean = new EntityDeletionOrUpdateAdapter<SessionBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id of each bean is bound. Its other fields play no part in which row is
        // deleted.
        return "DELETE FROM `session` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSessionBean = new EntityDeletionOrUpdateAdapter<SessionBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT writes all twelve columns of the row selected by the 13th parameter. A
        // bean whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `session` SET `id` = ?,`uid` = ?,`title` = ?,`sid` = ?,`type` = ?,`icon` = ?,`version` = ?,`voice` = ?,`txt_to_img` = ?,`describe` = ?,`creation_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionBean value) {
        __bindSessionBean(stmt, value);
        // Position 13 is the WHERE id, placed after the twelve SET values that __bindSessionBean
        // fills.
        stmt.bindLong(13, value.getId());
      }
    };
    // Backs delete(long). A single id parameter is bound on each call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM session WHERE id = ?";
        return _query;
      }
    };
    // Parameters are bound in SQL order: describe, then update_time, then id.
    this.__preparedStmtOfUpdateDescribe = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session SET describe = ?, update_time = ? WHERE id = ?";
        return _query;
      }
    };
    // Parameters are bound as title, then id. update_time is left unchanged.
    this.__preparedStmtOfUpdateTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE session SET title = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Positions 1 to 12 must follow the column list of both the insert and the update SQL, or values
  // land in the wrong columns. Null title and describe bind SQL NULL. Dates bind the Long returned
  // by Converters.dateToTimestamp, or NULL when that returns null.
  private static void __bindSessionBean(SupportSQLiteStatement stmt, SessionBean value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getUid());
    if (value.getTitle() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTitle());
    }
    stmt.bindLong(4, value.getSid());
    stmt.bindLong(5, value.getType());
    stmt.bindLong(6, value.getIcon());
    stmt.bindDouble(7, value.getVersion());
    stmt.bindLong(8, value.getVoice());
    stmt.bindLong(9, value.getTxtToImg());
    if (value.getDescribe() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getDescribe());
    }
    final Long _tmp = Converters.dateToTimestamp(value.getCreationTime());
    if (_tmp == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, _tmp);
    }
    final Long _tmp_1 = Converters.dateToTimestamp(value.getUpdateTime());
    if (_tmp_1 == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindLong(12, _tmp_1);
    }
  }

  // The insert runs in its own transaction, and insertAndReturnId yields the rowid written, which
  // is the new id when the bean's id was 0.
  @Override
  public Single<Long> save(final SessionBean bean) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSessionBean.insertAndReturnId(bean);
          // The success flag is set only after the insert returns. If insertAndReturnId throws,
          // endTransaction in finally rolls back and the Single emits the error.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handleMultiple deletes each bean by id inside one transaction, so either every matching row
  // goes or, on an exception, none does.
  @Override
  public Completable delete(final SessionBean... beans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSessionBean.handleMultiple(beans);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // All beans are updated in one transaction. Under OR ABORT, a failing row throws, and the whole
  // batch rolls back because the success flag is never set.
  @Override
  public Completable update(final SessionBean... beans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSessionBean.handleMultiple(beans);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // The statement is acquired and bound only inside the callable, so the database is untouched
  // until subscription. Release in finally returns the statement for reuse even when execution
  // throws.
  @Override
  public Completable delete(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
        return null;
      }
    });
  }

  // A null date stores a NULL update_time, which sorts the session last in the DESC lists.
  @Override
  public Completable updateDescribe(final long id, final String describe, final Date date) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDescribe.acquire();
        int _argIndex = 1;
        if (describe == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, describe);
        }
        _argIndex = 2;
        // The same static converter used for entity dates turns the Date into the stored Long.
        final Long _tmp = Converters.dateToTimestamp(date);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDescribe.release(_stmt);
        }
        return null;
      }
    });
  }

  // Changes only the title column of the row with this id. An id with no row completes without
  // error.
  @Override
  public Completable updateTitle(final long id, final String title) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitle.acquire();
        int _argIndex = 1;
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTitle.release(_stmt);
        }
        return null;
      }
    });
  }

  // Parameters are bound when the method is called, but the SELECT itself runs on subscription
  // through __queryList.
  @Override
  public Single<List<SessionBean>> findSessionBean(final int limit, final int offset) {
    final String _sql = "SELECT * FROM session ORDER BY update_time DESC limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // For example, limit 10 and offset 20 bind as 10 and 20 and return rows 21 to 30 in
    // update_time order.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    return __queryList(_statement);
  }

  @Override
  public Single<List<SessionBean>> findVoiceSessionBean(final int limit, final int offset) {
    final String _sql = "SELECT * FROM session WHERE voice = 1 ORDER BY update_time DESC limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    return __queryList(_statement);
  }

  // A null title binds NULL. In SQLite, concatenating NULL gives NULL and LIKE NULL is never true,
  // so the list comes back empty.
  @Override
  public Single<List<SessionBean>> findSessionBean(final String title, final int limit, final int offset) {
    final String _sql = "SELECT * FROM session WHERE title LIKE '%' || ? || '%' ORDER BY update_time DESC limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    return __queryList(_statement);
  }

  // Reads only the first row. If the id has no row, the Single fails with EmptyResultSetException
  // instead of emitting null, which a Single cannot carry.
  @Override
  public Single<SessionBean> findSessionBean(final long id) {
    final String _sql = "SELECT * FROM session WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<SessionBean>() {
      @Override
      public SessionBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SessionBean _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMpCommonDbBeanSessionBean(_cursor);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query returns to its pool only when this callable is finalized, so the same
      // Single can be subscribed again with its bindings intact.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Used by all three list queries. The list is sized from the cursor's row count, and a query
  // with no matches yields an empty list rather than an error.
  private Single<List<SessionBean>> __queryList(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<List<SessionBean>>() {
      @Override
      public List<SessionBean> call() throws Exception {
        // The cursor is always closed in finally, whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SessionBean> _result = new ArrayList<SessionBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMpCommonDbBeanSessionBean(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up each column by name with getColumnIndexOrThrow, so the result set must contain every
  // listed column or the read throws. title and describe are checked with isNull so missing text
  // stays null.
  private SessionBean __entityCursorConverter_comMpCommonDbBeanSessionBean(Cursor cursor) {
    final SessionBean _entity = new SessionBean();
    _entity.setId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setUid(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "uid")));
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    _entity.setTitle(cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle));
    _entity.setSid(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "sid")));
    _entity.setType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "type")));
    _entity.setIcon(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "icon")));
    _entity.setVersion(cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "version")));
    _entity.setVoice(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "voice")));
    _entity.setTxtToImg(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "txt_to_img")));
    final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(cursor, "describe");
    _entity.setDescribe(cursor.isNull(_cursorIndexOfDescribe) ? null : cursor.getString(_cursorIndexOfDescribe));
    final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(cursor, "creation_time");
    // A NULL column passes null to Converters.fromTimestamp instead of reading it as a number.
    _entity.setCreationTime(Converters.fromTimestamp(cursor.isNull(_cursorIndexOfCreationTime) ? null : cursor.getLong(_cursorIndexOfCreationTime)));
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
    _entity.setUpdateTime(Converters.fromTimestamp(cursor.isNull(_cursorIndexOfUpdateTime) ? null : cursor.getLong(_cursorIndexOfUpdateTime)));
    return _entity;
  }

  // Converters is used here only through static calls, so no converter instance is listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

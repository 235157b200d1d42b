/*
 * Stores and reads chat message rows in a Room table named chat, returning RxJava Completable and
 * Single values so that no database work happens until a caller subscribes. The writes (save,
 * update and cleanChat) each run inside their own transaction on the shared RoomDatabase. They use
 * an insertion adapter, an update adapter and a shared DELETE statement, which the constructor
 * builds once and later calls reuse. The reads bind their arguments when the method is called. On
 * each subscription they run the query, copy every column of a row into a new ChatBean and close
 * the cursor. The same 21 columns appear in the same order in the insert list, the update SET list
 * and the read mappings. Converters turns creation_time between a Date and a nullable Long in both
 * directions.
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
import com.mp.common.db.bean.ChatBean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ChatDao over a single RoomDatabase; the annotation only silences unchecked and
 * deprecation warnings across the class and has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  // Every method goes through this database: transactions for the writes and DBUtil.query for the
  // reads. It is held for the DAO's whole lifetime and shared by both adapters and the delete
  // statement.
  private final RoomDatabase __db;

  // Built once and reused by every save call; it pairs the INSERT text with the binding of one
  // ChatBean to its 21 placeholders.
  private final EntityInsertionAdapter<ChatBean> __insertionAdapterOfChatBean;

  // Reused by every update call; rows are matched by id, so a bean whose id has no row changes
  // nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<ChatBean> __updateAdapterOfChatBean;

  // One DELETE-by-sid statement, reused across cleanChat calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfCleanChat;

  // Only wires the three statement holders to __db; no SQL is run in the constructor, and the text
  // each createQuery returns must stay in step with the matching bind method.
  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatBean = new EntityInsertionAdapter<ChatBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, so a bean still
        // at id 0 is written with a NULL id while any other id is written as given. Under OR
        // REPLACE, a row that breaks a unique constraint (such as an equal id) is removed and the
        // new row takes its place instead of failing.
        return "INSERT OR REPLACE INTO `chat` (`id`,`uid`,`cid`,`sid`,`type`,`direct`,`status`,`message`,`message_mp3_urls`,`message_english`,`image_path`,`thumbnail_remote_image_path`,`local_image_path`,`voice_time_length`,`voice_path`,`is_listened`,`video_file_path`,`video_thumb_path`,`video_time_length`,`video_file_size`,`creation_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatBean value) {
        // Placeholders are numbered from 1 in the order of the column list: 1 is id, 7 is status,
        // 14 is voice_time_length and 21 is creation_time. Adding or reordering a column means
        // shifting every index after it here and in the update binder.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        stmt.bindLong(3, value.getCid());
        stmt.bindLong(4, value.getSid());
        // The int-valued fields are bound with bindLong; widening an int to a long loses nothing,
        // and the cursor reads them back with getInt.
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getDirect());
        stmt.bindLong(7, value.getStatus());
        // Each nullable text field is checked first and bound as SQL NULL when absent, so
        // bindString is never handed a null.
        if (value.getMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessage());
        }
        if (value.getMessageMp3Urls() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageMp3Urls());
        }
        if (value.getMessageEnglish() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessageEnglish());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImagePath());
        }
        if (value.getThumbnailRemotePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThumbnailRemotePath());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalPath());
        }
        // voice_time_length, is_listened, video_time_length and video_file_size come from
        // primitive getters, so they are always bound as numbers and never as NULL.
        stmt.bindLong(14, value.getVoiceTimeLength());
        if (value.getVoicePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVoicePath());
        }
        stmt.bindLong(16, value.getIsListened());
        if (value.getVideoFilePath() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoFilePath());
        }
        if (value.getVideoThumbPath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoThumbPath());
        }
        stmt.bindLong(19, value.getVideoTimeLength());
        stmt.bindLong(20, value.getVideoFileSize());
        final Long _tmp;
        // creation_time is stored as whatever Long Converters.dateToTimestamp returns. A null
        // result is written as NULL, and the read side's isNull check passes it back to
        // Converters.fromTimestamp as null.
        _tmp = Converters.dateToTimestamp(value.getCreationTime());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
      }
    };
    // Separate from the insert adapter because updates must never create rows; it only rewrites
    // rows that already exist with the same id.
    this.__updateAdapterOfChatBean = new EntityDeletionOrUpdateAdapter<ChatBean>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is overwritten with the bean's values; the trailing WHERE
        // `id` = ? is the 22nd placeholder. OR ABORT makes a constraint failure stop the statement
        // with an exception, and inside update that rolls back the whole batch.
        return "UPDATE OR ABORT `chat` SET `id` = ?,`uid` = ?,`cid` = ?,`sid` = ?,`type` = ?,`direct` = ?,`status` = ?,`message` = ?,`message_mp3_urls` = ?,`message_english` = ?,`image_path` = ?,`thumbnail_remote_image_path` = ?,`local_image_path` = ?,`voice_time_length` = ?,`voice_path` = ?,`is_listened` = ?,`video_file_path` = ?,`video_thumb_path` = ?,`video_time_length` = ?,`video_file_size` = ?,`creation_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatBean value) {
        // Indices 1 to 21 mirror the insert binder, except that id is bound as-is without nullif,
        // so a bean with id 0 only matches a row whose id is literally 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        stmt.bindLong(3, value.getCid());
        stmt.bindLong(4, value.getSid());
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getDirect());
        stmt.bindLong(7, value.getStatus());
        if (value.getMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessage());
        }
        if (value.getMessageMp3Urls() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageMp3Urls());
        }
        if (value.getMessageEnglish() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessageEnglish());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImagePath());
        }
        if (value.getThumbnailRemotePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThumbnailRemotePath());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalPath());
        }
        stmt.bindLong(14, value.getVoiceTimeLength());
        if (value.getVoicePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVoicePath());
        }
        stmt.bindLong(16, value.getIsListened());
        if (value.getVideoFilePath() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVideoFilePath());
        }
        if (value.getVideoThumbPath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoThumbPath());
        }
        stmt.bindLong(19, value.getVideoTimeLength());
        stmt.bindLong(20, value.getVideoFileSize());
        final Long _tmp;
        _tmp = Converters.dateToTimestamp(value.getCreationTime());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        // The same id fills the WHERE clause. Because placeholders 1 and 22 carry one value, this
        // adapter can never move a row to a different id.
        stmt.bindLong(22, value.getId());
      }
    };
    // Held as a shared statement so that repeated cleanChat calls reuse one compiled DELETE
    // instead of preparing it each time.
    this.__preparedStmtOfCleanChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of one sid. A sid with no rows simply deletes nothing, and the number
        // of deleted rows is not reported.
        final String _query = "DELETE FROM chat WHERE sid = ?";
        return _query;
      }
    };
  }

  // Writes all given beans in one transaction; nothing is written until the returned Completable
  // is subscribed.
  @Override
  public Completable save(final ChatBean... beans) {
    // fromCallable defers the insert until subscription and runs it on the subscribing thread, and
    // each new subscription inserts the beans again. The Completable completes after the
    // transaction ends, or errors with whatever the insert threw.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction covers all beans. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written in this call. An empty
        // beans array opens and commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatBean.insert(beans);
          __db.setTransactionSuccessful();
        } finally {
          // endTransaction sits in finally so the transaction is always closed, committed or
          // rolled back, before an exception travels on to the subscriber.
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // Rewrites existing rows by id for each bean, all in one transaction, deferred until
  // subscription like save.
  @Override
  public Completable update(final ChatBean... beans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per bean. Its count of changed rows is dropped
          // here, so beans that matched no row go unreported and the Completable still completes
          // normally.
          __updateAdapterOfChatBean.handleMultiple(beans);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  // Deletes every chat row of the given sid, deferred until subscription; each subscription runs
  // the delete again.
  @Override
  public Completable cleanChat(final long sid) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the holder's compiled statement; pairing it with the release in
        // finally lets later calls reuse that same statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCleanChat.acquire();
        int _argIndex = 1;
        // The sid is bound before the transaction starts; binding only sets the argument and
        // touches no rows.
        _stmt.bindLong(_argIndex, sid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          // Released after endTransaction on both the success and failure paths, so a failing
          // delete still returns the statement to its holder.
          __preparedStmtOfCleanChat.release(_stmt);
        }
        return null;
      }
    });
  }

  // Returns one page of a sid's messages, newest first; the paging arguments are fixed at call
  // time.
  @Override
  public Single<List<ChatBean>> findChatBean(final long sid, final int limit, final int offset) {
    // ORDER BY creation_time DESC puts the newest first, then limit and offset cut out one page:
    // with limit 20 and offset 40 the query returns the 41st to 60th newest messages of that sid.
    // SQLite treats a negative limit as no limit, and rows whose creation_time is NULL sort after
    // all dated rows in descending order.
    final String _sql = "SELECT * FROM chat WHERE sid =? ORDER BY creation_time DESC limit ? offset ?";
    // Taken from Room's shared pool of query objects with room for 3 arguments. It stays bound to
    // this call for as long as the returned Single lives and goes back to the pool only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound now, when findChatBean is called, not at subscription; re-subscribing
    // the same Single reruns the query with these same values.
    _statement.bindLong(_argIndex, sid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // createSingle runs the callable on each subscription; a page with no rows comes back as an
    // empty list, not as an error.
    return RxRoom.createSingle(new Callable<List<ChatBean>>() {
      @Override
      public List<ChatBean> call() throws Exception {
        // Reads straight from the database; the false and null arguments ask for no copied cursor
        // and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow fails the Single with an exception if the result lacks any of
          // these 21 columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMessageMp3Urls = CursorUtil.getColumnIndexOrThrow(_cursor, "message_mp3_urls");
          final int _cursorIndexOfMessageEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "message_english");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfThumbnailRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_remote_image_path");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_image_path");
          final int _cursorIndexOfVoiceTimeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_time_length");
          final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_path");
          final int _cursorIndexOfIsListened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_listened");
          final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
          final int _cursorIndexOfVideoThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumb_path");
          final int _cursorIndexOfVideoTimeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "video_time_length");
          final int _cursorIndexOfVideoFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_size");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
          // Sized from the row count so that adding rows needs no regrowth; with a non-negative
          // limit, at most limit rows arrive.
          final List<ChatBean> _result = new ArrayList<ChatBean>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, the first
          // included, exactly once.
          while(_cursor.moveToNext()) {
            final ChatBean _item;
            _item = new ChatBean();
            final long _tmpId;
            // Numeric columns are read without a null check, so a NULL stored in one reaches the
            // bean as whatever the cursor's getLong or getInt yields for it.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            _item.setCid(_tmpCid);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            _item.setSid(_tmpSid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpDirect;
            _tmpDirect = _cursor.getInt(_cursorIndexOfDirect);
            _item.setDirect(_tmpDirect);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpMessage;
            // Text columns are checked with isNull first so that a stored NULL reaches the bean as
            // null.
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item.setMessage(_tmpMessage);
            final String _tmpMessageMp3Urls;
            if (_cursor.isNull(_cursorIndexOfMessageMp3Urls)) {
              _tmpMessageMp3Urls = null;
            } else {
              _tmpMessageMp3Urls = _cursor.getString(_cursorIndexOfMessageMp3Urls);
            }
            _item.setMessageMp3Urls(_tmpMessageMp3Urls);
            final String _tmpMessageEnglish;
            if (_cursor.isNull(_cursorIndexOfMessageEnglish)) {
              _tmpMessageEnglish = null;
            } else {
              _tmpMessageEnglish = _cursor.getString(_cursorIndexOfMessageEnglish);
            }
            _item.setMessageEnglish(_tmpMessageEnglish);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _item.setImagePath(_tmpImagePath);
            final String _tmpThumbnailRemotePath;
            if (_cursor.isNull(_cursorIndexOfThumbnailRemotePath)) {
              _tmpThumbnailRemotePath = null;
            } else {
              _tmpThumbnailRemotePath = _cursor.getString(_cursorIndexOfThumbnailRemotePath);
            }
            _item.setThumbnailRemotePath(_tmpThumbnailRemotePath);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            _item.setLocalPath(_tmpLocalPath);
            final int _tmpVoiceTimeLength;
            _tmpVoiceTimeLength = _cursor.getInt(_cursorIndexOfVoiceTimeLength);
            _item.setVoiceTimeLength(_tmpVoiceTimeLength);
            final String _tmpVoicePath;
            if (_cursor.isNull(_cursorIndexOfVoicePath)) {
              _tmpVoicePath = null;
            } else {
              _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
            }
            _item.setVoicePath(_tmpVoicePath);
            final int _tmpIsListened;
            _tmpIsListened = _cursor.getInt(_cursorIndexOfIsListened);
            _item.setIsListened(_tmpIsListened);
            final String _tmpVideoFilePath;
            if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
              _tmpVideoFilePath = null;
            } else {
              _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
            }
            _item.setVideoFilePath(_tmpVideoFilePath);
            final String _tmpVideoThumbPath;
            if (_cursor.isNull(_cursorIndexOfVideoThumbPath)) {
              _tmpVideoThumbPath = null;
            } else {
              _tmpVideoThumbPath = _cursor.getString(_cursorIndexOfVideoThumbPath);
            }
            _item.setVideoThumbPath(_tmpVideoThumbPath);
            final int _tmpVideoTimeLength;
            _tmpVideoTimeLength = _cursor.getInt(_cursorIndexOfVideoTimeLength);
            _item.setVideoTimeLength(_tmpVideoTimeLength);
            final long _tmpVideoFileSize;
            _tmpVideoFileSize = _cursor.getLong(_cursorIndexOfVideoFileSize);
            _item.setVideoFileSize(_tmpVideoFileSize);
            final Date _tmpCreationTime;
            final Long _tmp;
            // creation_time is read into a boxed Long so that NULL stays distinct from 0 before
            // Converters.fromTimestamp turns it back into a Date.
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = Converters.fromTimestamp(_tmp);
            _item.setCreationTime(_tmpCreationTime);
            // Rows are appended in cursor order, so the list keeps the newest-first order of the
            // query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed whether the mapping succeeds or a column
          // lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs only when the callable is garbage collected, returning the shared query object to
        // Room's pool; until then, every subscription reuses the arguments bound above.
        _statement.release();
      }
    });
  }

  // Looks up a single message by cid; the Single errors instead of emitting null when no row
  // matches.
  @Override
  public Single<ChatBean> findChat(final long cid) {
    // Matches by cid with no ORDER BY, so if several rows share one cid, the row that moveToFirst
    // lands on is whichever SQLite returns first.
    final String _sql = "SELECT * FROM chat WHERE cid =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    // Each subscription queries again; a row saved after findChat was called is still found by a
    // later subscription.
    return RxRoom.createSingle(new Callable<ChatBean>() {
      @Override
      public ChatBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMessageMp3Urls = CursorUtil.getColumnIndexOrThrow(_cursor, "message_mp3_urls");
          final int _cursorIndexOfMessageEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "message_english");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfThumbnailRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_remote_image_path");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_image_path");
          final int _cursorIndexOfVoiceTimeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_time_length");
          final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_path");
          final int _cursorIndexOfIsListened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_listened");
          final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
          final int _cursorIndexOfVideoThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumb_path");
          final int _cursorIndexOfVideoTimeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "video_time_length");
          final int _cursorIndexOfVideoFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_size");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
          final ChatBean _result;
          // Only the first row is mapped; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new ChatBean();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            _result.setCid(_tmpCid);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            _result.setSid(_tmpSid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpDirect;
            _tmpDirect = _cursor.getInt(_cursorIndexOfDirect);
            _result.setDirect(_tmpDirect);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _result.setMessage(_tmpMessage);
            final String _tmpMessageMp3Urls;
            if (_cursor.isNull(_cursorIndexOfMessageMp3Urls)) {
              _tmpMessageMp3Urls = null;
            } else {
              _tmpMessageMp3Urls = _cursor.getString(_cursorIndexOfMessageMp3Urls);
            }
            _result.setMessageMp3Urls(_tmpMessageMp3Urls);
            final String _tmpMessageEnglish;
            if (_cursor.isNull(_cursorIndexOfMessageEnglish)) {
              _tmpMessageEnglish = null;
            } else {
              _tmpMessageEnglish = _cursor.getString(_cursorIndexOfMessageEnglish);
            }
            _result.setMessageEnglish(_tmpMessageEnglish);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _result.setImagePath(_tmpImagePath);
            final String _tmpThumbnailRemotePath;
            if (_cursor.isNull(_cursorIndexOfThumbnailRemotePath)) {
              _tmpThumbnailRemotePath = null;
            } else {
              _tmpThumbnailRemotePath = _cursor.getString(_cursorIndexOfThumbnailRemotePath);
            }
            _result.setThumbnailRemotePath(_tmpThumbnailRemotePath);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            _result.setLocalPath(_tmpLocalPath);
            final int _tmpVoiceTimeLength;
            _tmpVoiceTimeLength = _cursor.getInt(_cursorIndexOfVoiceTimeLength);
            _result.setVoiceTimeLength(_tmpVoiceTimeLength);
            final String _tmpVoicePath;
            if (_cursor.isNull(_cursorIndexOfVoicePath)) {
              _tmpVoicePath = null;
            } else {
              _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
            }
            _result.setVoicePath(_tmpVoicePath);
            final int _tmpIsListened;
            _tmpIsListened = _cursor.getInt(_cursorIndexOfIsListened);
            _result.setIsListened(_tmpIsListened);
            final String _tmpVideoFilePath;
            if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
              _tmpVideoFilePath = null;
            } else {
              _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
            }
            _result.setVideoFilePath(_tmpVideoFilePath);
            final String _tmpVideoThumbPath;
            if (_cursor.isNull(_cursorIndexOfVideoThumbPath)) {
              _tmpVideoThumbPath = null;
            } else {
              _tmpVideoThumbPath = _cursor.getString(_cursorIndexOfVideoThumbPath);
            }
            _result.setVideoThumbPath(_tmpVideoThumbPath);
            final int _tmpVideoTimeLength;
            _tmpVideoTimeLength = _cursor.getInt(_cursorIndexOfVideoTimeLength);
            _result.setVideoTimeLength(_tmpVideoTimeLength);
            final long _tmpVideoFileSize;
            _tmpVideoFileSize = _cursor.getLong(_cursorIndexOfVideoFileSize);
            _result.setVideoFileSize(_tmpVideoFileSize);
            final Date _tmpCreationTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = Converters.fromTimestamp(_tmp);
            _result.setCreationTime(_tmpCreationTime);
          } else {
            _result = null;
          }
          // With no row, the Single fails with EmptyResultSetException, which carries the SQL
          // text, so subscribers must handle that error rather than receive a value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to the pool once the callable is collected; subscribing again
        // before then reuses the bound cid.
        _statement.release();
      }
    });
  }

  // Picks one message of a sid by creation order among rows whose direct equals 2, erroring when
  // the offset leaves nothing.
  @Override
  public Single<ChatBean> findFirstMessage(final long sid) {
    // Keeps only rows of this sid whose direct equals 2, sorts them oldest first by creation_time,
    // then OFFSET 1 skips the oldest and LIMIT 1 keeps the next. With such rows at times 10, 20
    // and 30 the result is the row at 20; with just one such row the result set is empty.
    final String _sql = "SELECT * FROM chat WHERE sid=? AND  direct=2 ORDER BY creation_time LIMIT 1 OFFSET 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sid);
    return RxRoom.createSingle(new Callable<ChatBean>() {
      @Override
      public ChatBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "direct");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMessageMp3Urls = CursorUtil.getColumnIndexOrThrow(_cursor, "message_mp3_urls");
          final int _cursorIndexOfMessageEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "message_english");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfThumbnailRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_remote_image_path");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_image_path");
          final int _cursorIndexOfVoiceTimeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_time_length");
          final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_path");
          final int _cursorIndexOfIsListened = CursorUtil.getColumnIndexOrThrow(_cursor, "is_listened");
          final int _cursorIndexOfVideoFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_path");
          final int _cursorIndexOfVideoThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_thumb_path");
          final int _cursorIndexOfVideoTimeLength = CursorUtil.getColumnIndexOrThrow(_cursor, "video_time_length");
          final int _cursorIndexOfVideoFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_file_size");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
          final ChatBean _result;
          // LIMIT 1 means the cursor holds at most one row, so moveToFirst either finds it or
          // reports an empty result.
          if(_cursor.moveToFirst()) {
            _result = new ChatBean();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            _result.setCid(_tmpCid);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            _result.setSid(_tmpSid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpDirect;
            _tmpDirect = _cursor.getInt(_cursorIndexOfDirect);
            _result.setDirect(_tmpDirect);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _result.setMessage(_tmpMessage);
            final String _tmpMessageMp3Urls;
            if (_cursor.isNull(_cursorIndexOfMessageMp3Urls)) {
              _tmpMessageMp3Urls = null;
            } else {
              _tmpMessageMp3Urls = _cursor.getString(_cursorIndexOfMessageMp3Urls);
            }
            _result.setMessageMp3Urls(_tmpMessageMp3Urls);
            final String _tmpMessageEnglish;
            if (_cursor.isNull(_cursorIndexOfMessageEnglish)) {
              _tmpMessageEnglish = null;
            } else {
              _tmpMessageEnglish = _cursor.getString(_cursorIndexOfMessageEnglish);
            }
            _result.setMessageEnglish(_tmpMessageEnglish);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            _result.setImagePath(_tmpImagePath);
            final String _tmpThumbnailRemotePath;
            if (_cursor.isNull(_cursorIndexOfThumbnailRemotePath)) {
              _tmpThumbnailRemotePath = null;
            } else {
              _tmpThumbnailRemotePath = _cursor.getString(_cursorIndexOfThumbnailRemotePath);
            }
            _result.setThumbnailRemotePath(_tmpThumbnailRemotePath);
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            _result.setLocalPath(_tmpLocalPath);
            final int _tmpVoiceTimeLength;
            _tmpVoiceTimeLength = _cursor.getInt(_cursorIndexOfVoiceTimeLength);
            _result.setVoiceTimeLength(_tmpVoiceTimeLength);
            final String _tmpVoicePath;
            if (_cursor.isNull(_cursorIndexOfVoicePath)) {
              _tmpVoicePath = null;
            } else {
              _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
            }
            _result.setVoicePath(_tmpVoicePath);
            final int _tmpIsListened;
            _tmpIsListened = _cursor.getInt(_cursorIndexOfIsListened);
            _result.setIsListened(_tmpIsListened);
            final String _tmpVideoFilePath;
            if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
              _tmpVideoFilePath = null;
            } else {
              _tmpVideoFilePath = _cursor.getString(_cursorIndexOfVideoFilePath);
            }
            _result.setVideoFilePath(_tmpVideoFilePath);
            final String _tmpVideoThumbPath;
            if (_cursor.isNull(_cursorIndexOfVideoThumbPath)) {
              _tmpVideoThumbPath = null;
            } else {
              _tmpVideoThumbPath = _cursor.getString(_cursorIndexOfVideoThumbPath);
            }
            _result.setVideoThumbPath(_tmpVideoThumbPath);
            final int _tmpVideoTimeLength;
            _tmpVideoTimeLength = _cursor.getInt(_cursorIndexOfVideoTimeLength);
            _result.setVideoTimeLength(_tmpVideoTimeLength);
            final long _tmpVideoFileSize;
            _tmpVideoFileSize = _cursor.getLong(_cursorIndexOfVideoFileSize);
            _result.setVideoFileSize(_tmpVideoFileSize);
            final Date _tmpCreationTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = Converters.fromTimestamp(_tmp);
            _result.setCreationTime(_tmpCreationTime);
          } else {
            _result = null;
          }
          // Zero rows fail with EmptyResultSetException. This also happens when the sid has
          // exactly one row with direct 2, because the offset skips that row.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query object once this callable is garbage collected.
        _statement.release();
      }
    });
  }

  // Reports no required converter classes; the list is immutable, so callers cannot add to it. The
  // Converters methods used above are all called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

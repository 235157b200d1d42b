/*
 * Defines the Room database at schema version 11 with three tables: chat, session and USER_INFOR.
 * createOpenHelper hands RoomOpenHelper a delegate that creates, drops, validates and opens the
 * schema. The open callback stores the database in mDatabase and starts the InvalidationTracker
 * built by createInvalidationTracker over the same three tables. Older databases reach version 11
 * through the ordered chain of auto-migrations. The two DAO getters lazily build a single
 * SessionDao_Impl and a single ChatDao_Impl bound to this database and cache them in volatile
 * fields.
 */
package com.mp.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mp.common.db.dao.ChatDao;
import com.mp.common.db.dao.ChatDao_Impl;
import com.mp.common.db.dao.SessionDao;
import com.mp.common.db.dao.SessionDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomData_Impl extends RoomData {
  // Cached DAO instance, created on first call to getSessionDao; volatile so that the unlocked
  // read in the getter sees a fully published object.
  private volatile SessionDao _sessionDao;

  // Cached ChatDao, created lazily under the same lock pattern as _sessionDao.
  private volatile ChatDao _chatDao;

  // Builds the SQLite helper whose callback runs the schema delegate. Room calls this once while
  // it builds the database, before any DAO query runs.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 11 is the schema version this class expects. A stored version below it runs the
    // auto-migrations, and the first string passed after the delegate must equal the hash written
    // into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The unique index created on the next line makes two rows with the same cid conflict, so
        // cid acts as a second key beside the autoincrement id. Text defaults such as '' for
        // message_mp3_urls must match the defaults listed in onValidateSchema exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL DEFAULT 0, `cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `direct` INTEGER NOT NULL, `status` INTEGER NOT NULL, `message` TEXT, `message_mp3_urls` TEXT DEFAULT '', `message_english` TEXT DEFAULT '', `image_path` TEXT, `thumbnail_remote_image_path` TEXT, `local_image_path` TEXT DEFAULT '', `voice_time_length` INTEGER NOT NULL, `voice_path` TEXT, `is_listened` INTEGER NOT NULL, `video_file_path` TEXT, `video_thumb_path` TEXT, `video_time_length` INTEGER NOT NULL, `video_file_size` INTEGER NOT NULL, `creation_time` INTEGER)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_cid` ON `chat` (`cid`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL DEFAULT 0, `title` TEXT, `sid` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 1, `icon` INTEGER NOT NULL DEFAULT 0, `version` REAL NOT NULL DEFAULT 3.5, `voice` INTEGER NOT NULL DEFAULT 0, `txt_to_img` INTEGER NOT NULL DEFAULT 0, `describe` TEXT, `creation_time` INTEGER, `update_time` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `USER_INFOR` (`_id` INTEGER NOT NULL, `NAME` TEXT, `NICKNAME` TEXT, `AVATAR` TEXT, `SEX` INTEGER NOT NULL, `VIP_LEVEL` INTEGER NOT NULL, `VIP_START` TEXT, `VIP_END` TEXT, `TOKEN` TEXT, `USER_NO` TEXT, `VIP_TIMES_USED` INTEGER NOT NULL, `VIP_TIMES` INTEGER NOT NULL, `H5_PAY_URL` TEXT, PRIMARY KEY(`_id`))");
        // Room keeps the schema identity in a single row with id 42. INSERT OR REPLACE rewrites
        // that row on every create, so it never duplicates.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12dfd82e811d483681b42bc0cd193c4a')");
      }

      // Drops only the three entity tables and leaves room_master_table in place. It then tells
      // each registered callback that a destructive migration happened.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `chat`");
        db.execSQL("DROP TABLE IF EXISTS `session`");
        db.execSQL("DROP TABLE IF EXISTS `USER_INFOR`");
        // mCallbacks stays null when no callbacks were added to the builder, so the loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Order matters here. mDatabase must be set and the invalidation tracker initialised on this
      // connection before user callbacks run, so that any query they issue can be observed.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes Room's FTS content-sync triggers before a migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares the live schema with the expected one, table by table in the order chat, session,
      // USER_INFOR. It returns a failed result at the first mismatch, so a broken chat table hides
      // any problems in the later two.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The capacity equals the column count, 21 for chat. Each Column takes the name, the type
        // affinity, the NOT NULL flag, the position in the primary key (1 for id, 0 for the
        // others) and the default as SQL text, with null meaning no default.
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(21);
        _columnsChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" must match DEFAULT 0 in the CREATE statement. Adding a column or
        // changing a default in one place but not the other makes validation fail on every open.
        _columnsChat.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("direct", new TableInfo.Column("direct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("message_mp3_urls", new TableInfo.Column("message_mp3_urls", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("message_english", new TableInfo.Column("message_english", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("thumbnail_remote_image_path", new TableInfo.Column("thumbnail_remote_image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("local_image_path", new TableInfo.Column("local_image_path", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("voice_time_length", new TableInfo.Column("voice_time_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("voice_path", new TableInfo.Column("voice_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("is_listened", new TableInfo.Column("is_listened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("video_file_path", new TableInfo.Column("video_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("video_thumb_path", new TableInfo.Column("video_thumb_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("video_time_length", new TableInfo.Column("video_time_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("video_file_size", new TableInfo.Column("video_file_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(1);
        // Expected unique index on cid, ascending, matching the CREATE UNIQUE INDEX statement in
        // createAllTables.
        _indicesChat.add(new TableInfo.Index("index_chat_cid", true, Arrays.asList("cid"), Arrays.asList("ASC")));
        final TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
        // Reads the actual columns, foreign keys and indices from the open database.
        // TableInfo.equals compares them against the expected description.
        final TableInfo _existingChat = TableInfo.read(db, "chat");
        if (! _infoChat.equals(_existingChat)) {
          // The message names the entity class and prints both schemas so that a mismatch can be
          // diagnosed from the log.
          return new RoomOpenHelper.ValidationResult(false, "chat(com.mp.common.db.bean.ChatBean).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(12);
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // REAL with default "3.5", matching DEFAULT 3.5 in the session CREATE statement.
        _columnsSession.put("version", new TableInfo.Column("version", "REAL", true, 0, "3.5", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("voice", new TableInfo.Column("voice", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("txt_to_img", new TableInfo.Column("txt_to_img", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(db, "session");
        if (! _infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "session(com.mp.common.db.bean.SessionBean).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // USER_INFOR has no autoincrement, so _id is a plain INTEGER primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsUSERINFOR = new HashMap<String, TableInfo.Column>(13);
        _columnsUSERINFOR.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERINFOR.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERINFOR.put("NICKNAME", new TableInfo.Column("NICKNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERINFOR.put("AVATAR", new TableInfo.Column("AVATAR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERINFOR.put("SEX", new TableInfo.Column("SEX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERINFOR.put("VIP_LEVEL", new TableInfo.Column("VIP_LEVEL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERINFOR.put("VIP_START", new TableInfo.Column("VIP_START", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERINFOR.put("VIP_END", new TableInfo.Column("VIP_END", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERINFOR.put("TOKEN", new TableInfo.Column("TOKEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERINFOR.put("USER_NO", new TableInfo.Column("USER_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERINFOR.put("VIP_TIMES_USED", new TableInfo.Column("VIP_TIMES_USED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERINFOR.put("VIP_TIMES", new TableInfo.Column("VIP_TIMES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERINFOR.put("H5_PAY_URL", new TableInfo.Column("H5_PAY_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUSERINFOR = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUSERINFOR = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUSERINFOR = new TableInfo("USER_INFOR", _columnsUSERINFOR, _foreignKeysUSERINFOR, _indicesUSERINFOR);
        final TableInfo _existingUSERINFOR = TableInfo.read(db, "USER_INFOR");
        if (! _infoUSERINFOR.equals(_existingUSERINFOR)) {
          return new RoomOpenHelper.ValidationResult(false, "USER_INFOR(com.mp.common.db.bean.UserRoom).\n"
                  + " Expected:\n" + _infoUSERINFOR + "\n"
                  + " Found:\n" + _existingUSERINFOR);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "12dfd82e811d483681b42bc0cd193c4a", "37fd1b872ce2c55318b160f6651fc321");
    // Wraps the context, the database file name from the Room configuration and the callback above
    // into a SQLite helper configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder configuration and decides which SQLite
    // implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches only the three entity tables. The two empty maps mean there are no FTS
  // shadow tables and no views to map to base tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat","session","USER_INFOR");
  }

  // Empties every table but keeps the schema. super.assertNotMainThread throws when this is called
  // on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE leaves SQLite's AUTOINCREMENT counters for chat and session untouched, so new ids
      // keep rising after a clear.
      _db.execSQL("DELETE FROM `chat`");
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `USER_INFOR`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE threw. In that case the transaction ends without being marked
      // successful and is rolled back.
      super.endTransaction();
      // A FULL WAL checkpoint moves the deleted pages from the write-ahead log into the main file
      // before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation needs. Room uses the
  // map to check that those converters were supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because none of the auto-migrations below takes a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the chain in version order, from 1→2 through 10→11, so a database at any version from
  // 1 up can be walked step by step to 11. The spec map is not read because no step needs a spec.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    ArrayList<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new RoomData_AutoMigration_1_2_Impl());
    _autoMigrations.add(new RoomData_AutoMigration_2_3_Impl());
    _autoMigrations.add(new RoomData_AutoMigration_3_4_Impl());
    _autoMigrations.add(new RoomData_AutoMigration_4_5_Impl());
    _autoMigrations.add(new RoomData_AutoMigration_5_6_Impl());
    _autoMigrations.add(new RoomData_AutoMigration_6_7_Impl());
    _autoMigrations.add(new RoomData_AutoMigration_7_8_Impl());
    _autoMigrations.add(new RoomData_AutoMigration_8_9_Impl());
    _autoMigrations.add(new RoomData_AutoMigration_9_10_Impl());
    _autoMigrations.add(new RoomData_AutoMigration_10_11_Impl());
    return _autoMigrations;
  }

  // Double-checked locking: the fast path returns the cached DAO without a lock. The second null
  // check inside synchronized(this) stops two threads from each creating an instance.
  @Override
  public SessionDao getSessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  // Same lazy pattern as getSessionDao, sharing this object's lock.
  @Override
  public ChatDao getChatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }
}

/*
 * Upgrades version 6 to 7 by rebuilding session so that version defaults to 3.5 instead of 0,
 * because SQLite cannot alter a column default in place.
 */
package com.mp.common.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 6 to version 7.
 */
class RoomData_AutoMigration_6_7_Impl extends Migration {
  public RoomData_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL DEFAULT 0, `title` TEXT, `sid` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 1, `icon` INTEGER NOT NULL DEFAULT 0, `version` REAL NOT NULL DEFAULT 3.5, `describe` TEXT, `creation_time` INTEGER, `update_time` INTEGER)");
    // Copied rows keep their stored version, so a row that got 0 from the 5-to-6 upgrade still
    // holds 0, and only later inserts that omit version get 3.5.
    database.execSQL("INSERT INTO `_new_session` (`creation_time`,`uid`,`update_time`,`icon`,`id`,`describe`,`title`,`type`,`version`,`sid`) SELECT `creation_time`,`uid`,`update_time`,`icon`,`id`,`describe`,`title`,`type`,`version`,`sid` FROM `session`");
    database.execSQL("DROP TABLE `session`");
    database.execSQL("ALTER TABLE `_new_session` RENAME TO `session`");
  }
}

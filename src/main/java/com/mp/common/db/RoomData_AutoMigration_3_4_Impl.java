/*
 * Upgrades version 3 to 4 by rebuilding session so its type column defaults to 1 instead of 0,
 * while every existing row is copied over.
 */
package com.mp.common.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 3 to version 4.
 */
class RoomData_AutoMigration_3_4_Impl extends Migration {
  public RoomData_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // SQLite's ALTER TABLE cannot change a column default, so a copy with the new definitions is
    // built, filled and swapped in.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `sid` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 1, `icon` INTEGER NOT NULL DEFAULT 0, `describe` TEXT, `creation_time` INTEGER, `update_time` INTEGER)");
    database.execSQL("INSERT INTO `_new_session` (`creation_time`,`update_time`,`icon`,`id`,`describe`,`title`,`type`,`sid`) SELECT `creation_time`,`update_time`,`icon`,`id`,`describe`,`title`,`type`,`sid` FROM `session`");
    // The old table is dropped before the rename because the new name would otherwise clash with
    // it.
    database.execSQL("DROP TABLE `session`");
    database.execSQL("ALTER TABLE `_new_session` RENAME TO `session`");
  }
}

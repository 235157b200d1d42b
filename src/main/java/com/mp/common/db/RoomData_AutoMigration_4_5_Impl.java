/*
 * Upgrades version 4 to 5 by adding uid to both chat and session; each NOT NULL column needs a
 * non-null default, so existing rows read 0.
 */
package com.mp.common.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 4 to version 5.
 */
class RoomData_AutoMigration_4_5_Impl extends Migration {
  public RoomData_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `chat` ADD COLUMN `uid` INTEGER NOT NULL DEFAULT 0");
    database.execSQL("ALTER TABLE `session` ADD COLUMN `uid` INTEGER NOT NULL DEFAULT 0");
  }
}

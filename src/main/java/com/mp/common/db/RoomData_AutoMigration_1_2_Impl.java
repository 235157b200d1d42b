/*
 * Upgrades version 1 to 2 by adding three columns to session.
 */
package com.mp.common.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 1 to version 2.
 */
class RoomData_AutoMigration_1_2_Impl extends Migration {
  public RoomData_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // SQLite accepts an added NOT NULL column only with a non-null default, so icon and type read
    // 0 for existing rows while describe stays nullable.
    database.execSQL("ALTER TABLE `session` ADD COLUMN `icon` INTEGER NOT NULL DEFAULT 0");
    database.execSQL("ALTER TABLE `session` ADD COLUMN `describe` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `session` ADD COLUMN `type` INTEGER NOT NULL DEFAULT 0");
  }
}

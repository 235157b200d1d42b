/*
 * Upgrades version 5 to 6 by adding a real-valued version column to session, and existing rows
 * read 0.
 */
package com.mp.common.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 5 to version 6.
 */
class RoomData_AutoMigration_5_6_Impl extends Migration {
  public RoomData_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `session` ADD COLUMN `version` REAL NOT NULL DEFAULT 0");
  }
}

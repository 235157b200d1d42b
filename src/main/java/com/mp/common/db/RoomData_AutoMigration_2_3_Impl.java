/*
 * Upgrades version 2 to 3 by adding sid to session; existing rows get 0, because the NOT NULL
 * column needs a non-null default.
 */
package com.mp.common.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 2 to version 3.
 */
class RoomData_AutoMigration_2_3_Impl extends Migration {
  public RoomData_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `session` ADD COLUMN `sid` INTEGER NOT NULL DEFAULT 0");
  }
}

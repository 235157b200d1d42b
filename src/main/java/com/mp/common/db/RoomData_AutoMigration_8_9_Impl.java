/*
 * Upgrades version 8 to 9 by adding voice to session; the NOT NULL column needs default 0, which
 * existing rows take.
 */
package com.mp.common.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RoomData_AutoMigration_8_9_Impl extends Migration {
  public RoomData_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `session` ADD COLUMN `voice` INTEGER NOT NULL DEFAULT 0");
  }
}

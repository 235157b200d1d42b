/*
 * Upgrades version 10 to 11 by adding a nullable text column local_image_path to chat, where
 * existing rows receive the empty-string default.
 */
package com.mp.common.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 10 to version 11.
 */
class RoomData_AutoMigration_10_11_Impl extends Migration {
  public RoomData_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `chat` ADD COLUMN `local_image_path` TEXT DEFAULT ''");
  }
}

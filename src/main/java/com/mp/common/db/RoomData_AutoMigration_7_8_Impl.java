/*
 * Upgrades version 7 to 8 by adding two nullable text columns to chat, message_mp3_urls and
 * message_english, and existing rows receive an empty string.
 */
package com.mp.common.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 7 to version 8
 */
class RoomData_AutoMigration_7_8_Impl extends Migration {

  public RoomData_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // 添加 message_mp3_urls 列
    database.execSQL("ALTER TABLE `chat` ADD COLUMN `message_mp3_urls` TEXT DEFAULT ''");
    
    // 添加 message_english 列
    database.execSQL("ALTER TABLE `chat` ADD COLUMN `message_english` TEXT DEFAULT ''");
  }
}

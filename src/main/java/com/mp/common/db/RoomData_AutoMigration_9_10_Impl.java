package com.mp.common.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 9 to version 10
 */
class RoomData_AutoMigration_9_10_Impl extends Migration {

  public RoomData_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  /**
   * Old chat rows keep NULL for the thumbnail path, unlike the '' defaults in 7_8. txt_to_img is
   * NOT NULL, so existing sessions get 0.
   */
  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // 添加 thumbnail_remote_image_path 字段
    database.execSQL("ALTER TABLE `chat` ADD COLUMN `thumbnail_remote_image_path` TEXT DEFAULT NULL");
    
    // 添加 txt_to_img 字段到 session 表
    database.execSQL("ALTER TABLE `session` ADD COLUMN `txt_to_img` INTEGER NOT NULL DEFAULT 0");
  }
}

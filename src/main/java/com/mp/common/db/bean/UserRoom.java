/*
 * Keeps the USER_INFOR table, with its uppercase column names and an _id key, in the database
 * schema, so it stays covered by the auto migrations. Neither DAO exposed by RoomData reads or
 * writes this table.
 */
package com.mp.common.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 旧版用户表（只保留表结构）
 */
@Entity(tableName = "USER_INFOR")
public class UserRoom {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public long id;
    @ColumnInfo(name = "NAME")
    public String name;
    @ColumnInfo(name = "NICKNAME")
    public String nickname;
    @ColumnInfo(name = "AVATAR")
    public String avatar;
    @ColumnInfo(name = "SEX")
    public int sex;
    @ColumnInfo(name = "VIP_LEVEL")
    public int vipLevel;
    @ColumnInfo(name = "VIP_START")
    public String vipStart;
    @ColumnInfo(name = "VIP_END")
    public String vipEnd;
    @ColumnInfo(name = "TOKEN")
    public String token;
    @ColumnInfo(name = "USER_NO")
    public String userNo;
    @ColumnInfo(name = "VIP_TIMES_USED")
    public int vipTimesUsed;
    @ColumnInfo(name = "VIP_TIMES")
    public int vipTimes;
    @ColumnInfo(name = "H5_PAY_URL")
    public String h5PayUrl;
}

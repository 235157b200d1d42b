/*
 * Room type converters that store a Date as its epoch-millisecond long and convert it back,
 * passing null through in both directions.
 */
package com.mp.common.db;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import java.util.Date;

public class Converters {

    @TypeConverter
    public static Date fromTimestamp(@Nullable Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(@Nullable Date date) {
        return date == null ? null : date.getTime();
    }
}

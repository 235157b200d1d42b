package com.mp.common.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final long INTERVAL_IN_MILLISECONDS = 30 * 1000;

    /** 是否与今天同一天 */
    public static boolean isSameDay(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /** 历史记录分组：今天 / 昨天 / 7天内 / 30天内 / 更早 */
    public static String getDurationDate(Date date) {
        if (date == null) return "更早";
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis();
        long t = date.getTime();
        long day = 24L * 60 * 60 * 1000;
        if (t >= start) return "今天";
        if (t >= start - day) return "昨天";
        if (t >= start - 7 * day) return "7天内";
        if (t >= start - 30 * day) return "30天内";
        return "更早";
    }

    /** 聊天时间：今天只显示时分，否则显示日期 */
    public static String getTimestampString(Context context, Date date) {
        if (date == null) return "";
        String pattern = isSameDay(date.getTime()) ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 两条消息时间是否足够近（30 秒内不重复显示时间） */
    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < INTERVAL_IN_MILLISECONDS;
    }
}

/*
 * Converts between wall-clock time and unix seconds; formatTime uses the device's default time
 * zone, so 0 shows as 1970-01-01 08:00 in a UTC+8 zone.
 */
package com.lw.laowuclub.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 当前时间，unix 秒（与服务器时间戳同单位）
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * unix 秒 → yyyy-MM-dd HH:mm
     */
    public static String formatTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}

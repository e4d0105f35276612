/*
 * Compares the first ten characters of a date-time string with today's date, formatted as
 * yyyy-MM-dd in the device time zone. Shorter strings never count as today.
 */
package com.branemex.common.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * time 形如 "yyyy-MM-dd HH:mm:ss"（或只有日期），日期是今天时返回 true
     */
    public static boolean isToday(String time) {
        if (time == null || time.length() < 10) {
            return false;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return today.equals(time.substring(0, 10));
    }
}

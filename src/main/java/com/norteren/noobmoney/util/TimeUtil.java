package com.norteren.noobmoney.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * How long ago the time was, for message lists: "刚刚" under a minute, "N分钟前" under an hour,
     * "N小时前" earlier today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else
     * "yyyy-MM-dd".
     *
     * @param timestamp milliseconds since 1970
     */
    public static String getDescriptionTimeFromTimestamp(long timestamp) {
        long now = System.currentTimeMillis();
        long diff = now - timestamp;
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timestamp);
        Date date = new Date(timestamp);
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        } else if (diff >= 0 && diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (timestamp >= startOfToday && diff >= 0) {
            return diff / HOUR + "小时前";
        } else if (timestamp >= startOfToday - 24 * HOUR && timestamp < startOfToday) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}

/*
 * Turns millisecond timestamps into text. formatDateTime gives an absolute time to the minute in
 * GMT+8, and formatRelativeTime gives a coarse "time ago" phrase. The formats are shared static
 * instances, and the zone is set on minuteFormat each time before it is used.
 */
package com.jaldara.sdk.core.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateFormatter {
    private static DateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static DateFormat compactFormat = new SimpleDateFormat("yyyyMMddhhmmss");
    private static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static DateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");


    public static String formatDateTime(long ts) {
        minuteFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return minuteFormat.format(new Date(ts));
    }

    public static String formatRelativeTime(long ts) {
        // Counts whole minutes elapsed, truncating. For example, 150 minutes gives 150/60 = 2
        // hours, and 3000 minutes gives 3000/1440 = 2 days. A timestamp in the future gives a
        // negative m, which lands in the first case.
        long m = (System.currentTimeMillis() - ts) / (1000 * 60); // 分钟
        String time;
        if (m < 1) {
            time = "刚刚";
        } else if (m >= 1 && m < 60) {
            time = String.format("%1$s分钟前", String.valueOf(m));
        } else if (m >= 60 && m < 24 * 60) {
            time = String.format("%1$s小时前", String.valueOf((m / 60)));
        } else if (m >= 24 * 60 && m < 365 * 24 * 60) {
            time = String.format("%1$s天前", String.valueOf((m / (24 * 60))));
        } else if (m >= 365 * 24 * 60) {
            time = "1年前";
        } else {
            minuteFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            time = minuteFormat.format(ts);
        }
        return time;
    }

}

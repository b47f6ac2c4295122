/*
 * Formats, parses and shifts java.util.Date values. Each format or parse call creates its own
 * SimpleDateFormat, and parsing is strict and returns null on a mismatch rather than throwing.
 * string2LastDate and getDateOfBeginTime snap a time to the last second or the start of its day in
 * the default time zone of Calendar.getInstance. The convert methods delegate unchanged to their
 * counterparts.
 */
package com.talberel.wbs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 * <p>
 * The parse methods return null when the text does not match the pattern.
 */
public class DateUtils {

    /**
     * 默认日期格式
     */
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 默认日期时间格式
     */
    private static final String DEFAULT_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /**
     * 当前时间
     */
    public static Date getDate() {
        return new Date();
    }

    /**
     * 当前时间字符串，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrDatetimeStr() {
        return getCurrDatetimeStr(DEFAULT_DATETIME_FORMAT);
    }

    /**
     * 按指定格式返回当前时间字符串
     */
    public static String getCurrDatetimeStr(String pattern) {
        return date2String(new Date(), pattern);
    }

    /**
     * 日期转字符串，日期为空时返回null
     */
    public static String date2String(Date date, String pattern) {
        // A null date gives null instead of an exception, so optional fields can be formatted
        // without a check.
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 日期转字符串，同 {@link #date2String(Date, String)}
     */
    public static String convertDate2String(Date date, String pattern) {
        return date2String(date, pattern);
    }

    /**
     * 字符串转日期，接受 yyyy-MM-dd HH:mm:ss 及 yyyy-MM-dd 两种格式，不符合时返回null
     */
    public static Date string2Date(String str) {
        // a text longer than a date must be a whole date-time (a bad time must not fall back to the date alone)
        boolean dateTime = str != null && str.trim().length() > DEFAULT_DATE_FORMAT.length();
        // The 10-character length of yyyy-MM-dd picks the pattern: trimmed text of 10 characters
        // or fewer uses the date pattern, and longer text uses the date-time one. So a
        // 16-character date with hours and minutes only fails and returns null, and null input
        // also returns null.
        return string2Date(str, dateTime ? DEFAULT_DATETIME_FORMAT : DEFAULT_DATE_FORMAT);
    }

    /**
     * 按指定格式将字符串转为日期，不符合时返回null
     */
    public static Date string2Date(String str, String pattern) {
        if (str == null || pattern == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Strict mode rejects out-of-range fields such as month 13 or hour 25 instead of rolling
        // them into the next month or day.
        format.setLenient(false);
        try {
            // The text is trimmed so that surrounding spaces do not break the match.
            return format.parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 字符串转日期，同 {@link #string2Date(String, String)}
     */
    public static Date convertString2Date(String str, String pattern) {
        return string2Date(str, pattern);
    }

    /**
     * 字符串（yyyy-MM-dd 或 yyyy-MM-dd HH:mm:ss）所在日期的最后一秒（23:59:59），不符合格式时返回null
     */
    public static Date string2LastDate(String str) {
        Date date = string2Date(str);
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        // Milliseconds are zeroed, so the result is exactly 23:59:59.000, and a time later within
        // that last second compares as after it.
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 比较两个时间：前者早于后者返回负数，相等返回0，晚于返回正数
     */
    public static int compareTime(Date date1, Date date2) {
        // A null argument on either side throws NullPointerException.
        return date1.compareTo(date2);
    }

    /**
     * 取两个时间中较晚的一个
     */
    public static Date getAfterDate(Date date1, Date date2) {
        // When both times are equal, date2 is returned.
        return date1.after(date2) ? date1 : date2;
    }

    /**
     * 取两个时间中较早的一个
     */
    public static Date getBeforeDate(Date date1, Date date2) {
        // When both times are equal, date2 is returned.
        return date1.before(date2) ? date1 : date2;
    }

    /**
     * 所在日期的开始时间（00:00:00）
     */
    public static Date getDateOfBeginTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 时间按日历字段加减，如 updateTime(date, Calendar.DATE, 1) 为后一天
     */
    public static Date updateTime(Date date, int calendarField, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add carries over into larger fields, so adding 1 DATE to the 31st gives the 1st
        // of the next month; a negative amount subtracts.
        cal.add(calendarField, amount);
        return cal.getTime();
    }
}

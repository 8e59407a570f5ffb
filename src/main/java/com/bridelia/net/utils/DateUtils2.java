package com.bridelia.net.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates from epoch milliseconds (as numbers or as text) in the patterns the screens show, text
 * dates moved from one pattern to another, and a countdown text.
 */
public class DateUtils2 {

    /** millis (a number in text) in pattern; "" when millis is not a number. */
    public static String formatTime(String millis, String pattern) {
        if (!StringUtils.isNumber(millis)) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(new java.math.BigDecimal(millis.trim()).longValue()));
    }

    public static String formatTimestamp(String millis, String pattern) { return formatTime(millis, pattern); }
    public static String formatMillis(String millis, String pattern) { return formatTime(millis, pattern); }
    public static String formatDate(String millis, String pattern) { return formatTime(millis, pattern); }

    /** millis as "yyyy-MM-dd HH:mm". */
    public static String formatTime(long millis) {
        return format(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static String format(String millis, SimpleDateFormat format) {
        return StringUtils.isNumber(millis) ? format(new java.math.BigDecimal(millis.trim()).longValue(), format) : "";
    }

    /** date as "yyyy-MM-dd". */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** date as a picker's day, "yyyy年MM月dd日". */
    public static String formatDay(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }

    /** text read with from and written with to; the text itself when from can't read it. */
    public static String convertFormat(String text, SimpleDateFormat from, SimpleDateFormat to) {
        if (text == null) {
            return "";
        }
        try {
            return to.format(from.parse(text));
        } catch (ParseException e) {
            return text;
        }
    }

    public static String changeFormat(String text, SimpleDateFormat from, SimpleDateFormat to) {
        return convertFormat(text, from, to);
    }

    /** A remaining time in ms as "D天H小时M分", leading zero units left out; "0分" at or below 0. */
    public static String formatRemainingTime(long millis) {
        if (millis <= 0) {
            return "0分";
        }
        long minutes = millis / 60000;
        long days = minutes / 1440;
        long hours = minutes % 1440 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes % 60).append("分");
        return sb.toString();
    }
}

package com.bridelia.net.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Durations as clock texts, sizes, and moments as "how long ago" texts.
 */
public class TimeUtils {

    /** Values from here on are epoch milliseconds (after 1973); smaller ones are durations. */
    private static final long EPOCH_FLOOR = 100000000000L;

    /** A duration in ms as "mm:ss" (or "h:mm:ss" from one hour on). */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** A size in bytes as "x.xxM" (or "xK" below one megabyte). */
    public static String formatSize(long bytes) {
        if (bytes < 1024 * 1024) {
            return Math.max(0, bytes) / 1024 + "K";
        }
        return String.format(Locale.US, "%.2fM", bytes / 1048576.0);
    }

    /**
     * An epoch time in ms as how long ago it was ("刚刚", "5分钟前", "3小时前", "2天前", then
     * "yyyy-MM-dd"); a smaller value is a duration, shown as formatDuration does.
     */
    public static String formatTime(long value) {
        if (value < EPOCH_FLOOR) {
            return formatDuration(value);
        }
        long diff = System.currentTimeMillis() - value;
        if (diff < 60000L) {
            return "刚刚";
        }
        if (diff < 3600000L) {
            return diff / 60000L + "分钟前";
        }
        if (diff < 86400000L) {
            return diff / 3600000L + "小时前";
        }
        if (diff < 30 * 86400000L) {
            return diff / 86400000L + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(value));
    }

    /** formatTime of a number in text; the text itself when it is no number. */
    public static String formatTime(String value) {
        if (!StringUtils.isNumber(value)) {
            return value == null ? "" : value;
        }
        return formatTime(new java.math.BigDecimal(value.trim()).longValue());
    }

    public static String formatTimestamp(String millis, String pattern) {
        return DateUtils2.formatTime(millis, pattern);
    }

    /** An award date (epoch ms in text) as "yyyy.MM.dd HH:mm"; other text as it is. */
    public static String formatRecordDate(String millis) {
        return StringUtils.isNumber(millis) ? DateUtils2.formatTime(millis, "yyyy.MM.dd HH:mm") : millis;
    }

    /** A draw date (epoch ms in text) as "MM月dd日 HH:mm"; other text as it is. */
    public static String formatDrawDate(String millis) {
        return StringUtils.isNumber(millis) ? DateUtils2.formatTime(millis, "MM月dd日 HH:mm") : millis;
    }
}

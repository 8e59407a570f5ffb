package com.bridelia.net.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text checks and number parsing and formatting that never throw on bad input.
 */
public class StringUtils {

    /** True for null, "", blanks and the text "null". */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
    }

    /** True for a null object. */
    public static boolean isEmpty(Object value) {
        if (value instanceof String) {
            return isEmpty((String) value);
        }
        return value == null;
    }

    public static boolean isNumber(String text) {
        if (isEmpty(text)) {
            return false;
        }
        try {
            new BigDecimal(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static double toDouble(String text) {
        return isNumber(text) ? Double.parseDouble(text.trim()) : 0;
    }

    public static float toFloat(String text) {
        return (float) toDouble(text);
    }

    public static int toInt(String text) {
        return isNumber(text) ? new BigDecimal(text.trim()).intValue() : 0;
    }

    /** value rounded half-up to scale decimals, without trailing zeros ("2.50" gives "2.5"). */
    public static String round(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The number in text rounded half-up to scale decimals, always with scale decimals. */
    public static String formatDecimal(String text, int scale) {
        return new BigDecimal(isNumber(text) ? text.trim() : "0").setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDecimal(double value, int scale) {
        return formatDecimal(String.valueOf(value), scale);
    }

    public static String formatAmount(String text, int scale) {
        return formatDecimal(text, scale);
    }

    /**
     * text with each occurrence of keyword coloured; ignoreCase picks a case-insensitive match.
     */
    public static SpannableStringBuilder getHighlightText(boolean ignoreCase, String text, String keyword, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return builder;
        }
        String source = ignoreCase ? text.toLowerCase() : text;
        String key = ignoreCase ? keyword.toLowerCase() : keyword;
        int from = source.indexOf(key);
        while (from >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), from, from + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = source.indexOf(key, from + key.length());
        }
        return builder;
    }
}

package com.bridelia.net.utils.common;

/** The time format BonusRecordAdapter imports from here; the logic is in utils.TimeUtils. */
public class TimeUtils {

    public static String formatTimestamp(String millis, String pattern) {
        return com.bridelia.net.utils.TimeUtils.formatTimestamp(millis, pattern);
    }
}

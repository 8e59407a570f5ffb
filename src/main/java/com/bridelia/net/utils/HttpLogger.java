/*
 * Static helpers that send messages to TagLog. The one-argument forms log under the fixed tag
 * "life_http", and the two-argument forms log under the caller's tag. logWtf(msg), logInfo(msg)
 * and logWarn2 instead use TagLog's static print methods. The debug and log aliases all go to
 * logDebug. No state is kept between calls.
 */
package com.bridelia.net.utils;

import com.applog.core.TagLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * http请求log输出
 */
public class HttpLogger {
    public static void logDebug(String msg) {
        TagLog.tag("life_http").d(msg);
    }

    public static void logVerbose(String msg) {
        // The cast makes overload resolution pick TagLog's log(Object) form rather than any
        // overload that takes a String.
        TagLog.tag("life_http").log((Object) msg);
    }

    public static void logMap(Map msg) {
        TagLog.tag("life_http").log(msg);
    }

    public static void logSet(Set msg) {
        TagLog.tag("life_http").log(msg);
    }

    public static void logList(List msg) {
        TagLog.tag("life_http").log(msg);
    }

    /**
     * An argument whose static type is ArrayList picks this more specific overload over
     * logList(List); both make the same TagLog call.
     */
    public static void logList(ArrayList msg) {
        TagLog.tag("life_http").log(msg);
    }

    public static void logWarn(String msg) {
        TagLog.tag("life_http").warn(msg);
    }

    public static void logError(String msg) {
        TagLog.tag("life_http").e(msg);
    }

    public static void logDebug(String tag, String msg) {
        TagLog.tag(tag).d(msg);
    }

    public static void logVerbose(String tag, String msg) {
        TagLog.tag(tag).log((Object) msg);
    }

    public static void logMap(String tag, Map msg) {
        TagLog.tag(tag).log(msg);
    }

    public static void logSet(String tag, Set msg) {
        TagLog.tag(tag).log(msg);
    }

    public static void logList(String tag, List msg) {
        TagLog.tag(tag).log(msg);
    }

    public static void logList(String tag, ArrayList msg) {
        TagLog.tag(tag).log(msg);
    }

    public static void logWarn(String tag, String msg) {
        // Only this two-argument warn turns a null message into the text "null"; the other methods
        // hand null to TagLog unchanged.
        if (msg == null) {
            msg = "null";
        }
        TagLog.tag(tag).warn(msg);
    }

    public static void logError(String tag, String msg) {
        TagLog.tag(tag).e(msg);
    }

    public static void logInfo(String tag, String msg) {
        TagLog.tag(tag).info(msg);
    }

    /**
     * Unlike the other one-argument methods, this one does not use the "life_http" tag but goes
     * through TagLog's own printWtf, as logInfo(msg) and logWarn2 do with printInfo and printWarn.
     */
    public static void logWtf(String msg) {
        TagLog.printWtf(msg);
    }

    public static void logWtf(String tag, String msg) {
        TagLog.tag(tag).wtf(msg);
    }

    public static void logInfo(String msg) {
        TagLog.printInfo(msg);
    }

    public static void logWarn2(String msg) {
        TagLog.printWarn(msg);
    }

    // The callers' other names for a debug line.
    public static void debug(String msg) { logDebug(msg); }
    public static void debug(String tag, String msg) { logDebug(tag, msg); }
    /**
     * Despite its name, log writes at debug level through logDebug, not through the TagLog log
     * call used by logVerbose.
     */
    public static void log(String msg) { logDebug(msg); }
    public static void log(String tag, String msg) { logDebug(tag, msg); }
}

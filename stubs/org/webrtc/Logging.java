// Stand-in for WebRTC's logging (org.webrtc.Logging): hands on to android.util.Log.
package org.webrtc;

import android.util.Log;

import java.util.EnumSet;

public class Logging {
    public enum TraceLevel { TRACE_NONE, TRACE_STATEINFO, TRACE_WARNING, TRACE_ERROR, TRACE_CRITICAL, TRACE_APICALL, TRACE_DEFAULT, TRACE_ALL }

    public enum Severity { LS_SENSITIVE, LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    public static void enableTracing(String path, EnumSet<TraceLevel> levels) {
    }

    /**
     * Does nothing, so d, w and e always go to android.util.Log whatever the severity; WebRTC's
     * sets the minimum severity of its native logging.
     */
    public static void enableLogToDebugOutput(Severity severity) {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}

/*
 * Sends each bridge log line to android.util.Log at verbose, debug or error level, always under
 * one tag, optionally with a throwable's stack trace.
 */
package galnofen.bridgehelper;

import android.util.Log;

/**
 * The bridge's log lines, under one tag.
 */
public class LogUtil {

    private static final String TAG = "GALNOFEN_BRIDGE_JAVA";

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}

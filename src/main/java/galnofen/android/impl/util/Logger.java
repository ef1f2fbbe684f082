/*
 * Prefixes each tag with "Galnofen." and forwards messages to android.util.Log. The one-argument
 * level methods accept any object, and when that object is a Throwable they also pass it so that
 * its stack trace is logged.
 */
package galnofen.android.impl.util;

import android.util.Log;

/**
 * Writes the SDK's log lines to Android's log under one tag per class.
 */
public class Logger {

    private final String tag;

    public Logger(Class<?> clazz) {
        this(clazz, clazz.getSimpleName());
    }

    public Logger(Class<?> clazz, String tag) {
        // For the class Store the tag becomes "Galnofen.Store".
        this.tag = "Galnofen." + tag;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz);
    }

    public void d(Object message) {
        // String.valueOf turns a null message into "null" instead of failing.
        Log.d(tag, String.valueOf(message), message instanceof Throwable ? (Throwable) message : null);
    }

    public void i(Object message) {
        Log.i(tag, String.valueOf(message), message instanceof Throwable ? (Throwable) message : null);
    }

    public void w(Object message) {
        Log.w(tag, String.valueOf(message), message instanceof Throwable ? (Throwable) message : null);
    }

    public void e(Object message) {
        Log.e(tag, String.valueOf(message), message instanceof Throwable ? (Throwable) message : null);
    }

    public void e(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

package com.facebook;

import android.content.Context;

/**
 * Stand-in for Facebook's SDK settings (an ad service, not rebuilt here): it keeps what it was
 * given, so that a run can read it back.
 */
public class Settings {

    private static volatile boolean limitEventAndDataUsage;

    /**
     * Empty here; Facebook's SDK sets itself up in this call.
     */
    public static void sdkInitialize(Context context) {
    }

    public static void setLimitEventAndDataUsage(Context context, boolean limit) {
        limitEventAndDataUsage = limit;
    }

    public static boolean getLimitEventAndDataUsage(Context context) {
        return limitEventAndDataUsage;
    }
}

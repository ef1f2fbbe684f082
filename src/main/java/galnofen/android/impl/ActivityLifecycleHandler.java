/*
 * Forwards each Activity lifecycle event to an ActivityLifecycleCallback looked up on the default
 * and system channels, and after most events re-checks whether this app's own process is in the
 * foreground. currentActivity is seeded from the context when it is an Activity and is then
 * replaced on onCreate and onResume. refreshForegroundState compares this process's importance, as
 * reported by ActivityManager, with the last value seen. It fires the AppLifecycleCallback
 * enter-foreground or enter-background event only when that value changes. onDestroy and
 * onSaveInstanceState forward their event without refreshing.
 */
package galnofen.android.impl;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import java.util.Iterator;
import java.util.List;

import galnofen.android.AppLifecycleCallback;
import galnofen.android.impl.plugin.callbacks.ActivityLifecycleCallback;

/**
 *  This class delegate calls to the corresponding callback.
 *
 */
public class ActivityLifecycleHandler {

    private final ActivityManager activityManager;
    private GalnofenServices services;
    private GalnofenContext galnofenContext;
    private Activity currentActivity;
    /**
     * Starts at 0, so the first refresh that finds this process sees a difference and fires one of
     * the two app events, unless the reported importance is itself 0.
     */
    private int lastImportance = 0;

    public ActivityLifecycleHandler(GalnofenServices services, GalnofenContext galnofenContext) {
        activityManager = (ActivityManager) galnofenContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        this.services = services;
        this.galnofenContext = galnofenContext;
        // When the context is not an Activity, currentActivity stays null until onCreate or
        // onResume runs.
        if (galnofenContext.getContext() instanceof Activity) {
            this.currentActivity = (Activity) galnofenContext.getContext();
        }
    }

    /**
     * Resolved again on every event rather than cached, using the default channel and then the
     * system channel.
     */
    private ActivityLifecycleCallback getCallback() {
        return services.getCallbackCenter().getCallback(ActivityLifecycleCallback.class,
                services.getCallbackCenter().getChannelManager().getDefaultChannel(),
                services.getCallbackCenter().getChannelManager().getSystemChannel());
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
        ActivityLifecycleCallback callback = getCallback();
        callback.onCreate(activity, savedInstanceState);
        refreshForegroundState();
    }

    public void onStart(Activity activity) {
        ActivityLifecycleCallback callback = getCallback();
        callback.onStart(activity);
        refreshForegroundState();
    }

    public void onResume(Activity activity) {
        // Only onCreate and onResume set currentActivity, and no method clears it, so after
        // onPause or onStop it still points at the last resumed activity.
        currentActivity = activity;
        ActivityLifecycleCallback callback = getCallback();
        callback.onResume(activity);
        refreshForegroundState();
    }

    public void onPause(Activity activity) {
        ActivityLifecycleCallback callback = getCallback();
        callback.onPause(activity);
        refreshForegroundState();
    }

    public void onStop(Activity activity) {
        ActivityLifecycleCallback callback = getCallback();
        callback.onStop(activity);
        refreshForegroundState();
    }

    /**
     * No foreground refresh happens here or in onSaveInstanceState.
     */
    public void onDestroy(Activity activity) {
        ActivityLifecycleCallback callback = getCallback();
        callback.onDestroy(activity);
    }

    public void onRestart(Activity activity) {
        ActivityLifecycleCallback callback = getCallback();
        callback.onRestart(activity);
        refreshForegroundState();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ActivityLifecycleCallback callback = getCallback();
        callback.onActivityResult(activity, requestCode, resultCode, data);
        refreshForegroundState();
    }

    public void onSaveInstanceState(Bundle outState) {
        ActivityLifecycleCallback callback = getCallback();
        callback.onSaveInstanceState(outState);
    }

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }

    /**
     * Synchronized because it reads and then writes lastImportance and is called after many
     * lifecycle events. It scans the running processes for the one whose pid equals this process.
     * If none matches, nothing fires and lastImportance keeps its value.
     */
    public synchronized void refreshForegroundState() {
        List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        Iterator<RunningAppProcessInfo> iter = appProcesses.iterator();
        while (iter.hasNext()) {
            RunningAppProcessInfo appProcInfo = iter.next();
            if (appProcInfo.pid == Process.myPid()) {
                if (lastImportance != appProcInfo.importance) {
                    // Any importance other than IMPORTANCE_FOREGROUND counts as background, so
                    // moving from foreground to merely visible fires onAppEnterBackground.
                    switch (appProcInfo.importance) {
                        case RunningAppProcessInfo.IMPORTANCE_FOREGROUND:
                            services.getCallbackCenter().getCallbackOnSystemAndDefaultChannel(AppLifecycleCallback.class).onAppEnterForeground();
                            break;
                        default:
                            services.getCallbackCenter().getCallbackOnSystemAndDefaultChannel(AppLifecycleCallback.class).onAppEnterBackground();
                            break;
                    }
                }
                // Recorded even when unchanged. The loop stops at this process because only one
                // entry can carry its pid.
                lastImportance = appProcInfo.importance;
                break;
            }
        }
    }
}

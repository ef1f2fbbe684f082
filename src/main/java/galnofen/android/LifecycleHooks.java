/*
 * Static entry points that a host activity calls from its own lifecycle methods. Each one relays
 * the event, with its arguments unchanged, to the ActivityLifecycleHandler of the SDK's current
 * services. Each does nothing when handler() returns null.
 */
package galnofen.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import galnofen.android.impl.ActivityLifecycleHandler;
import galnofen.android.impl.GalnofenInternal;

/**
 * Forwards the host activity's lifecycle events to the SDK. Events that arrive before boot are
 * dropped.
 */
public class LifecycleHooks {

    /**
     * Returns null until doBoot sets booted. That flag is set after modules and plugins load but
     * before the API server answers, so events pass through even while the SDK is not yet ready or
     * authorized. The handler is fetched for each event because every new boot builds a new
     * services object with its own handler.
     */
    private static ActivityLifecycleHandler handler() {
        GalnofenInternal galnofen = GalnofenInternal.getInstance();
        return galnofen.isBooted() ? galnofen.getGalnofenServices().getActivityLifecycleHandler() : null;
    }

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        ActivityLifecycleHandler handler = handler();
        if (handler != null) handler.onCreate(activity, savedInstanceState);
    }

    public static void onStart(Activity activity) {
        ActivityLifecycleHandler handler = handler();
        if (handler != null) handler.onStart(activity);
    }

    public static void onRestart(Activity activity) {
        ActivityLifecycleHandler handler = handler();
        if (handler != null) handler.onRestart(activity);
    }

    public static void onResume(Activity activity) {
        ActivityLifecycleHandler handler = handler();
        if (handler != null) handler.onResume(activity);
    }

    public static void onPause(Activity activity) {
        ActivityLifecycleHandler handler = handler();
        if (handler != null) handler.onPause(activity);
    }

    public static void onStop(Activity activity) {
        ActivityLifecycleHandler handler = handler();
        if (handler != null) handler.onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        ActivityLifecycleHandler handler = handler();
        if (handler != null) handler.onDestroy(activity);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ActivityLifecycleHandler handler = handler();
        if (handler != null) handler.onActivityResult(activity, requestCode, resultCode, data);
    }
}

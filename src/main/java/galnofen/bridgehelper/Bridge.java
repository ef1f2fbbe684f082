package galnofen.bridgehelper;

import android.app.Activity;
import android.os.Build;

import galnofen.android.impl.GalnofenInternal;

/**
 * What the bridge knows of the game that calls it: a Unity game, whose activity is Unity's, or a
 * C++ game.
 */
public class Bridge {

    public enum Platform {
        CPP,
        UNITY
    }

    private static final String UNITY_ACTIVITY = "com.unity3d.player.UnityPlayerNativeActivity";
    /**
     * Volatile so a platform that init sets on one thread is seen by the others; it is CPP until
     * init runs.
     */
    private static volatile Platform platform = Platform.CPP;

    /**
     * Finds the platform from the current activity.
     */
    public static void init() {
        Platform found = Platform.CPP;
        try {
            // isInstance is false for a null activity, so without a current activity the platform
            // stays CPP.
            if (Class.forName(UNITY_ACTIVITY).isInstance(getActivity())) {
                found = Platform.UNITY;
            }
        } catch (ClassNotFoundException e) {
            // not a Unity game
        }
        // Written once, at the end, so a repeated init can also set the platform back to CPP.
        platform = found;
        LogUtil.d("Bridge platform: " + platform);
    }

    public static Platform getPlatform() {
        return platform;
    }

    public static Activity getActivity() {
        return GalnofenInternal.getInstance().getGalnofenServices().getActivityLifecycleHandler().getCurrentActivity();
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
    }
}

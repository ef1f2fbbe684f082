package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google Play services' advertising id client (an ad service, not rebuilt here). As
 * the real one, it fails when the device lacks the Play services package; otherwise it gives this
 * device's advertising id, made once per process, with ad tracking not limited.
 */
public class AdvertisingIdClient {

    private static final String PLAY_SERVICES = "com.google.android.gms";
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    /**
     * Unlike Play services, which throws IllegalStateException on the main thread, this stub runs
     * on any thread.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        try {
            context.getPackageManager().getPackageInfo(PLAY_SERVICES, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException("Google Play services not available");
        }
        return new Info(DEVICE_ID, false);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}

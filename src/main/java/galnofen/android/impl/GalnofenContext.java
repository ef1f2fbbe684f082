package galnofen.android.impl;

import android.content.Context;

import galnofen.android.Configuration;
import galnofen.android.impl.services.NetworkStatusHandler;

/**
 * What the SDK knows of its host: the Android context, the configuration it was booted with, and
 * whether the API server authorized the application.
 */
public class GalnofenContext {

    private final Context context;
    private final Configuration configuration;
    /**
     * Volatile, so the boot handler's write is seen by every thread that reads it.
     */
    private volatile boolean applicationAuthorized;
    /**
     * Counted as supported until something calls the setter.
     */
    private volatile boolean googlePlayServiceSupported = true;
    private NetworkStatusHandler networkStatusHandler;

    GalnofenContext(Context context, Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    public Context getContext() {
        return context;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    /**
     * @return true only after the API server accepted the application's credentials at boot
     */
    public boolean isApplicationAuthorized() {
        return applicationAuthorized;
    }

    public boolean isOnline() {
        // Needs the handler that GalnofenServices sets in its constructor. Called before then,
        // networkStatusHandler is null and this throws a NullPointerException.
        return networkStatusHandler.getNetworkStatus().isOnline();
    }

    void setNetworkStatusHandler(NetworkStatusHandler networkStatusHandler) {
        this.networkStatusHandler = networkStatusHandler;
    }

    public boolean isGooglePlayServiceSupported() {
        return googlePlayServiceSupported;
    }

    public void setGooglePlayServiceSupported(boolean googlePlayServiceSupported) {
        this.googlePlayServiceSupported = googlePlayServiceSupported;
    }

    void setApplicationAuthorized(boolean applicationAuthorized) {
        this.applicationAuthorized = applicationAuthorized;
    }
}

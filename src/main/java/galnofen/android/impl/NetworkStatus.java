/*
 * An immutable value saying whether the device is online; a different status needs a new instance.
 */
package galnofen.android.impl;

/**
 * Whether the device is online.
 */
public class NetworkStatus {

    private final boolean online;

    public NetworkStatus(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }
}

package galnofen.android.impl;

import galnofen.android.Callback;

/**
 * Told on the system channel when the device goes online or offline.
 */
public interface UpdateNetworkStatusCallback extends Callback {

    /**
     * Gets only the new status; the previous one is not passed.
     */
    void onUpdateNetworkStatus(NetworkStatus newStatus);
}

/*
 * Works out whether the device is online from the connectivity service's active network, and
 * listens for connectivity broadcasts to check again. Only a change from the last known state
 * reaches the system channel's UpdateNetworkStatusCallback. The starting state is read in the
 * constructor, so the first broadcast is compared against it.
 */
package galnofen.android.impl.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import galnofen.android.impl.NetworkStatus;
import galnofen.android.impl.UpdateNetworkStatusCallback;
import galnofen.android.impl.callback.CallbackCenter;

/**
 * Reads whether the device is online from Android's connectivity service, and tells the system
 * channel when that changes.
 */
public class NetworkStatusHandler {

    private final ConnectivityManager connectivityManager;
    private final CallbackCenter callbackCenter;
    /**
     * Volatile because broadcasts and direct refresh calls can run on different threads.
     */
    private volatile boolean lastOnline;

    public NetworkStatusHandler(Context context, CallbackCenter callbackCenter) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.callbackCenter = callbackCenter;
        this.lastOnline = getNetworkStatus().isOnline();
        // The receiver is registered on the application context so that it stays registered as
        // activities come and go.
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                refresh();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @SuppressWarnings("deprecation")
    public NetworkStatus getNetworkStatus() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network counts as offline, and so does one that is still connecting.
        return new NetworkStatus(info != null && info.isConnected());
    }

    /**
     * Tells the system channel's {@link UpdateNetworkStatusCallback}s when the status changed.
     */
    public void refresh() {
        NetworkStatus status = getNetworkStatus();
        // Repeated broadcasts with the same state, for example two that both report online, cause
        // no callback.
        if (status.isOnline() != lastOnline) {
            lastOnline = status.isOnline();
            callbackCenter.getCallback(UpdateNetworkStatusCallback.class,
                    callbackCenter.getChannelManager().getSystemChannel()).onUpdateNetworkStatus(status);
        }
    }
}

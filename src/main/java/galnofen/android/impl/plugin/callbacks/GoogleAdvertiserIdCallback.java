package galnofen.android.impl.plugin.callbacks;

import galnofen.android.Callback;

/**
 * Told when the Google advertising id of the device is known.
 */
public interface GoogleAdvertiserIdCallback extends Callback {

    void onGoogleAdvertiserIdReceived(String advertisingId);
}

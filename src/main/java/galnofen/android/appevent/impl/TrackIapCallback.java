package galnofen.android.appevent.impl;

import java.util.HashMap;

import galnofen.android.Callback;

/**
 * Told on the system channel of each step of an in-app purchase or restore.
 */
public interface TrackIapCallback extends Callback {

    void onPurchaseEventRequest(TrackIapInfo trackIapInfo);

    void onPurchaseEventComplete(TrackIapInfo trackIapInfo);

    void onPurchaseEventCancel(TrackIapInfo trackIapInfo);

    /**
     * Errors arrive as a map of strings, not an exception. Purchase steps carry the purchase;
     * restore steps carry none, and restore completion also carries an error map.
     */
    void onPurchaseEventFail(TrackIapInfo trackIapInfo, HashMap<String, String> error);

    void onRestoreEventRequest();

    void onRestoreEventComplete(HashMap<String, String> error);

    void onRestoreEventFail(HashMap<String, String> error);
}

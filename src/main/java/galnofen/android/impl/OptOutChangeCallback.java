package galnofen.android.impl;

import galnofen.android.Callback;

/**
 * Told on the system channel when the opt-out changes, e.g. after a new age rating.
 */
public interface OptOutChangeCallback extends Callback {

    /**
     * setAgeRating calls this only once boot has created the services.
     */
    void onOptOutChange();
}

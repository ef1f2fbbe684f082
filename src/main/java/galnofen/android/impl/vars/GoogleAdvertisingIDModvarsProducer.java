/*
 * Supplies the "googleAdvertising" modvars entry from values set from outside through the two
 * setters, returning an object such as {"id": ..., "limitAdTracking": false}.
 */
package galnofen.android.impl.vars;

import org.json.JSONObject;

import galnofen.android.impl.optout.OptOut;

/**
 * Gives the device's Google advertising id and its limit-ad-tracking flag, unless the opt-out
 * limits data usage; nothing before the id is known.
 */
public class GoogleAdvertisingIDModvarsProducer extends ModvarsProducer {

    private final OptOut deviceIdentifierConfig;
    /**
     * Volatile so that values written by the setters are seen by produce on another thread; the id
     * stays null until setAdvertisingId is called.
     */
    private volatile String advertisingId;
    private volatile boolean limitedAdTrackingEnabled;

    public GoogleAdvertisingIDModvarsProducer(OptOut deviceIdentifierConfig) {
        this.deviceIdentifierConfig = deviceIdentifierConfig;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setLimitedAdTrackingEnabled(boolean limitedAdTrackingEnabled) {
        this.limitedAdTrackingEnabled = limitedAdTrackingEnabled;
    }

    @Override
    protected String getName() {
        return "googleAdvertising";
    }

    @Override
    protected JSONObject produce() throws Exception {
        // A null result makes ModvarsManager's put remove the key, so the modvars then have no
        // googleAdvertising entry.
        if (advertisingId == null || deviceIdentifierConfig.isLimitDataUsage()) {
            return null;
        }
        return new JSONObject().put("id", advertisingId).put("limitAdTracking", limitedAdTrackingEnabled);
    }
}

package galnofen.android.takeover.impl;

import galnofen.android.takeover.TakeoverCallback;
import galnofen.android.takeover.TakeoverEvent;

/**
 * A request to show a takeover of a feature, with the callback that hears how it went.
 */
public class TakeoverRequest {

    private String feature;
    private final TakeoverCallback callback;
    private TakeoverEvent takeoverEvent;

    /**
     * @param feature the feature, or null for the plugin's default
     */
    public TakeoverRequest(String feature, TakeoverCallback callback) {
        this.feature = feature;
        this.callback = callback;
        // The event records the feature as given, which may be null until setFeature replaces it.
        this.takeoverEvent = new TakeoverEvent(feature);
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
        // The event is replaced so its feature matches; exceptions added to the old event are
        // dropped.
        this.takeoverEvent = new TakeoverEvent(feature);
    }

    public TakeoverEvent getTakeoverEvent() {
        return takeoverEvent;
    }

    public TakeoverCallback getCallback() {
        return callback;
    }
}

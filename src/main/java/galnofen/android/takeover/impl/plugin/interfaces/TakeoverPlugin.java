package galnofen.android.takeover.impl.plugin.interfaces;

import galnofen.android.takeover.TakeoverAvailability;
import galnofen.android.takeover.impl.TakeoverRequest;

/**
 * A plugin that shows takeovers: full-screen content over the game.
 */
public interface TakeoverPlugin {

    /**
     * @return the request with the plugin's defaults filled in
     */
    TakeoverRequest setDefaultValues(TakeoverRequest takeoverRequest);

    void loadTakeover(TakeoverRequest takeoverRequest);

    boolean isAvailable(TakeoverRequest takeoverRequest);

    /**
     * Unlike isAvailable, this also tells whether the answer depends on the network.
     */
    TakeoverAvailability getAvailability(TakeoverRequest takeoverRequest);
}

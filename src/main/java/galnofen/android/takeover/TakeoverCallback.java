package galnofen.android.takeover;

import galnofen.android.Callback;

/**
 * Hears whether a takeover was shown.
 */
public interface TakeoverCallback extends Callback {

    /**
     * Both calls get the event, so its feature and gathered exceptions can be read on failure too.
     */
    void onShowTakeover(TakeoverEvent takeoverEvent);

    void onFailTakeover(TakeoverEvent takeoverEvent, TakeoverException exception);
}

package galnofen.android.impl;

import galnofen.android.GalnofenException;

/**
 * Thrown when a plugin fails or cannot be found.
 */
public class PluginException extends GalnofenException {

    public PluginException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Keeps the plugin's own failure as the cause.
     */
    public PluginException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

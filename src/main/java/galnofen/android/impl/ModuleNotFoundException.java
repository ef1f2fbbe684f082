package galnofen.android.impl;

import galnofen.android.GalnofenException;

/**
 * Thrown when a module is asked for that boot did not load.
 */
public class ModuleNotFoundException extends GalnofenException {

    /**
     * GalnofenInternal.getModule passes the module class's simple name as the message.
     */
    public ModuleNotFoundException(String detailMessage) {
        super(detailMessage);
    }

    public ModuleNotFoundException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

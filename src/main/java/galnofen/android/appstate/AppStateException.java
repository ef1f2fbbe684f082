package galnofen.android.appstate;

import galnofen.android.GalnofenException;

/**
 * This class represents an exception related to App State.
 */
public class AppStateException extends GalnofenException {

    /**
     * Constructors are protected so only subclasses and same-package code create these exceptions.
     */
    protected AppStateException(String detailMessage) {
        super(detailMessage);
    }

    protected AppStateException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

/*
 * Base of the takeover failures; its constructors are protected, so only subclasses or this
 * package can create one.
 */
package galnofen.android.takeover;

import galnofen.android.GalnofenException;

/**
 * A takeover that could not be shown.
 */
public class TakeoverException extends GalnofenException {

    protected TakeoverException(String detailMessage) {
        super(detailMessage);
    }

    protected TakeoverException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

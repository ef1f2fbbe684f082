package galnofen.android.membership;

import galnofen.android.GalnofenException;

/**
 * Thrown when no member has the given id.
 */
public class MemberNotFoundException extends GalnofenException {

    /**
     * Protected, so instances are made only in this package or by subclasses.
     */
    protected MemberNotFoundException(String detailMessage) {
        super(detailMessage);
    }

    protected MemberNotFoundException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

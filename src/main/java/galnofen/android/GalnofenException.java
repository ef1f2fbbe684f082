package galnofen.android;

/**
 * Base class of every exception that the Galnofen SDK throws or hands to a callback.
 */
public class GalnofenException extends Exception {

    public GalnofenException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Keeps the underlying cause for callers that receive this in a callback.
     */
    public GalnofenException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

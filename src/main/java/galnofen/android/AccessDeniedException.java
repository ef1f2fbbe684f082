package galnofen.android;

/**
 * Thrown when the SDK is not ready or the application is not authorized.
 */
public class AccessDeniedException extends GalnofenException {

    public AccessDeniedException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Keeps the cause, so the failure that denied access stays in the trace.
     */
    public AccessDeniedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

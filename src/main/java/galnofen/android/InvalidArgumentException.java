package galnofen.android;

/**
 * Thrown when an argument is empty or otherwise not accepted.
 */
public class InvalidArgumentException extends GalnofenException {

    public InvalidArgumentException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Carries the cause along when another failure made the argument unacceptable.
     */
    public InvalidArgumentException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

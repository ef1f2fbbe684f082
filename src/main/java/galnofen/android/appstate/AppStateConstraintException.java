package galnofen.android.appstate;

/**
 * This exception is thrown when the data sent to the server is invalid.
 */
public class AppStateConstraintException extends AppStateException {
    protected AppStateConstraintException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * The cause constructor keeps the server or parsing error that made the data invalid.
     */
    protected AppStateConstraintException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

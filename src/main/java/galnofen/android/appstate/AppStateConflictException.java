package galnofen.android.appstate;

/**
 * This exception is thrown when there are 2 different versions of the data (revisionId differs)
 * or the keyspace path provided for the App State is already in use.
 */
public class AppStateConflictException extends AppStateException {
    protected AppStateConflictException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Raised for both a revision mismatch and a keyspace path that is already in use, so callers
     * cannot tell these apart by type.
     */
    protected AppStateConflictException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

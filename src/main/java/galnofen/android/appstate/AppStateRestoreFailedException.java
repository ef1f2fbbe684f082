package galnofen.android.appstate;

/**
 * This exception is thrown when restore call fails.
 */
public class AppStateRestoreFailedException extends AppStateException {
    protected AppStateRestoreFailedException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Keeps the underlying cause of the failed restore.
     */
    protected AppStateRestoreFailedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

package galnofen.android.appstate;

/**
 * This exception is thrown when there is a restore in progress.
 */
public class AppStateRestoreInProgressException extends AppStateException {
    protected AppStateRestoreInProgressException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Signals that the restore was rejected because another one was still running.
     */
    protected AppStateRestoreInProgressException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

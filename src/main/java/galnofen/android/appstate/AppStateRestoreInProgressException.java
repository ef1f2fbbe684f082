package galnofen.android.appstate;

/**
 * This exception is thrown when there is a restore in progress.
 */
public class AppStateRestoreInProgressException extends AppStateException {
    protected AppStateRestoreInProgressException(String string) {
        super(string);
    }

    /**
     * Signals that the restore was rejected because another one was still running.
     */
    protected AppStateRestoreInProgressException(String string, Throwable throwable) {
        super(string, throwable);
    }
}

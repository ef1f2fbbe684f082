package galnofen.android.appstate;

/**
 * This exception is thrown when backup call fails.
 */
public class AppStateBackupException extends AppStateException {
    protected AppStateBackupException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * The cause is kept so that the underlying failure is still visible to callers.
     */
    protected AppStateBackupException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

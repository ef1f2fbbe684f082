package galnofen.android.appstate;

/**
 * This exception is thrown when a restore operation times out.
 */
public class AppStateTimeoutException extends AppStateException {
    protected AppStateTimeoutException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Used only for restore timeouts, not for backups.
     */
    protected AppStateTimeoutException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

package galnofen.android.appstate;

/**
 * This exception is thrown when a restore operation times out.
 */
public class AppStateTimeoutException extends AppStateException {
    protected AppStateTimeoutException(String string) {
        super(string);
    }

    /**
     * Used only for restore timeouts, not for backups.
     */
    protected AppStateTimeoutException(String string, Throwable throwable) {
        super(string, throwable);
    }
}

package galnofen.android.appstate;

/**
 * This exception is thrown when backup call fails.
 */
public class AppStateBackupException extends AppStateException {
    protected AppStateBackupException(String string) {
        super(string);
    }

    /**
     * The cause is kept so that the underlying failure is still visible to callers.
     */
    protected AppStateBackupException(String string, Throwable throwable) {
        super(string, throwable);
    }
}

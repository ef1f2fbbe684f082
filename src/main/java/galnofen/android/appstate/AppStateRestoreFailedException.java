package galnofen.android.appstate;

/**
 * This exception is thrown when restore call fails.
 */
public class AppStateRestoreFailedException extends AppStateException {
    protected AppStateRestoreFailedException(String string) {
        super(string);
    }

    /**
     * Keeps the underlying cause of the failed restore.
     */
    protected AppStateRestoreFailedException(String string, Throwable throwable) {
        super(string, throwable);
    }
}

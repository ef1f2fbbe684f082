package galnofen.android.appstate;

/**
 * This exception is thrown when save persistent fails
 */
public class AppStateSaveFailedException extends AppStateException {
    protected AppStateSaveFailedException(String string) {
        super(string);
    }

    /**
     * Keeps the storage error that made the save fail.
     */
    protected AppStateSaveFailedException(String string, Throwable throwable) {
        super(string, throwable);
    }
}

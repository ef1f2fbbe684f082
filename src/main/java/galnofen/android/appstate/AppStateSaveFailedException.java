package galnofen.android.appstate;

/**
 * This exception is thrown when save persistent fails
 */
public class AppStateSaveFailedException extends AppStateException {
    protected AppStateSaveFailedException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Keeps the storage error that made the save fail.
     */
    protected AppStateSaveFailedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

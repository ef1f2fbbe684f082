package galnofen.android.appstate;

/**
 * This exception is thrown when checksum of the local data differs from the one
 * stored in the Cloud on restore payload.
 */
public class AppStateMisMatchedChecksumException extends AppStateException {
    /**
     * Separate from a conflict: the revision may match while the payload checksum differs.
     */
    protected AppStateMisMatchedChecksumException(String string) {
        super(string);
    }

    protected AppStateMisMatchedChecksumException(String string, Throwable throwable) {
        super(string, throwable);
    }
}

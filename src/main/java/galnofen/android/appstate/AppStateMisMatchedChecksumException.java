package galnofen.android.appstate;

/**
 * This exception is thrown when checksum of the local data differs from the one
 * stored in the Cloud on restore payload.
 */
public class AppStateMisMatchedChecksumException extends AppStateException {
    /**
     * Separate from a conflict: the revision may match while the payload checksum differs.
     */
    protected AppStateMisMatchedChecksumException(String detailMessage) {
        super(detailMessage);
    }

    protected AppStateMisMatchedChecksumException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

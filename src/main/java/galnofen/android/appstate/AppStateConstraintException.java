package galnofen.android.appstate;

/**
 * This exception is thrown when the data sent to the server is invalid.
 */
public class AppStateConstraintException extends AppStateException {
    protected AppStateConstraintException(String string) {
        super(string);
    }

    /**
     * The cause constructor keeps the server or parsing error that made the data invalid.
     */
    protected AppStateConstraintException(String string, Throwable throwable) {
        super(string, throwable);
    }
}

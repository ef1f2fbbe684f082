package galnofen.android;

/**
 * Thrown when a command is executed twice or with invalid arguments.
 */
public class IllegalCommandStateException extends GalnofenException {

    /**
     * Command.validate throws this once the command has been marked executed.
     */
    public IllegalCommandStateException(String detailMessage) {
        super(detailMessage);
    }

    public IllegalCommandStateException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}

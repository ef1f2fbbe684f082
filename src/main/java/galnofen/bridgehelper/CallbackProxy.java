package galnofen.bridgehelper;

/**
 * A callback that the game set by its id, or a listener of the game's: it hands each result back
 * to the game with its type and id.
 */
public abstract class CallbackProxy {

    /**
     * Whether the game set the callback on one command, or listens for every result.
     */
    public enum CallbackType {
        Command,
        Listener;

        /**
         * Command is 0 and Listener is 1; reordering the constants changes what the game receives.
         */
        public int toOrdinal() {
            return ordinal();
        }
    }

    private final CallbackType callbackType;
    private final int callbackId;

    /**
     * Listeners use id 0; a command may also have id 0, so the type, not the id, tells them apart.
     */
    protected CallbackProxy() {
        this.callbackType = CallbackType.Listener;
        this.callbackId = 0;
    }

    protected CallbackProxy(int callbackId) {
        this.callbackType = CallbackType.Command;
        this.callbackId = callbackId;
    }

    public CallbackType callbackType() {
        return callbackType;
    }

    public int callbackId() {
        return callbackId;
    }
}

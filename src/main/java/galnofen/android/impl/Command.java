package galnofen.android.impl;

import org.json.JSONObject;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.IllegalCommandStateException;
import galnofen.android.impl.callback.CallbackCenter;

/**
 * Base of every command: it carries the callback, the callback context and the cargo that the
 * API server sends back with its reply, and runs once.
 *
 * @param <E> the command's own type, returned by the chained setters
 * @param <C> the callback that hears the result
 * @param <R> what execute returns
 */
public abstract class Command<E extends Command, C extends Callback, R> {

    protected final GalnofenInternal galnofen;
    protected final CallbackCenter callbackCenter;
    protected final Class<C> callbackClass;
    /**
     * One cargo per command, filled by the attach methods. It travels to the API server and back,
     * carrying the key by which the reply finds the stored callback or command.
     */
    protected final JSONObject cargo = new JSONObject();
    protected C callback;
    protected CallbackContext callbackContext;
    protected boolean invokeAllCallbacks;
    /**
     * Only executed() sets this and nothing resets it, so a command object runs once; each call
     * needs a new command.
     */
    private boolean executed;

    protected Command(GalnofenInternal galnofen, Class<C> callbackClass) {
        this.galnofen = galnofen;
        this.callbackClass = callbackClass;
        // Taken from the services of the boot that was current at creation; a later boot does not
        // change it.
        this.callbackCenter = galnofen.getGalnofenServices().getCallbackCenter();
    }

    public abstract R execute();

    @SuppressWarnings("unchecked")
    public E setCallback(C callback) {
        this.callback = callback;
        return (E) this;
    }

    public C getCallback() {
        return callback;
    }

    /**
     * @param invokeAllCallbacks whether the listeners of the default and system channels hear the
     *                           result too, besides this command's callback
     */
    @SuppressWarnings("unchecked")
    public E setInvokeAllCallbacks(boolean invokeAllCallbacks) {
        this.invokeAllCallbacks = invokeAllCallbacks;
        return (E) this;
    }

    public boolean isInvokeAllCallbacks() {
        return invokeAllCallbacks;
    }

    @SuppressWarnings("unchecked")
    public E setCallbackContext(CallbackContext callbackContext) {
        this.callbackContext = callbackContext;
        return (E) this;
    }

    public CallbackContext getCallbackContext() {
        return callbackContext;
    }

    public JSONObject getCargo() {
        return cargo;
    }

    /**
     * Throws when the command has run already.
     */
    public void validate() throws GalnofenException {
        if (executed) {
            throw ExceptionManager.newException(IllegalCommandStateException.class, "Command already executed");
        }
    }

    protected void executed() {
        executed = true;
    }

    /**
     * @return the callback that hears this command's result: its own callback, and the channels'
     * listeners when it has none or when all callbacks are to be invoked
     */
    protected <T extends C> T getInferredCallback() {
        // Unchecked cast: the center returns a C, and T is whatever subtype the caller expects.
        return (T) callbackCenter.getCallbackOnDefaultAndSystemChannel(callbackClass, callback, invokeAllCallbacks);
    }

    /**
     * Stores the inferred callback and binds its key and the callback context to the cargo.
     */
    protected void attachInferredCallbackToCargo() throws Exception {
        // Both attach methods bind the context before the key. A null context adds no entry.
        CallbackContext.bindToCargo(cargo, callbackContext);
        callbackCenter.storeCallback(getInferredCallback()).bindKeyToCargo(cargo);
    }

    /**
     * Stores this command and binds its key and the callback context to the cargo.
     */
    protected void attachCommandToCargo() throws Exception {
        CallbackContext.bindToCargo(cargo, callbackContext);
        galnofen.getGalnofenServices().getCommandStorage().put(this).bindKeyToCargo(cargo);
    }
}

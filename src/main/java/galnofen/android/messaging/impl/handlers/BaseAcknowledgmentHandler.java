package galnofen.android.messaging.impl.handlers;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.messaging.Acknowledgment;
import galnofen.android.messaging.Message;
import galnofen.android.messaging.impl.MessagingContext;
import galnofen.android.messaging.impl.MessagingData;

/**
 * Serves one type of acknowledgment: makes it from the API server's data and tells the callbacks
 * of its type that it was received or sent.
 *
 * @param <A> the acknowledgment
 * @param <M> the message that it answers
 * @param <R> the callback told of each acknowledgment received
 * @param <S> the callback told of an acknowledgment sent
 */
public abstract class BaseAcknowledgmentHandler<A extends Acknowledgment, M extends Message, R extends Callback, S extends Callback> {

    protected final MessagingContext messagingContext;
    protected final CallbackCenter callbackCenter;
    private final Class<R> receiveCallbackClass;
    private final Class<S> sendCallbackClass;

    protected BaseAcknowledgmentHandler(MessagingContext messagingContext, CallbackCenter callbackCenter,
                                        Class<R> receiveCallbackClass, Class<S> sendCallbackClass) {
        this.messagingContext = messagingContext;
        this.callbackCenter = callbackCenter;
        this.receiveCallbackClass = receiveCallbackClass;
        this.sendCallbackClass = sendCallbackClass;
    }

    /**
     * @return the acknowledgment type that the API server uses, e.g. "a:rqf"
     */
    public abstract String getType();

    /**
     * May throw when the server's data cannot be read; the factory that calls it turns such a
     * failure into null.
     */
    public abstract A createAcknowledgment(MessagingData acknowledgmentData, M referencedMessage) throws Exception;

    public abstract void handleReceive(A acknowledgment, R callback) throws Exception;

    /**
     * Unlike handleReceive, this declares no checked exception, so an implementation must deal
     * with its own failures.
     */
    public abstract void handleSend(A acknowledgment, A outboxAck, CallbackContext callbackContext, GalnofenException exception, S callback);

    public R getReceiveCallback() {
        // Receive callbacks come from both the system and the default channel, so both hear each
        // acknowledgment.
        return callbackCenter.getCallbackOnSystemAndDefaultChannel(receiveCallbackClass);
    }

    public S getSendCallback(Callback callback, boolean invokeAllCallbacks) {
        // The cast throws ClassCastException when the given callback is not of this handler's send
        // type; a null callback casts to null.
        return callbackCenter.getCallbackOnDefaultAndSystemChannel(sendCallbackClass, sendCallbackClass.cast(callback), invokeAllCallbacks);
    }
}

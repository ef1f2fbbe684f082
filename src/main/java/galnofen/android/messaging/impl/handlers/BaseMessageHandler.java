package galnofen.android.messaging.impl.handlers;

import java.util.ArrayList;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.messaging.Acknowledgment;
import galnofen.android.messaging.Message;
import galnofen.android.messaging.SourceAddress;
import galnofen.android.messaging.TargetAddress;
import galnofen.android.messaging.impl.MessagingContext;
import galnofen.android.messaging.impl.MessagingData;
import galnofen.android.messaging.impl.assembler.AcknowledgmentFactory;

/**
 * Serves one type of message: makes it from the API server's data and tells the callbacks of its
 * type that it was received, sent or found.
 *
 * @param <M> the message
 * @param <A> its acknowledgment
 * @param <R> the callback told of each message received
 * @param <S> the callback told of a message sent
 * @param <F> the callback told of the messages found
 */
public abstract class BaseMessageHandler<M extends Message<A>, A extends Acknowledgment, R extends Callback, S extends Callback, F extends Callback> {

    protected final MessagingContext messagingContext;
    protected final CallbackCenter callbackCenter;
    /**
     * Subclasses use it to look up a message's stored acknowledgment; it yields null when there is
     * none or it cannot be read.
     */
    protected final AcknowledgmentFactory<M, A> acknowledgmentFactory;
    private final Class<R> receiveCallbackClass;
    private final Class<S> sendCallbackClass;

    protected BaseMessageHandler(MessagingContext messagingContext, CallbackCenter callbackCenter, Class<R> receiveCallbackClass,
                                 Class<S> sendCallbackClass, AcknowledgmentFactory<M, A> acknowledgmentFactory) {
        this.messagingContext = messagingContext;
        this.callbackCenter = callbackCenter;
        this.receiveCallbackClass = receiveCallbackClass;
        this.sendCallbackClass = sendCallbackClass;
        this.acknowledgmentFactory = acknowledgmentFactory;
    }

    /**
     * @return the message type that the API server uses, e.g. "rqf"
     */
    public abstract String getType();

    /**
     * May throw when the server's data cannot be read; the addresses are passed in beside the
     * data.
     */
    public abstract M createMessage(MessagingData messageData, SourceAddress sourceAddress, TargetAddress targetAddress) throws Exception;

    public abstract void handleReceive(M message, R callback) throws Exception;

    public abstract void handleQuery(ArrayList<M> messages, CallbackContext callbackContext, GalnofenException exception, F callback) throws Exception;

    /**
     * Unlike handleReceive and handleQuery, this declares no checked exception, so an
     * implementation must deal with its own failures.
     */
    public abstract void handleSend(M message, M outboxMessage, CallbackContext callbackContext, GalnofenException exception, S callback);

    /**
     * @return the receive callbacks of the system and default channels
     */
    public R getReceiveCallback() {
        // Receive callbacks come from both the system and the default channel, so both hear each
        // message.
        return callbackCenter.getCallbackOnSystemAndDefaultChannel(receiveCallbackClass);
    }

    /**
     * @return the command's send callback and, when it has none or all are to be invoked, the
     * channels'
     */
    public S getSendCallback(Callback callback, boolean invokeAllCallbacks) {
        // The cast throws ClassCastException when the given callback is not of this handler's send
        // type; a null callback casts to null.
        return callbackCenter.getCallbackOnDefaultAndSystemChannel(sendCallbackClass, sendCallbackClass.cast(callback), invokeAllCallbacks);
    }
}

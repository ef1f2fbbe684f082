/*
 * Ties community activity acknowledgments to the generic acknowledgment handler by naming their
 * callback interfaces and type key, building acknowledgment objects, and routing results to
 * callbacks. Send results and received acknowledgments are each handed unchanged to the matching
 * callback method. CommunityActivityMessageHandler wraps an instance of this class in its
 * AcknowledgmentFactory.
 */
package galnofen.android.messaging.impl.handlers;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.messaging.CommunityActivityAcknowledgment;
import galnofen.android.messaging.CommunityActivityMessage;
import galnofen.android.messaging.ReceiveCommunityActivityAcknowledgmentCallback;
import galnofen.android.messaging.SendCommunityActivityAcknowledgmentCallback;
import galnofen.android.messaging.impl.MessagingContext;
import galnofen.android.messaging.impl.MessagingData;

public class CommunityActivityAcknowledgmentHandler extends
        BaseAcknowledgmentHandler<CommunityActivityAcknowledgment, CommunityActivityMessage, ReceiveCommunityActivityAcknowledgmentCallback, SendCommunityActivityAcknowledgmentCallback> {

    /**
     * The receive callback class comes first and the send callback class second, in the same order
     * as the base class's generic parameters.
     */
    public CommunityActivityAcknowledgmentHandler(final MessagingContext messagingContext,
            final CallbackCenter callbackCenter) {
        super(messagingContext, callbackCenter, ReceiveCommunityActivityAcknowledgmentCallback.class,
                SendCommunityActivityAcknowledgmentCallback.class);
    }

    @Override
    public String getType() {
        // The message handler for these acknowledgments uses "k", so this key is that key with an
        // "a:" prefix.
        return "a:k";
    }

    @Override
    public void handleSend(final CommunityActivityAcknowledgment message, final CommunityActivityAcknowledgment outboxAck,
            final CallbackContext callbackContext, final GalnofenException exception,
            final SendCommunityActivityAcknowledgmentCallback callback) {
        // The original, the outbox copy, the context and the exception are all forwarded together
        // without any checks.
        callback.onSendCommunityActivityAcknowledgment(message, outboxAck, callbackContext, exception);
    }

    @Override
    public void handleReceive(final CommunityActivityAcknowledgment message,
            final ReceiveCommunityActivityAcknowledgmentCallback callback) throws Exception {
        callback.onReceiveCommunityActivityAcknowledgment(message);
    }

    @Override
    public CommunityActivityAcknowledgment createAcknowledgment(final MessagingData acknowledgmentData,
            final CommunityActivityMessage referencedMessage) throws Exception {
        // The data is turned to JSON first; if toJson throws, no acknowledgment is built and the
        // exception propagates.
        return new CommunityActivityAcknowledgment(acknowledgmentData.toJson(), referencedMessage);
    }

}

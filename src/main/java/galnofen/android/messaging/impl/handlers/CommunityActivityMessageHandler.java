/*
 * Handles community activity messages for the generic message handler: it sets their callback
 * types and type key, and turns incoming data into message objects. It also forwards received,
 * sent and queried messages to the caller's callbacks. Messages it creates share one
 * AcknowledgmentFactory, built in the constructor from the matching acknowledgment handler and the
 * messaging store, so acknowledgments for these messages can be produced through the
 * acknowledgment handler.
 */
package galnofen.android.messaging.impl.handlers;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.util.Logger;
import galnofen.android.messaging.CommunityActivityAcknowledgment;
import galnofen.android.messaging.CommunityActivityMessage;
import galnofen.android.messaging.FindCommunityActivityMessagesCallback;
import galnofen.android.messaging.ReceiveCommunityActivityMessageCallback;
import galnofen.android.messaging.SendCommunityActivityMessageCallback;
import galnofen.android.messaging.SourceAddress;
import galnofen.android.messaging.TargetAddress;
import galnofen.android.messaging.impl.MessagingContext;
import galnofen.android.messaging.impl.MessagingData;
import galnofen.android.messaging.impl.assembler.AcknowledgmentFactory;

public class CommunityActivityMessageHandler extends
        BaseMessageHandler<CommunityActivityMessage, CommunityActivityAcknowledgment, ReceiveCommunityActivityMessageCallback, SendCommunityActivityMessageCallback, FindCommunityActivityMessagesCallback> {

    private static final Logger LOGGER = Logger.getLogger(CommunityActivityMessageHandler.class);

    /**
     * The acknowledgment handler must be constructed before this one, because it is wrapped in the
     * factory at construction time.
     */
    public CommunityActivityMessageHandler(final MessagingContext messagingContext, final CallbackCenter callbackCenter,
            final CommunityActivityAcknowledgmentHandler acknowledgmentHandler) {
        // The factory is built once and passed to the base class, which exposes it as
        // acknowledgmentFactory for createMessage below.
        super(messagingContext, callbackCenter, ReceiveCommunityActivityMessageCallback.class,
                SendCommunityActivityMessageCallback.class, new AcknowledgmentFactory<CommunityActivityMessage, CommunityActivityAcknowledgment>(
                        acknowledgmentHandler, messagingContext.getMessagingStore()));
    }

    @Override
    public String getType() {
        // Paired with "a:k" in CommunityActivityAcknowledgmentHandler.
        return "k";
    }

    @Override
    public void handleReceive(final CommunityActivityMessage message, final ReceiveCommunityActivityMessageCallback callback)
            throws Exception {
        callback.onReceiveCommunityActivityMessage(message);
    }

    @Override
    public CommunityActivityMessage createMessage(final MessagingData messageData, final SourceAddress sourceAddress,
            final TargetAddress targetAddress) throws Exception {
        // Each message gets a reference to the same shared factory, not a new factory per message.
        return new CommunityActivityMessage(messageData.toJson(), sourceAddress, targetAddress, acknowledgmentFactory);
    }

    @Override
    public void handleQuery(final ArrayList<CommunityActivityMessage> messages, final CallbackContext callbackContext,
            final GalnofenException exception, final FindCommunityActivityMessagesCallback callback) throws Exception {
        // The list is passed on as received, whether it is empty or not, together with any
        // exception.
        callback.onFindCommunityActivityMessages(messages, callbackContext, exception);
    }

    @Override
    public void handleSend(final CommunityActivityMessage message, final CommunityActivityMessage outboxMessage,
            final CallbackContext callbackContext, final GalnofenException exception,
            final SendCommunityActivityMessageCallback callback) {
        // The message and its outbox copy are forwarded with the context and exception in one
        // call.
        callback.onSendCommunityActivityMessage(message, outboxMessage, callbackContext, exception);
    }

}

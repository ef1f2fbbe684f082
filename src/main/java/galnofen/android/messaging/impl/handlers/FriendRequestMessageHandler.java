/*
 * Handles friend request messages in the generic message handler: it sets the callback classes and
 * the "rqf" type key, and creates message objects from incoming data. Received, sent and queried
 * messages go to the matching callback methods. Every created message holds the one
 * AcknowledgmentFactory made in the constructor from FriendRequestAcknowledgmentHandler and the
 * messaging store.
 */
package galnofen.android.messaging.impl.handlers;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.impl.util.Logger;
import galnofen.android.messaging.FindFriendRequestMessagesCallback;
import galnofen.android.messaging.FriendRequestAcknowledgment;
import galnofen.android.messaging.FriendRequestMessage;
import galnofen.android.messaging.ReceiveFriendRequestMessageCallback;
import galnofen.android.messaging.SendFriendRequestMessageCallback;
import galnofen.android.messaging.SourceAddress;
import galnofen.android.messaging.TargetAddress;
import galnofen.android.messaging.impl.MessagingContext;
import galnofen.android.messaging.impl.MessagingData;
import galnofen.android.messaging.impl.assembler.AcknowledgmentFactory;

public class FriendRequestMessageHandler extends
        BaseMessageHandler<FriendRequestMessage, FriendRequestAcknowledgment, ReceiveFriendRequestMessageCallback, SendFriendRequestMessageCallback, FindFriendRequestMessagesCallback> {

    private static final Logger LOGGER = Logger.getLogger(FriendRequestMessageHandler.class);

    /**
     * The acknowledgment handler must already exist, because the factory is built from it at
     * construction time.
     */
    public FriendRequestMessageHandler(final MessagingContext messagingContext, final CallbackCenter callbackCenter,
            final FriendRequestAcknowledgmentHandler acknowledgmentHandler) {
        // The factory goes to the base class and is read back as acknowledgmentFactory in
        // createMessage.
        super(messagingContext, callbackCenter, ReceiveFriendRequestMessageCallback.class,
                SendFriendRequestMessageCallback.class, new AcknowledgmentFactory<FriendRequestMessage, FriendRequestAcknowledgment>(
                        acknowledgmentHandler, messagingContext.getMessagingStore()));
    }

    @Override
    public String getType() {
        return "rqf";
    }

    @Override
    public void handleReceive(final FriendRequestMessage message, final ReceiveFriendRequestMessageCallback callback)
            throws Exception {
        callback.onReceiveFriendRequestMessage(message);
    }

    @Override
    public FriendRequestMessage createMessage(final MessagingData messageData, final SourceAddress sourceAddress,
            final TargetAddress targetAddress) throws Exception {
        // The data is serialised before the message is built, and the shared factory is attached
        // to it.
        return new FriendRequestMessage(messageData.toJson(), sourceAddress, targetAddress, acknowledgmentFactory);
    }

    @Override
    public void handleQuery(final ArrayList<FriendRequestMessage> messages, final CallbackContext callbackContext,
            final GalnofenException exception, final FindFriendRequestMessagesCallback callback) throws Exception {
        // The query result list is forwarded as is, even when empty, with the context and
        // exception.
        callback.onFindFriendRequestMessage(messages, callbackContext, exception);
    }

    @Override
    public void handleSend(final FriendRequestMessage message, final FriendRequestMessage outboxMessage,
            final CallbackContext callbackContext, final GalnofenException exception,
            final SendFriendRequestMessageCallback callback) {
        // The message and its outbox copy are both handed to the send callback.
        callback.onSendFriendRequestMessage(message, outboxMessage, callbackContext, exception);
    }

}

/*
 * Does for friend request acknowledgments what CommunityActivityAcknowledgmentHandler does for
 * community activity ones. It supplies the receive and send callback classes and the "a:rqf" type
 * key to the base handler. It builds acknowledgments from JSON data plus the message they refer
 * to. FriendRequestMessageHandler wraps an instance in its AcknowledgmentFactory.
 */
package galnofen.android.messaging.impl.handlers;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.callback.CallbackCenter;
import galnofen.android.messaging.FriendRequestAcknowledgment;
import galnofen.android.messaging.FriendRequestMessage;
import galnofen.android.messaging.ReceiveFriendRequestAcknowledgmentCallback;
import galnofen.android.messaging.SendFriendRequestAcknowledgmentCallback;
import galnofen.android.messaging.impl.MessagingContext;
import galnofen.android.messaging.impl.MessagingData;

public class FriendRequestAcknowledgmentHandler extends
        BaseAcknowledgmentHandler<FriendRequestAcknowledgment, FriendRequestMessage, ReceiveFriendRequestAcknowledgmentCallback, SendFriendRequestAcknowledgmentCallback> {

    public FriendRequestAcknowledgmentHandler(final MessagingContext messagingContext,
            final CallbackCenter callbackCenter) {
        // Receive callback class first, send class second, matching the generic parameter order.
        super(messagingContext, callbackCenter, ReceiveFriendRequestAcknowledgmentCallback.class,
                SendFriendRequestAcknowledgmentCallback.class);
    }

    @Override
    public String getType() {
        // The message handler uses "rqf", so this is that key with an "a:" prefix.
        return "a:rqf";
    }

    @Override
    public void handleSend(final FriendRequestAcknowledgment message, final FriendRequestAcknowledgment outboxAck,
            final CallbackContext callbackContext, final GalnofenException exception,
            final SendFriendRequestAcknowledgmentCallback callback) {
        // All four arguments reach the callback unchanged.
        callback.onSendFriendRequestAcknowledgment(message, outboxAck, callbackContext, exception);
    }

    @Override
    public void handleReceive(final FriendRequestAcknowledgment message,
            final ReceiveFriendRequestAcknowledgmentCallback callback) throws Exception {
        callback.onReceiveFriendRequestAcknowledgment(message);
    }

    @Override
    public FriendRequestAcknowledgment createAcknowledgment(final MessagingData acknowledgmentData,
            final FriendRequestMessage referencedMessage) throws Exception {
        // toJson runs before construction, so any failure there propagates through throws
        // Exception.
        return new FriendRequestAcknowledgment(acknowledgmentData.toJson(), referencedMessage);
    }

}

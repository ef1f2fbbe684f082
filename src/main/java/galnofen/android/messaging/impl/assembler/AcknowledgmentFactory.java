/*
 * Looks up what the messaging store keeps under a message's id and has the acknowledgment handler
 * build the typed acknowledgment from it, paired with the message it answers. A missing entry and
 * a failure while building give the same result, null, so callers cannot tell them apart; the
 * failure only leaves a warning in the log.
 */
package galnofen.android.messaging.impl.assembler;

import org.json.JSONObject;

import galnofen.android.impl.util.Logger;
import galnofen.android.messaging.Acknowledgment;
import galnofen.android.messaging.Message;
import galnofen.android.messaging.impl.MessagingData;
import galnofen.android.messaging.impl.MessagingStore;
import galnofen.android.messaging.impl.handlers.BaseAcknowledgmentHandler;

/**
 * Makes a message's acknowledgment from what the messaging store keeps.
 */
public class AcknowledgmentFactory<M extends Message, A extends Acknowledgment> {

    private static final Logger LOGGER = new Logger(AcknowledgmentFactory.class);

    private final BaseAcknowledgmentHandler<A, M, ?, ?> acknowledgmentHandler;
    private final MessagingStore messagingStore;

    public AcknowledgmentFactory(BaseAcknowledgmentHandler<A, M, ?, ?> acknowledgmentHandler, MessagingStore messagingStore) {
        this.acknowledgmentHandler = acknowledgmentHandler;
        this.messagingStore = messagingStore;
    }

    /**
     * @return the message's latest acknowledgment on the device, or null
     */
    public A createAcknowledgment(M message) {
        JSONObject json = messagingStore.findAcknowledgment(message.getMessageId());
        try {
            // The null check comes first, so the handler is never asked to build from absent data.
            return json == null ? null : acknowledgmentHandler.createAcknowledgment(new MessagingData(json), message);
        } catch (Exception e) {
            // Any exception the handler throws, checked or not, is caught here and turned into
            // null.
            LOGGER.w(e);
            return null;
        }
    }
}

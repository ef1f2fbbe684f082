/*
 * Builds an acknowledgment JSON of the subclass's type for a received message, turns a copy of it
 * into a local acknowledgment object through the messaging manager, and sends the original with
 * the command's cargo to the API server. validate must pass and the SDK must be ready and
 * authorized first. Any failure after the manager is obtained goes to failSend, and execute then
 * returns whichever acknowledgment had been created, or null.
 */
package galnofen.android.messaging.impl;

import org.json.JSONObject;

import galnofen.android.GalnofenException;
import galnofen.android.IllegalCommandStateException;
import galnofen.android.impl.Command;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.modules.MessagingModule;
import galnofen.android.impl.util.GalnofenUtil;
import galnofen.android.impl.util.Logger;
import galnofen.android.messaging.Acknowledgment;
import galnofen.android.messaging.Message;

/**
 * Command that answers a message that the current member received, e.g. "accept" or "read". It
 * returns the acknowledgment as sent, before the API server gives it an id.
 */
public abstract class BaseSendAcknowledgmentCommand<E extends BaseSendAcknowledgmentCommand, M extends Message, A extends Acknowledgment>
        extends Command<E, SendMessagingCallback, A> {

    private static final Logger LOGGER = new Logger(BaseSendAcknowledgmentCommand.class);

    private final M message;
    private final String acknowledgmentType;

    protected BaseSendAcknowledgmentCommand(GalnofenInternal galnofen, M message, String acknowledgmentType) {
        super(galnofen, SendMessagingCallback.class);
        this.message = message;
        this.acknowledgmentType = acknowledgmentType;
    }

    /**
     * @return the acknowledgment type that the API server uses, e.g. "a:rqf"
     */
    protected abstract String getMessageType();

    public M getMessage() {
        return message;
    }

    public String getAcknowledgmentType() {
        return acknowledgmentType;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();
        if (message == null) {
            throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'message' cannot be null");
        }
        // trim makes a type made only of spaces count as empty.
        if (acknowledgmentType == null || acknowledgmentType.trim().length() == 0) {
            throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'acknowledgmentType' cannot be empty");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public A execute() {
        MessageManager messageManager = null;
        A originAcknowledgment = null;
        try {
            messageManager = galnofen.getModule(MessagingModule.class).getManager();
            validate();
            GalnofenUtil.assertGalnofenReadyAndAuthorized();
            // The message id comes from the received message. If that message has no "id",
            // getMessageId gives null and the key is left out.
            JSONObject acknowledgment = new JSONObject().put("type", getMessageType())
                    .put("messageId", message.getMessageId()).put("ackType", acknowledgmentType);
            // Re-parsing the text gives the local acknowledgment its own JSONObject, so it does
            // not share the object that is sent.
            originAcknowledgment = (A) messageManager.createOriginAcknowledgment(
                    new MessagingData(new JSONObject(acknowledgment.toString())), message);
            attachCommandToCargo();
            JSONObject params = new JSONObject().put("acknowledgment", acknowledgment).put("cargo", getCargo());
            executed();
            galnofen.getGalnofenServices().getApiManager().execute(MessageManager.SEND_ACKNOWLEDGMENT, params);
        } catch (Exception e) {
            LOGGER.w(e);
            if (messageManager != null) {
                messageManager.failSend(this, ExceptionManager.newException(GalnofenException.class, e));
            }
        }
        // This is null if the failure came before the acknowledgment was created. If the failure
        // came later, the created acknowledgment is still returned even though sending failed.
        return originAcknowledgment;
    }
}

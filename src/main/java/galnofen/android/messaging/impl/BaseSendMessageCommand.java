/*
 * Builds a message JSON from the text, cargo, expiry and target set on the command, turns a copy
 * of it into a local message whose source is the current member, and sends the original with the
 * command's cargo to the API server. Execution needs a non-null target, a ready and authorized SDK
 * and a current member. A failure after the messaging manager is obtained goes to failSend. The
 * local message is also kept in a field that package code reads through getOriginMessage.
 */
package galnofen.android.messaging.impl;

import org.json.JSONObject;

import java.util.Date;

import galnofen.android.GalnofenException;
import galnofen.android.IllegalCommandStateException;
import galnofen.android.impl.Command;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.modules.MessagingModule;
import galnofen.android.impl.util.GalnofenUtil;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.CurrentMemberNotFoundException;
import galnofen.android.membership.Member;
import galnofen.android.membership.Members;
import galnofen.android.messaging.Message;
import galnofen.android.messaging.SendableAddress;

/**
 * Command that sends a message, with a text and a cargo, from the current member to a target. It
 * returns the message as sent, before the API server gives it an id.
 */
public abstract class BaseSendMessageCommand<E extends BaseSendMessageCommand, M extends Message>
        extends Command<E, SendMessagingCallback, M> {

    private static final Logger LOGGER = new Logger(BaseSendMessageCommand.class);

    private final SendableAddress targetAddress;
    private String text;
    /**
     * This cargo goes inside the message body, apart from the command's own cargo, which goes in
     * the request params.
     */
    private JSONObject messageCargo;
    /**
     * Milliseconds since the epoch; 0 means no expiry and is still sent.
     */
    private long expiry;
    private M originMessage;

    protected BaseSendMessageCommand(GalnofenInternal galnofen, SendableAddress targetAddress) {
        super(galnofen, SendMessagingCallback.class);
        this.targetAddress = targetAddress;
    }

    /**
     * @return the message type that the API server uses, e.g. "rqf"
     */
    protected abstract String getMessageType();

    @SuppressWarnings("unchecked")
    public E setText(String text) {
        this.text = text;
        return (E) this;
    }

    /**
     * @param cargo the application's data, which the target gets with the message
     */
    @SuppressWarnings("unchecked")
    public E setCargo(JSONObject cargo) {
        this.messageCargo = cargo;
        return (E) this;
    }

    @SuppressWarnings("unchecked")
    public E setExpiry(Date expiry) {
        // A null date resets expiry to 0.
        this.expiry = expiry == null ? 0 : expiry.getTime();
        return (E) this;
    }

    @SuppressWarnings("unchecked")
    public E setExpiry(long expiry) {
        this.expiry = expiry;
        return (E) this;
    }

    /**
     * @return when the message expires, in milliseconds since the epoch; 0 for never
     */
    public long getExpiry() {
        return expiry;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();
        if (targetAddress == null) {
            throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'target' cannot be null");
        }
    }

    M getOriginMessage() {
        return originMessage;
    }

    @Override
    @SuppressWarnings("unchecked")
    public M execute() {
        MessageManager messageManager = null;
        try {
            messageManager = galnofen.getModule(MessagingModule.class).getManager();
            validate();
            GalnofenUtil.assertGalnofenReadyAndAuthorized();
            Member current = Members.getCurrent();
            // Members.getCurrent returns null both when no member is current and when the lookup
            // throws, so both cases end here.
            if (current == null) {
                throw ExceptionManager.newException(CurrentMemberNotFoundException.class);
            }
            // A null text or cargo leaves its key out, since Android's JSONObject removes a key
            // that is put with null.
            JSONObject body = new JSONObject().put("text", text).put("cargo", messageCargo);
            JSONObject message = new JSONObject().put("type", getMessageType()).put("body", body)
                    .put("target", ((Address) targetAddress).toJson()).put("expiry", expiry);
            // Re-parsing gives the local message its own JSONObject, apart from the one that is
            // sent.
            originMessage = (M) messageManager.createOriginMessage(new MessagingData(new JSONObject(message.toString())),
                    MemberAddressFactory.createSource(current, null), targetAddress);
            attachCommandToCargo();
            JSONObject params = new JSONObject().put("message", message).put("cargo", getCargo());
            executed();
            galnofen.getGalnofenServices().getApiManager().execute(MessageManager.SEND_MESSAGE, params);
        } catch (Exception e) {
            LOGGER.w(e);
            if (messageManager != null) {
                messageManager.failSend(this, ExceptionManager.newException(GalnofenException.class, e));
            }
        }
        // This is null when the failure came before the local message was made; otherwise the
        // message is returned even if sending failed afterwards.
        return originMessage;
    }
}

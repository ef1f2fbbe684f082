/*
 * Unlike the alert and chat commands, this one takes its acknowledgment type from the caller.
 * BaseSendAcknowledgmentCommand rejects a null or blank type in validate and sends the rest under
 * the server type "a:s".
 */
package galnofen.android.messaging;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.messaging.impl.BaseSendAcknowledgmentCommand;

/**
 * Command that acknowledges a {@link StatusMessage}.
 */
public class SendStatusAcknowledgmentCommand extends BaseSendAcknowledgmentCommand<SendStatusAcknowledgmentCommand, StatusMessage, StatusAcknowledgment> {

	protected SendStatusAcknowledgmentCommand(GalnofenInternal galnofen, StatusMessage message, String acknowledgmentType) {
		super(galnofen, message, acknowledgmentType);
	}

	@Override
	protected String getMessageType() {
		return "a:s";
	}
}

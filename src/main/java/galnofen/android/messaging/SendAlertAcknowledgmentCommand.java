/*
 * Acknowledges an alert with the fixed type "read" under the server type "a:al".
 * BaseSendAcknowledgmentCommand does all the building, validating and sending; the constructor is
 * protected.
 */
package galnofen.android.messaging;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.messaging.impl.BaseSendAcknowledgmentCommand;

/**
 * Command that acknowledges a {@link AlertMessage} as read.
 */
public class SendAlertAcknowledgmentCommand extends BaseSendAcknowledgmentCommand<SendAlertAcknowledgmentCommand, AlertMessage, AlertAcknowledgment> {

	protected SendAlertAcknowledgmentCommand(GalnofenInternal galnofen, AlertMessage message) {
		super(galnofen, message, "read");
	}

	@Override
	protected String getMessageType() {
		return "a:al";
	}
}

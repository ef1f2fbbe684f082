/*
 * Acknowledges a chat message with the fixed type "read" under the server type "a:c".
 * BaseSendAcknowledgmentCommand does all the building, validating and sending; the constructor is
 * protected.
 */
package galnofen.android.messaging;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.messaging.impl.BaseSendAcknowledgmentCommand;

/**
 * Command that acknowledges a {@link ChatMessage} as read.
 */
public class SendChatAcknowledgmentCommand extends BaseSendAcknowledgmentCommand<SendChatAcknowledgmentCommand, ChatMessage, ChatAcknowledgment> {

	protected SendChatAcknowledgmentCommand(GalnofenInternal galnofen, ChatMessage message) {
		super(galnofen, message, "read");
	}

	@Override
	protected String getMessageType() {
		return "a:c";
	}
}

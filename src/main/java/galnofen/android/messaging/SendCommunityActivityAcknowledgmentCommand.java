/*
 * Builds the command that acknowledges a CommunityActivityMessage. All sending logic comes from
 * BaseSendAcknowledgmentCommand, and this class only fixes the message type code and the
 * acknowledgment type.
 */
package galnofen.android.messaging;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.messaging.impl.BaseSendAcknowledgmentCommand;

public class SendCommunityActivityAcknowledgmentCommand extends BaseSendAcknowledgmentCommand<SendCommunityActivityAcknowledgmentCommand, CommunityActivityMessage, CommunityActivityAcknowledgment> {

	protected SendCommunityActivityAcknowledgmentCommand(GalnofenInternal galnofen, CommunityActivityMessage message) {
		// The acknowledgment type is always "read" here, whereas the friend-request command takes
		// it from its caller.
		super(galnofen, message, "read");
	}

	@Override
	protected String getMessageType() {
		return "a:k";
	}
}

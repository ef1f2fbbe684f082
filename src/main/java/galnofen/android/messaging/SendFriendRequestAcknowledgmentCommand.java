/*
 * Builds the command that acknowledges a FriendRequestMessage. BaseSendAcknowledgmentCommand holds
 * all sending logic, and this class adds only its message type code.
 */
package galnofen.android.messaging;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.messaging.impl.BaseSendAcknowledgmentCommand;

public class SendFriendRequestAcknowledgmentCommand extends BaseSendAcknowledgmentCommand<SendFriendRequestAcknowledgmentCommand, FriendRequestMessage, FriendRequestAcknowledgment> {

	/**
	 * The caller's acknowledgmentType goes to the base command unchecked, so any string, null
	 * included, reaches it from here.
	 */
	protected SendFriendRequestAcknowledgmentCommand(GalnofenInternal galnofen, FriendRequestMessage message, String acknowledgmentType) {
		super(galnofen, message, acknowledgmentType);
	}

	@Override
	protected String getMessageType() {
		return "a:rqf";
	}
}

/*
 * Builds the command that sends a new FriendRequestMessage to a SendableAddress. It reuses the
 * send logic of BaseSendMessageCommand and supplies only its own message type code.
 */
package galnofen.android.messaging;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.messaging.impl.BaseSendMessageCommand;

public class SendFriendRequestCommand extends BaseSendMessageCommand<SendFriendRequestCommand, FriendRequestMessage> {

	/**
	 * The constructor is protected, so only this package or a subclass can create the command.
	 */
	protected SendFriendRequestCommand(GalnofenInternal galnofen, SendableAddress targetAddress) {
		super(galnofen, targetAddress);
	}

	@Override
	protected String getMessageType() {
		return "rqf";
	}
}

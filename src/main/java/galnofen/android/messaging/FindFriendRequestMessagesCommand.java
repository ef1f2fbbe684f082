/*
 * Find command for friend request messages: it passes its callback interface class to
 * BaseFindMessageCommand and supplies a fixed message-type code.
 */
package galnofen.android.messaging;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.messaging.impl.BaseFindMessageCommand;

/**
 * Command that finds Friend Request Messages for this App.
 * 
 */
public class FindFriendRequestMessagesCommand extends BaseFindMessageCommand<FindFriendRequestMessagesCommand, FindFriendRequestMessagesCallback> {

	/**
	 * Protected access limits creation to this package, such as FriendRequestMessages.find(), and
	 * to subclasses.
	 */
	protected FindFriendRequestMessagesCommand(GalnofenInternal galnofen) {
		super(galnofen, FindFriendRequestMessagesCallback.class);
	}

	@Override
	protected String getMessageType() {
		return "rqf";
	}
	
}

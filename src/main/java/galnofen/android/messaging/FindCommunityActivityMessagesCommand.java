/*
 * Find command for community activity messages: it passes its callback interface class to
 * BaseFindMessageCommand and supplies a fixed message-type code.
 */
package galnofen.android.messaging;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.messaging.impl.BaseFindMessageCommand;

/**
 * Command that finds Community Activity Messages for this App.
 * 
 */
public class FindCommunityActivityMessagesCommand extends BaseFindMessageCommand<FindCommunityActivityMessagesCommand, FindCommunityActivityMessagesCallback> {

	/**
	 * Protected access limits creation to this package, such as CommunityActivityMessages.find(),
	 * and to subclasses.
	 */
	protected FindCommunityActivityMessagesCommand(GalnofenInternal galnofen) {
		super(galnofen, FindCommunityActivityMessagesCallback.class);
	}

	@Override
	protected String getMessageType() {
		return "k";
	}
	
}

package galnofen.android.messaging;

import galnofen.android.impl.GalnofenInternal;

/**
 * Use this class to get community activity messages for <b>this</b> App
 * with the find() command.
 * 
 *
 */
public class CommunityActivityMessages {
	
	/**
	 * Returns a fresh command bound to the shared GalnofenInternal instance.
	 */
	public static FindCommunityActivityMessagesCommand find() {
		return new FindCommunityActivityMessagesCommand(GalnofenInternal.getInstance());
	}

}

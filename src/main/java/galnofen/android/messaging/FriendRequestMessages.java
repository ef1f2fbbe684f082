package galnofen.android.messaging;

import galnofen.android.impl.GalnofenInternal;

/**
 * Use this class to send or find friend request messages to or for <b>this</b> App as a Member.
 * 
 */
public class FriendRequestMessages {

	/**
	 * Target must be a SendableAddress, so a ChannelTarget or MemberTarget fits but a
	 * CommunityTarget does not.
	 */
	public static SendFriendRequestCommand send(SendableAddress targetAddress) {
		return new SendFriendRequestCommand(GalnofenInternal.getInstance(), targetAddress);
	}
    
    public static FindFriendRequestMessagesCommand find() {
       return new FindFriendRequestMessagesCommand(GalnofenInternal.getInstance());
    }

}

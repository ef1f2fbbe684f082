package galnofen.android.messaging;

import galnofen.android.App;
import galnofen.android.membership.Member;
import galnofen.android.messaging.impl.MemberAddress;

/**
 * Member target, either any of the member's devices or one install.
 */
public class MemberTarget extends MemberAddress<MemberTarget> implements SendableAddress, TargetAddress {

	/**
	 * Creates a MemberTarget from a Member. <br> 
	 * This is the target for all messages that are broadcast to a Member, regardless of which device they sent their message from. <br>
	 * If you want to send a message to their current device only, use the constructor that takes an install id.
	 * @param member
	 */
	public MemberTarget(Member member) {
		// Null install id and app mean delivery to every device of the member.
		super(member, null, null);
	}
	
	/**
	 * Creates a MemberTarget with an Install Id, so the message can be broadcast to a specific device.
	 * 
	 * <b>
	 * Note that if you provide a custom install id, your messages will be sent to that Device IF IT IS CURRENTLY TRACKED BY GALNOFEN.
	 * If it is not, or if the Device has not been associated to the Member, no message will be delivered and your network traffic will be wasted. <br>
	 * </b>
	 * @param member
	 * @param installId
	 * @param app
	 */
	public MemberTarget(Member member, String installId, App app) {
		// A given install id only receives the message if that device is currently tracked and
		// tied to this member; otherwise nothing is delivered.
		super(member, installId, app);
		
	}

}

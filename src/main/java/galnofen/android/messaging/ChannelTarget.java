package galnofen.android.messaging;

import galnofen.android.App;
import galnofen.android.messaging.impl.ChannelAddress;

public class ChannelTarget extends ChannelAddress<ChannelTarget> implements SendableAddress, TargetAddress {

	/**
	 * 
	 * This class represents the target of a message that will be broadcast to a Channel
	 * 
	 * 
	 * @param channel - the channel that is to be the target of the message
	 *
	 */
	public ChannelTarget(Channel channel) {
		// Null install id and app address the whole channel rather than one install.
		super(channel, null, null);
	}
	
	/**
	 * Use this form to narrow delivery to one install id and app.
	 */
	public ChannelTarget(Channel channel, String installId, App app) {
		super(channel, installId, app);
	}
}

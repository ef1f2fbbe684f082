/*
 * Friend request message with text and cargo. It wraps received JSON with its source and target,
 * creates its acknowledgment through the injected factory, and builds a send command that carries
 * the caller's accept string.
 */
package galnofen.android.messaging;

import galnofen.android.impl.CargoSupport;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.TextSupport;
import galnofen.android.messaging.impl.assembler.AcknowledgmentFactory;

import org.json.JSONObject;

public class FriendRequestMessage extends Message<FriendRequestAcknowledgment> implements CargoSupport, TextSupport {
	
	private final AcknowledgmentFactory<FriendRequestMessage, FriendRequestAcknowledgment> acknowledgmentFactory;
	
	public FriendRequestMessage(final JSONObject data,
			final SourceAddress source, final TargetAddress target, final AcknowledgmentFactory<FriendRequestMessage, FriendRequestAcknowledgment> acknowledgmentFactory) throws Exception {
		super(data, source, target);
		this.acknowledgmentFactory = acknowledgmentFactory;
			
	}

	@Override
	protected FriendRequestAcknowledgment getAcknowledgmentFromDisk() {
		return this.acknowledgmentFactory.createAcknowledgment(this);
	}
	
	@Override
	public String getText(String defaultString) {
		return super.getText(defaultString);
	}
	
	@Override
	public JSONObject getCargo() {
		return super.getCargo();
	}
	
	/**
	 * The accept string is forwarded unchanged to the command; a new command is built on each call
	 * and is not run here.
	 */
	public SendFriendRequestAcknowledgmentCommand sendAcknowledgment(String accept) {
		return new SendFriendRequestAcknowledgmentCommand(GalnofenInternal.getInstance(), this, accept);
	}
	
}

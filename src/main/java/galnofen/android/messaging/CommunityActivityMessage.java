/*
 * Community activity message that carries text but no cargo. It wraps received JSON with its
 * source and target, builds its acknowledgment through the injected factory, and offers a new
 * command on each call for sending that acknowledgment.
 */
package galnofen.android.messaging;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.TextSupport;
import galnofen.android.messaging.impl.assembler.AcknowledgmentFactory;

import org.json.JSONObject;

public class CommunityActivityMessage extends Message<CommunityActivityAcknowledgment> implements TextSupport {

	private final AcknowledgmentFactory<CommunityActivityMessage, CommunityActivityAcknowledgment> factory;
	
	public CommunityActivityMessage(JSONObject data, SourceAddress source, TargetAddress target, AcknowledgmentFactory<CommunityActivityMessage, CommunityActivityAcknowledgment> factory) throws Exception {
		super(data, source, target);
		this.factory = factory;
	}

	@Override
	protected CommunityActivityAcknowledgment getAcknowledgmentFromDisk() {
		// Each call delegates to the factory with this message.
		return this.factory.createAcknowledgment(this);
	}


	@Override
	public String getText(String defaultString) {
		
		// Only the defaulted text accessor is overridden here, and it delegates unchanged to
		// Message.
		return super.getText(defaultString);
	}
	
	public SendCommunityActivityAcknowledgmentCommand sendAcknowledgment() {
		return new SendCommunityActivityAcknowledgmentCommand(GalnofenInternal.getInstance(), this);
	}
	

}

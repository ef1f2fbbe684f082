/*
 * Chat counterpart of the alert message: it wraps received JSON with its source and target and
 * hands acknowledgment creation to an injected factory. Its text is read through the superclass's
 * internal accessor rather than through the public getText. Acknowledgments are sent via a new
 * command built on each call.
 */
package galnofen.android.messaging;

import galnofen.android.impl.CargoSupport;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.TextSupport;
import galnofen.android.messaging.impl.assembler.AcknowledgmentFactory;

import org.json.JSONObject;

public class ChatMessage extends Message<ChatAcknowledgment> implements CargoSupport, TextSupport {

	private final AcknowledgmentFactory<ChatMessage, ChatAcknowledgment> acknowledgmentFactory;
	
	public ChatMessage(final JSONObject data, final SourceAddress source, 
			final TargetAddress target, final AcknowledgmentFactory<ChatMessage, ChatAcknowledgment> acknowledgmentFactory) throws Exception {
		super(data, source, target);
		this.acknowledgmentFactory = acknowledgmentFactory;
	}


	@Override
	protected ChatAcknowledgment getAcknowledgmentFromDisk() {
		// Each call delegates to the factory with this message.
		return this.acknowledgmentFactory.createAcknowledgment(this);
	}


	@Override
	public String getText() {
		// Uses null as the default, so getText() and getText(null) follow the same path.
		return super.getTextInternal(null);
	}


	@Override
	public String getText(String defaultString) {
		return super.getTextInternal(defaultString);
	}


	@Override
	public JSONObject getCargo() {
		return super.getCargo();
	}
	
	/**
	 * Builds a new, unsent command tied to the shared GalnofenInternal instance.
	 */
	public SendChatAcknowledgmentCommand sendAcknowledgment() {
		return new SendChatAcknowledgmentCommand(GalnofenInternal.getInstance(), this);
	}
	

}

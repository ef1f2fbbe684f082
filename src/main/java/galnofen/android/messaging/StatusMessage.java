/*
 * Models a status message built from JSON data and source and target addresses. Text and cargo
 * come unchanged from Message. An acknowledgment is obtained in one of two ways:
 * getAcknowledgmentFromDisk asks the factory injected at construction, and sendAcknowledgment
 * starts a send command through the GalnofenInternal singleton.
 */
package galnofen.android.messaging;

import galnofen.android.impl.CargoSupport;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.TextSupport;
import galnofen.android.messaging.impl.assembler.AcknowledgmentFactory;

import org.json.JSONObject;

public class StatusMessage extends Message<StatusAcknowledgment> implements CargoSupport, TextSupport {
	private final AcknowledgmentFactory<StatusMessage, StatusAcknowledgment> acknowledgmentFactory;

	public StatusMessage(JSONObject data,
			SourceAddress source, 
			TargetAddress target,
			AcknowledgmentFactory<StatusMessage, StatusAcknowledgment> acknowledgmentFactory) throws Exception
	{
		super(data, source, target);
		this.acknowledgmentFactory = acknowledgmentFactory;
	}

	@Override
	protected StatusAcknowledgment getAcknowledgmentFromDisk() {
		return this.acknowledgmentFactory.createAcknowledgment(this);
	}

	/**
	 * The text and cargo overrides add nothing but a call to Message, which ties those inherited
	 * accessors to TextSupport and CargoSupport.
	 */
	@Override
	public String getText() {
		return super.getText();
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
	 * The caller picks the acknowledgment type, as with friend requests, and the command always
	 * uses the shared GalnofenInternal instance.
	 */
	public SendStatusAcknowledgmentCommand sendAcknowledgment(final String acknowledgmentType) {
		return new SendStatusAcknowledgmentCommand(GalnofenInternal.getInstance(), this, acknowledgmentType);
	}

}

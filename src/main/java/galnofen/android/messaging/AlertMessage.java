/*
 * Wraps a received alert's JSON, with its source and target, in a Message typed to
 * AlertAcknowledgment. Text and cargo are read through the superclass. Acknowledgment objects come
 * from an injected factory, and sending one goes through a command created on each call.
 */
package galnofen.android.messaging;

import galnofen.android.impl.CargoSupport;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.TextSupport;
import galnofen.android.messaging.impl.assembler.AcknowledgmentFactory;

import org.json.JSONObject;

public class AlertMessage extends Message<AlertAcknowledgment> implements
		CargoSupport, TextSupport {
	
	/**
	 * Factory that turns this message into its AlertAcknowledgment; it is set once in the
	 * constructor.
	 */
	private final AcknowledgmentFactory<AlertMessage, AlertAcknowledgment> acknowledgmentFactory;
	
	public AlertMessage(final JSONObject data,
			final SourceAddress source, final TargetAddress target, final AcknowledgmentFactory<AlertMessage, AlertAcknowledgment> acknowledgmentFactory) throws Exception {
		super(data, source, target);
		this.acknowledgmentFactory = acknowledgmentFactory;
	}


	@Override
	protected AlertAcknowledgment getAcknowledgmentFromDisk() {
		// The acknowledgment is produced by the factory from this message rather than read here.
		return this.acknowledgmentFactory.createAcknowledgment(this);
	}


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
	 * Each call builds a new command bound to the shared GalnofenInternal instance; the caller
	 * still has to run it.
	 */
	public SendAlertAcknowledgmentCommand sendAcknowledgment() {
		return new SendAlertAcknowledgmentCommand(GalnofenInternal.getInstance(), this);
	}
	

}

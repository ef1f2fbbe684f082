/*
 * Models a message that carries a VirtualItemBundle next to its JSON data. Unlike StatusMessage,
 * it reads text and cargo itself from the "body" object of the data through JsonHelper.
 * Acknowledgments come either from the injected factory in getAcknowledgmentFromDisk or from a
 * send command built with the GalnofenInternal singleton.
 */
package galnofen.android.messaging;

import galnofen.android.impl.CargoSupport;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.TextSupport;
import galnofen.android.impl.util.JsonHelper;
import galnofen.android.impl.util.Logger;
import galnofen.android.messaging.impl.assembler.AcknowledgmentFactory;
import galnofen.android.virtualitem.VirtualItemBundle;

import org.json.JSONObject;

public class VirtualItemBundleMessage extends Message<VirtualItemBundleAcknowledgment> implements CargoSupport, TextSupport {
	private static Logger LOGGER = new Logger(VirtualItemBundleMessage.class);

	private final AcknowledgmentFactory<VirtualItemBundleMessage, VirtualItemBundleAcknowledgment> acknowledgmentFactory;
	/**
	 * The bundle is stored as passed to the constructor and returned as is by
	 * getVirtualItemBundle.
	 */
	private final VirtualItemBundle virtualItemBundle;

	public VirtualItemBundleMessage(JSONObject data, 
			SourceAddress source, 
			TargetAddress target,
			AcknowledgmentFactory<VirtualItemBundleMessage, VirtualItemBundleAcknowledgment> acknowledgmentFactory,
			VirtualItemBundle virtualItemBundle) throws Exception
	{
		super(data, source, target);
		this.acknowledgmentFactory = acknowledgmentFactory;
		this.virtualItemBundle = virtualItemBundle;
	}

	public VirtualItemBundle getVirtualItemBundle() {
		return this.virtualItemBundle;
	}

	@Override
	public String getText() {
		// Follows the path body then text in the message data. For data {"body":{"text":"hi"}},
		// this returns "hi".
		return JsonHelper.traverse(getData(), "body", "text").asString();
	}

	@Override
	public String getText(String defaultString) {
		// Follows the same body then text path, and passes defaultString to JsonHelper as the
		// fallback when that value cannot be read.
		return JsonHelper.traverse(getData(), "body", "text").asString(defaultString);
	}

	@Override
	public JSONObject getCargo() {
		// Reads body then cargo, and falls back to a fresh empty JSONObject rather than null. For
		// data {"body":{"text":"hi"}}, the result is {}.
		return JsonHelper.traverse(getData(), "body", "cargo").asJSONObject(new JSONObject());
	}

	/**
	 * Unlike StatusMessage, this takes no acknowledgment type. The command is built from this
	 * message alone.
	 */
	public SendVirtualItemBundleAcknowledgmentCommand sendAcknowledgment() {
		return new SendVirtualItemBundleAcknowledgmentCommand(GalnofenInternal.getInstance(), this);
	}

	@Override
	protected VirtualItemBundleAcknowledgment getAcknowledgmentFromDisk() {
		return this.acknowledgmentFactory.createAcknowledgment(this);
	}

}

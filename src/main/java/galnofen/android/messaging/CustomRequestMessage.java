package galnofen.android.messaging;

import org.json.JSONObject;

/**
 * A message of the application's own kind.
 */
public abstract class CustomRequestMessage extends Message<CustomRequestAcknowledgment> {

	/**
	 * Data and both addresses are stored as given, without checks.
	 */
	protected CustomRequestMessage(JSONObject data, SourceAddress source, TargetAddress target) throws Exception {
		super(data, source, target);
	}
}

package galnofen.android.messaging;

import org.json.JSONObject;

/**
 * The answer to a {@link CustomMessage}.
 */
public abstract class CustomAcknowledgment extends Acknowledgment<CustomMessage> {

	/**
	 * Keeps the acknowledgment JSON and the custom message as given.
	 */
	protected CustomAcknowledgment(JSONObject json, CustomMessage message) throws Exception {
		super(json, message);
	}
}

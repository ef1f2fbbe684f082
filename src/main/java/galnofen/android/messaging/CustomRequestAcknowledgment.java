/*
 * Adds no state of its own; the constructor hands the server JSON and the answered request
 * straight to Acknowledgment.
 */
package galnofen.android.messaging;

import org.json.JSONObject;

/**
 * The answer to a {@link CustomRequestMessage}.
 */
public abstract class CustomRequestAcknowledgment extends Acknowledgment<CustomRequestMessage> {

	protected CustomRequestAcknowledgment(JSONObject json, CustomRequestMessage message) throws Exception {
		super(json, message);
	}
}

/*
 * Adds no state of its own; the constructor hands the server JSON and the answered response
 * straight to Acknowledgment.
 */
package galnofen.android.messaging;

import org.json.JSONObject;

/**
 * The answer to a {@link CustomResponseMessage}.
 */
public abstract class CustomResponseAcknowledgment extends Acknowledgment<CustomResponseMessage> {

	protected CustomResponseAcknowledgment(JSONObject json, CustomResponseMessage message) throws Exception {
		super(json, message);
	}
}

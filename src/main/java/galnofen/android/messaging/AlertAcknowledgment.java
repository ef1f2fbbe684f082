package galnofen.android.messaging;

import org.json.JSONObject;

/**
 * The answer to a {@link AlertMessage}.
 */
public class AlertAcknowledgment extends Acknowledgment<AlertMessage> {

	/**
	 * Keeps the acknowledgment JSON and the alert it answers as given.
	 */
	public AlertAcknowledgment(JSONObject json, AlertMessage message) throws Exception {
		super(json, message);
	}
}

package galnofen.android.messaging;

import org.json.JSONObject;

/**
 * The answer to a {@link StatusMessage}.
 */
public class StatusAcknowledgment extends Acknowledgment<StatusMessage> {

	public StatusAcknowledgment(JSONObject json, StatusMessage message) throws Exception {
		super(json, message);
	}
}

/*
 * Acknowledgment bound to a FriendRequestMessage; it passes the JSON and message straight to
 * Acknowledgment.
 */
package galnofen.android.messaging;

import org.json.JSONObject;

public class FriendRequestAcknowledgment extends
		Acknowledgment<FriendRequestMessage> {

	public FriendRequestAcknowledgment(JSONObject json,
			FriendRequestMessage message) throws Exception {
		super(json, message);
	}

}

/*
 * Acknowledgment bound to a CommunityActivityMessage; construction passes the JSON and message
 * straight to Acknowledgment and may throw.
 */
package galnofen.android.messaging;

import org.json.JSONObject;

public class CommunityActivityAcknowledgment extends Acknowledgment<CommunityActivityMessage> {

		public CommunityActivityAcknowledgment(JSONObject json,
				CommunityActivityMessage message) throws Exception {
			super(json, message);
		}

}

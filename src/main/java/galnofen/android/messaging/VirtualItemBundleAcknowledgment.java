/*
 * A concrete acknowledgment with no state of its own, typed to VirtualItemBundleMessage; the
 * constructor only passes the JSON and the message up.
 */
package galnofen.android.messaging;

import org.json.JSONObject;

/**
 * The answer to a {@link VirtualItemBundleMessage}.
 */
public class VirtualItemBundleAcknowledgment extends Acknowledgment<VirtualItemBundleMessage> {

	public VirtualItemBundleAcknowledgment(JSONObject json, VirtualItemBundleMessage message) throws Exception {
		super(json, message);
	}
}

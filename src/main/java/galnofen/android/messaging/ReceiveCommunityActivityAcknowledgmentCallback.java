package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.messaging.impl.ReceiveMessagingCallback;

/**
 * Told once of each CommunityActivityAcknowledgment that reaches the current member.
 */
public interface ReceiveCommunityActivityAcknowledgmentCallback extends Callback, ReceiveMessagingCallback {
	/**
	 * Called with each community activity acknowledgment that arrives.
	 */
	void onReceiveCommunityActivityAcknowledgment(CommunityActivityAcknowledgment message);
}

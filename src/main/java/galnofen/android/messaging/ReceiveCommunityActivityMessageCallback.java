package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.messaging.impl.ReceiveMessagingCallback;

/**
 * Told once of each CommunityActivityMessage that reaches the current member.
 */
public interface ReceiveCommunityActivityMessageCallback extends Callback, ReceiveMessagingCallback {
	/**
	 * Called with each community activity message that arrives.
	 */
	void onReceiveCommunityActivityMessage(CommunityActivityMessage message);
}

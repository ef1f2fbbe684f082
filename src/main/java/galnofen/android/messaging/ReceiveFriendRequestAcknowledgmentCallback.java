/*
 * Declares a listener for one incoming FriendRequestAcknowledgment, typed as both a Callback and a
 * ReceiveMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.messaging.impl.ReceiveMessagingCallback;

public interface ReceiveFriendRequestAcknowledgmentCallback extends Callback, ReceiveMessagingCallback {
	void onReceiveFriendRequestAcknowledgment(FriendRequestAcknowledgment message);
}

/*
 * Declares a listener for one incoming FriendRequestMessage, typed as both a Callback and a
 * ReceiveMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.messaging.impl.ReceiveMessagingCallback;

public interface ReceiveFriendRequestMessageCallback extends Callback, ReceiveMessagingCallback {
	void onReceiveFriendRequestMessage(FriendRequestMessage message);
}

/*
 * Declares a listener for the result of sending a FriendRequestMessage. Its one method gets the
 * origin and response messages, a CallbackContext and a GalnofenException, and it is typed as a
 * SendMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.impl.SendMessagingCallback;

public interface SendFriendRequestMessageCallback extends Callback, SendMessagingCallback {
	void onSendFriendRequestMessage(FriendRequestMessage originMessage, FriendRequestMessage responseMessage, CallbackContext context,
			GalnofenException error);
}

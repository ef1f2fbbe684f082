/*
 * Declares a listener for the result of sending a FriendRequestAcknowledgment. Its one method gets
 * the origin and response acknowledgments, a CallbackContext and a GalnofenException, and it is
 * typed as a SendMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.impl.SendMessagingCallback;

public interface SendFriendRequestAcknowledgmentCallback extends Callback, SendMessagingCallback {
	void onSendFriendRequestAcknowledgment(FriendRequestAcknowledgment originMessage, FriendRequestAcknowledgment responseMessage, CallbackContext context,
			GalnofenException error);
}

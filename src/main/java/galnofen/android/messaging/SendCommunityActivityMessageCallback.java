/*
 * Declares a listener for the result of sending a CommunityActivityMessage. Its one method gets
 * the origin and response messages, a CallbackContext and a GalnofenException, and it is typed as
 * a SendMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.impl.SendMessagingCallback;

public interface SendCommunityActivityMessageCallback extends Callback, SendMessagingCallback {
	void onSendCommunityActivityMessage(CommunityActivityMessage originMessage, CommunityActivityMessage responseMessage, CallbackContext context,
			GalnofenException error);
}

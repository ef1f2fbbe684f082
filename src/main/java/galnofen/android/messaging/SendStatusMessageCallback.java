/*
 * Declares a listener for the result of sending a StatusMessage. Its one method gets the origin
 * and response messages, a CallbackContext and a GalnofenException.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.impl.SendMessagingCallback;

public interface SendStatusMessageCallback extends Callback, SendMessagingCallback {
	void onSendStatusMessage(StatusMessage originMessage, StatusMessage responseMessage, CallbackContext context,
			GalnofenException error);
}

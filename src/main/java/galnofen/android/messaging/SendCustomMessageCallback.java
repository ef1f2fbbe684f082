/*
 * Declares a listener for the result of sending a CustomMessage. Its one method gets the origin
 * and response messages, a CallbackContext and a GalnofenException.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.impl.SendMessagingCallback;

public interface SendCustomMessageCallback extends Callback, SendMessagingCallback {
	void onSendCustomMessage(CustomMessage originMessage, CustomMessage responseMessage, CallbackContext context,
			GalnofenException error);
}

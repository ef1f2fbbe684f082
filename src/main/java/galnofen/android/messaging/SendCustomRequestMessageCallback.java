/*
 * Declares a listener for the result of sending a CustomRequestMessage. Its one method gets the
 * origin and response messages, a CallbackContext and a GalnofenException, and it is typed as a
 * SendMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.impl.SendMessagingCallback;

public interface SendCustomRequestMessageCallback extends Callback, SendMessagingCallback {
	void onSendCustomRequestMessage(CustomRequestMessage originMessage, CustomRequestMessage responseMessage, CallbackContext context,
			GalnofenException error);
}

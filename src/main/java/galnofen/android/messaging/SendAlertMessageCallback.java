/*
 * Declares a listener for the result of sending an AlertMessage. Its one method gets the origin
 * and response messages, a CallbackContext and a GalnofenException.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.impl.SendMessagingCallback;

public interface SendAlertMessageCallback extends Callback, SendMessagingCallback {
	void onSendAlertMessage(AlertMessage originMessage, AlertMessage responseMessage, CallbackContext context,
			GalnofenException error);
}

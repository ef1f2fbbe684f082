/*
 * Declares a listener for the result of sending an AlertAcknowledgment. Its one method gets the
 * origin and response acknowledgments, a CallbackContext and a GalnofenException.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.impl.SendMessagingCallback;

public interface SendAlertAcknowledgmentCallback extends Callback, SendMessagingCallback {
	void onSendAlertAcknowledgment(AlertAcknowledgment originMessage, AlertAcknowledgment responseMessage,
			CallbackContext context, GalnofenException error);
}

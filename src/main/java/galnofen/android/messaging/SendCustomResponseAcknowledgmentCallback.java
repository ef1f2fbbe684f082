/*
 * Declares a listener for the result of sending a CustomResponseAcknowledgment. Its one method
 * gets the origin and response acknowledgments, a CallbackContext and a GalnofenException, and it
 * is typed as a SendMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.impl.SendMessagingCallback;

public interface SendCustomResponseAcknowledgmentCallback extends Callback, SendMessagingCallback {
	void onSendCustomResponseAcknowledgment(CustomResponseAcknowledgment originMessage, CustomResponseAcknowledgment responseMessage, CallbackContext context,
			GalnofenException error);
}

/*
 * Declares a listener for the result of sending a ChatMessage. Its one method gets the origin and
 * response messages, a CallbackContext and a GalnofenException.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.impl.SendMessagingCallback;

public interface SendChatMessageCallback extends Callback, SendMessagingCallback {
	void onSendChatMessage(ChatMessage originMessage, ChatMessage responseMessage, CallbackContext context,
			GalnofenException error);
}

/*
 * Declares a listener for the result of sending a VirtualItemBundleAcknowledgment. Its one method
 * gets the origin and response acknowledgments, a CallbackContext and a GalnofenException, and it
 * is typed as a SendMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.impl.SendMessagingCallback;

public interface SendVirtualItemBundleAcknowledgmentCallback extends Callback, SendMessagingCallback {
	void onSendVirtualItemBundleAcknowledgment(VirtualItemBundleAcknowledgment originMessage,
			VirtualItemBundleAcknowledgment responseMessage, CallbackContext context, GalnofenException error);
}

/*
 * Declares a listener for one incoming CustomRequestAcknowledgment, typed as both a Callback and a
 * ReceiveMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.messaging.impl.ReceiveMessagingCallback;

public interface ReceiveCustomRequestAcknowledgmentCallback extends Callback, ReceiveMessagingCallback {
	void onReceiveCustomRequestAcknowledgment(CustomRequestAcknowledgment message);
}

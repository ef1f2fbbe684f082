/*
 * Declares a listener for one incoming StatusAcknowledgment, typed as both a Callback and a
 * ReceiveMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.messaging.impl.ReceiveMessagingCallback;

public interface ReceiveStatusAcknowledgmentCallback extends Callback, ReceiveMessagingCallback {
	void onReceiveStatusAcknowledgment(StatusAcknowledgment message);
}

/*
 * Declares a listener for one incoming CustomResponseAcknowledgment, typed as both a Callback and
 * a ReceiveMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.messaging.impl.ReceiveMessagingCallback;

public interface ReceiveCustomResponseAcknowledgmentCallback extends Callback, ReceiveMessagingCallback {
	void onReceiveCustomResponseAcknowledgment(CustomResponseAcknowledgment message);
}

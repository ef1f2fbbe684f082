/*
 * Declares a listener for one incoming CustomRequestMessage, typed as both a Callback and a
 * ReceiveMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.messaging.impl.ReceiveMessagingCallback;

public interface ReceiveCustomRequestMessageCallback extends Callback, ReceiveMessagingCallback {
	void onReceiveCustomRequestMessage(CustomRequestMessage message);
}

/*
 * Declares a listener for one incoming StatusMessage, typed as both a Callback and a
 * ReceiveMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.messaging.impl.ReceiveMessagingCallback;

public interface ReceiveStatusMessageCallback extends Callback, ReceiveMessagingCallback {
	void onReceiveStatusMessage(StatusMessage message);
}

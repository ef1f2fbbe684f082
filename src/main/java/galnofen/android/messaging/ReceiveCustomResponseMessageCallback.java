/*
 * Declares a listener for one incoming CustomResponseMessage, typed as both a Callback and a
 * ReceiveMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.messaging.impl.ReceiveMessagingCallback;

public interface ReceiveCustomResponseMessageCallback extends Callback, ReceiveMessagingCallback {
	void onReceiveCustomResponseMessage(CustomResponseMessage message);
}

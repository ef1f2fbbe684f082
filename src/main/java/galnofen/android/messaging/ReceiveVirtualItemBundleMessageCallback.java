/*
 * Declares a listener for one incoming VirtualItemBundleMessage, typed as both a Callback and a
 * ReceiveMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.messaging.impl.ReceiveMessagingCallback;

public interface ReceiveVirtualItemBundleMessageCallback extends Callback, ReceiveMessagingCallback {
	void onReceiveVirtualItemBundleMessage(VirtualItemBundleMessage message);
}

/*
 * Declares a listener for one incoming VirtualItemBundleAcknowledgment, typed as both a Callback
 * and a ReceiveMessagingCallback.
 */
package galnofen.android.messaging;

import galnofen.android.Callback;
import galnofen.android.messaging.impl.ReceiveMessagingCallback;

public interface ReceiveVirtualItemBundleAcknowledgmentCallback extends Callback, ReceiveMessagingCallback {
	void onReceiveVirtualItemBundleAcknowledgment(VirtualItemBundleAcknowledgment message);
}

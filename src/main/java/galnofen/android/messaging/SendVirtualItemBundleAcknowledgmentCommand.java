/*
 * Acknowledges a virtual item bundle message as "read" under the server type "a:vib".
 * BaseSendAcknowledgmentCommand does the building, validating and sending, and because the
 * constructor is protected, instances come from this package or a subclass.
 */
package galnofen.android.messaging;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.messaging.impl.BaseSendAcknowledgmentCommand;

/**
 * Command that acknowledges a {@link VirtualItemBundleMessage} as read.
 */
public class SendVirtualItemBundleAcknowledgmentCommand extends BaseSendAcknowledgmentCommand<SendVirtualItemBundleAcknowledgmentCommand, VirtualItemBundleMessage, VirtualItemBundleAcknowledgment> {

	protected SendVirtualItemBundleAcknowledgmentCommand(GalnofenInternal galnofen, VirtualItemBundleMessage message) {
		super(galnofen, message, "read");
	}

	@Override
	protected String getMessageType() {
		return "a:vib";
	}
}

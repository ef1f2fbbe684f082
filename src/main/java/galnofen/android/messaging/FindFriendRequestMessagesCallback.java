/*
 * Callback for the friend request find command; its single method receives the found messages, the
 * callback context and a GalnofenException argument.
 */
package galnofen.android.messaging;

import java.util.ArrayList;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Callback interface for FindFriendRequestMessagesCommand.
 * 
 */
public interface FindFriendRequestMessagesCallback extends Callback {
	void onFindFriendRequestMessage(ArrayList<FriendRequestMessage> foundMessages, CallbackContext context, GalnofenException ex);
}

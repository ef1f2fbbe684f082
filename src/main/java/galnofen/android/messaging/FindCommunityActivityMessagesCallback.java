/*
 * Callback for the community activity find command; its single method receives the found messages,
 * the callback context and a GalnofenException argument.
 */
package galnofen.android.messaging;

import java.util.ArrayList;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Callback interface for FindCommunityActivityMessagesCommand.
 * 
 */
public interface FindCommunityActivityMessagesCallback extends Callback {
	void onFindCommunityActivityMessages(ArrayList<CommunityActivityMessage> foundMessages, CallbackContext context, GalnofenException ex);
}

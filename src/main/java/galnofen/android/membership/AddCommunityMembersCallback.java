package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Callback of AddCommunityMembersCallback command.
 */
public interface AddCommunityMembersCallback extends Callback
{
	/**
	 * Callback of AddCommunityMembersCallback command.
	 *
	 * @param callbackContext
	 * @param exception
	 */
	public void onAddCommunityMembers(CallbackContext callbackContext, GalnofenException exception);
}

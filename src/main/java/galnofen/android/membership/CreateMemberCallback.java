package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Callback of CreateMemberCallback command.
 */
public interface CreateMemberCallback extends Callback
{
	/**
	 * Callback of CreateMemberCallback command.
	 *
	 * @param resultObject The created member
	 * @param callbackContext
	 * @param exception
	 */
	public void onCreateMember(Member resultObject, CallbackContext callbackContext, GalnofenException exception);
}

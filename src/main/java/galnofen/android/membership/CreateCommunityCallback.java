package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Callback of CreateCommunity command.
 */
public interface CreateCommunityCallback extends Callback
{
	/**
	 * Callback of CreateCommunity command.
	 *
	 * @param resultObject New community object.
	 * @param callbackContext
	 * @param exception
	 */
	public void onCreateCommunity(Community resultObject, CallbackContext callbackContext, GalnofenException exception);
}

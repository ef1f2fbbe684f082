package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Callback of ChangeCommunityManagerCommand command.
 */
public interface ChangeCommunityManagerCallback extends Callback
{
	/**
	 * Callback of ChangeCommunityManagerCommand command.
	 *
	 * @param resultObject New community object.
	 * @param callbackContext
	 * @param exception
	 */
	public void onChangeCommunityManager(Community resultObject, CallbackContext callbackContext, GalnofenException exception);
}

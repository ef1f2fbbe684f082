package galnofen.android.membership;

import java.util.ArrayList;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Callback of FindCommunities command.
 */
public interface FindCommunitiesCallback extends Callback
{
	/**
	 * Callback of FindCommunities command.
	 *
	 * @param resultObjects A list of community objects.
	 * @param command
	 * @param callbackContext
	 * @param exception
	 */
	public void onFindCommunities(ArrayList<Community> resultObjects, FindCommunitiesCommand command, CallbackContext callbackContext, GalnofenException exception);
}

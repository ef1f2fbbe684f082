/*
 * Callback contract for removing members from a community, with a GalnofenException argument for
 * reporting failure.
 */
package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

public abstract interface RemoveCommunityMembersCallback
  extends Callback
{
  public abstract void onRemoveCommunityMembers(CallbackContext callbackContext, GalnofenException exception);
}

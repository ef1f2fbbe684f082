/*
 * Receives the outcome of a community removal; RemoveCommunityCommand passes any failure it
 * catches as the exception argument.
 */
package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

public abstract interface RemoveCommunityCallback
  extends Callback
{
  public abstract void onRemoveCommunity(CallbackContext callbackContext, GalnofenException exception);
}

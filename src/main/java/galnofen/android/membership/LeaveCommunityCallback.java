/*
 * Declares the one method that LeaveCommunityCommand calls, passing a GalnofenException when
 * building or sending its request fails.
 */
package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Hears the result of {@link Community#leave()}.
 */
public interface LeaveCommunityCallback extends Callback {
    public void onLeaveCommunity(CallbackContext context, GalnofenException error);
}

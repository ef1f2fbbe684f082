/*
 * Receives the outcome of removing friends.
 */
package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Callback for {@link RemoveFriendsCommand}.
 */
public interface RemoveFriendsCallback extends Callback {
    /**
     * RemoveFriendsCommand.execute passes a wrapped GalnofenException here when any step it runs
     * throws.
     */
    public void onRemoveFriends(CallbackContext context, GalnofenException error);
}

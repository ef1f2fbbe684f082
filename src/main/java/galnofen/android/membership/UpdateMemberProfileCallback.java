/*
 * Receives the outcome of updating the current member's profile.
 */
package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Callback for {@link UpdateMemberProfileCommand}
 */
public interface UpdateMemberProfileCallback extends Callback {
    /**
     * UpdateMemberProfileCommand.execute passes a wrapped GalnofenException here when any step it
     * runs throws.
     */
    public void onUpdateMemberProfile(CallbackContext context, GalnofenException error);
}

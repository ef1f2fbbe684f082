/*
 * Receives the outcome of updating a community's profile.
 */
package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Callback for {@link UpdateCommunityProfileCommand}.
 */
public interface UpdateCommunityProfileCallback extends Callback {
    /**
     * On failure, UpdateCommunityProfileCommand.execute passes null for community together with a
     * wrapped GalnofenException.
     */
    public void onUpdateCommunityProfile(
            Community community, CallbackContext context, GalnofenException error);
}

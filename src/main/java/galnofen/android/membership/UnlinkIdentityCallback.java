/*
 * Receives the outcome of unlinking an identity.
 */
package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Callback for {@link UnlinkIdentityCommand}.
 */
public interface UnlinkIdentityCallback extends Callback {
    /**
     * UnlinkIdentityCommand.execute passes a wrapped GalnofenException here when any step it runs
     * throws.
     */
    public void onUnlinkIdentity(CallbackContext context, GalnofenException error);
}

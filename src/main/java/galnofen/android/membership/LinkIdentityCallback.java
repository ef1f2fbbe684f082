/*
 * Declares the one method that LinkIdentityCommand calls, passing a wrapped GalnofenException when
 * validating or sending the link request fails.
 */
package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Hears the result of {@link Members#linkIdentity(Identity)}.
 */
public interface LinkIdentityCallback extends Callback {
    public void onLinkIdentity(CallbackContext context, GalnofenException error);
}

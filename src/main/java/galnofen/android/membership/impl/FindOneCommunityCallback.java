package galnofen.android.membership.impl;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.Community;

/**
 * Callback for FindOneCommunityCommand. Exactly one of the community and the exception is
 * non-null.
 */
public interface FindOneCommunityCallback extends Callback {
    /**
     * Invoked when <code>onFindOneCommunity</code> command is completed.
     * @param community the {@link Community} associated with the give command after completion.
     *            null if <code>exception</code> is not null.
     * @param callbackContext the object that the associated command was set with
     * @param exception the {@link GalnofenException} encountered while performing this command. null if the operation succeed.
     */
    void onFindOneCommunity(Community community, CallbackContext callbackContext, GalnofenException exception);
}

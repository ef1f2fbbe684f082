package galnofen.android.membership.impl;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.Member;

/**
 * Callback for FindOneMemberCommand. Exactly one of the member and the exception is non-null.
 */
public interface FindOneMemberCallback extends Callback {
    /**
     * Invoked when the find-one-member command is completed.
     * @param member the {@link Member} associated with the give command after completion.
     *            Null if <code>exception</code> is not null
     * @param callbackContext the object that the associated command was set with
     * @param galnofenException the {@link GalnofenException} encountered while performing this command. Null if the operation succeeded.
     */
    void onFindOneMember(Member member, CallbackContext callbackContext, GalnofenException galnofenException);
}

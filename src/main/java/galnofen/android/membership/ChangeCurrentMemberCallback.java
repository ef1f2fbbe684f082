package galnofen.android.membership;

import galnofen.android.Callback;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;

/**
 * Callback of ChangeCurrentMemberCommand command.
 */
public interface ChangeCurrentMemberCallback extends Callback
{
    /**
     * Callback of ChangeCurrentMemberCommand command.
     *
     * @param currentMember Changed current member.
     * @param callbackContext
     * @param exception
     */
    public void onChangeCurrentMember(Member currentMember, CallbackContext callbackContext, GalnofenException exception);
}

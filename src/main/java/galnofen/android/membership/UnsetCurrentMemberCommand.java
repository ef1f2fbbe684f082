/*
 * Clears the current member. After the inherited validation and a readiness and authorization
 * check, it calls the membership module's setCurrentMember with null and the inherited callback
 * settings. Failures come back through onChangeCurrentMember with a wrapped error.
 */
package galnofen.android.membership;

import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;
import galnofen.android.impl.util.GalnofenUtil;
import galnofen.android.membership.impl.MembershipCommand;

/**
 * Command to unset current member.
 */
public final class UnsetCurrentMemberCommand extends MembershipCommand<UnsetCurrentMemberCommand, ChangeCurrentMemberCallback, Void> {
    private final Logger LOGGER = new Logger(SetCurrentMemberCommand.class);

    protected UnsetCurrentMemberCommand(GalnofenInternal galnofen) {
        super(galnofen, ChangeCurrentMemberCallback.class);
    }

    /**
     * @see galnofen.android.impl.Command#execute()
     */
    @Override
    public Void execute() {
        try {
            // This class does not override validate, so only the inherited MembershipCommand
            // checks apply.
            validate();

            GalnofenUtil.assertGalnofenReadyAndAuthorized();
            executed();
            // Passing null is the only difference from SetCurrentMemberCommand, whose validate
            // rejects a null member.
            membershipModule.setCurrentMember(null, callback, callbackContext, invokeAllCallbacks);
        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onChangeCurrentMember(
                    null, getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            LOGGER.e(e);
        }
        return null;
    }
}

/*
 * Makes a given member the current one without sending an API request. After checking that the
 * member is present and that the system is ready and authorized, it passes the member to the
 * membership module. It also passes the inherited callback, the callback context and the
 * invokeAllCallbacks flag. Failures are reported through onChangeCurrentMember with a null first
 * argument.
 */
package galnofen.android.membership;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;
import galnofen.android.impl.util.GalnofenUtil;
import galnofen.android.membership.impl.MembershipCommand;

/**
 * Command to set a {@link Member} as current member.
 */
public final class SetCurrentMemberCommand extends MembershipCommand<SetCurrentMemberCommand, ChangeCurrentMemberCallback, Void> {
    private final Logger LOGGER = new Logger(SetCurrentMemberCommand.class);

    private final Member member;

    /**
     * Protected constructor.
     * 
     * @param galnofen
     * @param member {@link Member}
     */
    protected SetCurrentMemberCommand(GalnofenInternal galnofen, Member member) {
        super(galnofen, ChangeCurrentMemberCallback.class);
        this.member = member;
    }

    /**
     * Get {@link Member} to be set as current member.
     * 
     * @return {@link Member}
     */
    public Member getMember() {
        return member;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();

        // A null member is refused here; clearing the current member is left to
        // UnsetCurrentMemberCommand, which passes null directly.
        if (member == null) {
            throw ExceptionManager.newException(
                    IllegalCommandStateException.class, "Argument 'member' cannot be null");
        }
    }

    /**
     * @see galnofen.android.impl.Command#execute()
     */
    @Override
    public Void execute() {
        try {
            validate();

            // Runs after validate, so an argument error is reported before any readiness or
            // authorization error.
            GalnofenUtil.assertGalnofenReadyAndAuthorized();
            executed();
            membershipModule.setCurrentMember(member, callback, callbackContext, invokeAllCallbacks);
        } catch (Exception e) {
            LOGGER.w(e);
            // Uses the same callback type as UnsetCurrentMemberCommand, so both commands report
            // failures in the same shape.
            getInferredCallback().onChangeCurrentMember(
                    null, getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            LOGGER.e(e);
        }
        return null;

    }
}

/*
 * Detaches one identity from the current member. It sends the identity's JSON form, the member's
 * id and the cargo as the "hadesUnlinkIdentity" request. validate rejects a null identity, and
 * execute then builds the parameters and hands them to the API manager. Any exception is routed to
 * onUnlinkIdentity.
 */
package galnofen.android.membership;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.impl.MembershipCommand;

import org.json.JSONObject;

/**
 * Command to remove a specific (previously linked) identity from a Member.
 */
public class UnlinkIdentityCommand extends MembershipCommand<UnlinkIdentityCommand, UnlinkIdentityCallback, Void> {
    private final Logger LOGGER = new Logger(UnlinkIdentityCommand.class);
    private final Identity identity;

    /**
     * Protected constructor.
     * 
     * @param galnofen
     * @param identity Identity to unlink
     */
    protected UnlinkIdentityCommand(GalnofenInternal galnofen, Identity identity) {
        super(galnofen, UnlinkIdentityCallback.class);
        this.identity = identity;
    }

    /**
     * Get identity to be unlinked.
     * 
     * @return {@link Identity}
     */
    public Identity getIdentity() {
        return identity;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();

        if (identity == null) {
            throw ExceptionManager.newException(
                    IllegalCommandStateException.class, "Argument 'identity' cannot be null");
        }
    }

    /**
     * @see galnofen.android.impl.Command#execute()
     */
    @Override
    public Void execute() {
        try {
            validate();
            JSONObject params = new JSONObject();
            // The current member's id goes under "id", not "memberId" as in the other requests
            // here. With no current member this throws before the cargo is touched.
            params.put("id", getCurrentMemberOrThrow().getMemberId());
            // Must come before getCargo, so that the cargo sent includes the callback.
            attachInferredCallbackToCargo();
            params.put("cargo", getCargo());
            // Any failure of toJson is caught below and reported the same way as a validation
            // error.
            params.put("identity", identity.toJson());
            // Called only after every parameter is built; an exception above skips both this call
            // and the request.
            executed();
            getApiManager().execute("hadesUnlinkIdentity", params);
        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onUnlinkIdentity(
                    getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            LOGGER.e(e);
        }
        return null;
    }
}

/*
 * Builds and sends the request that links an identity to the current member. execute validates,
 * then puts the current member's id, the cargo with the callback attached, and the identity's JSON
 * into the params. It calls the API manager with "hadesLinkIdentity". Any Exception at any step is
 * logged and passed to the callback wrapped as a GalnofenException; other Throwables are only
 * logged, and execute always returns null.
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
 * Command to link another identity to the current member.
 */
public class LinkIdentityCommand extends MembershipCommand<LinkIdentityCommand, LinkIdentityCallback, Void> {
    private final Logger LOGGER = new Logger(LinkIdentityCommand.class);
    private final Identity identity;

    /**
     * Protected constructor.
     * 
     * @param galnofen
     * @param identity Identity to link
     */
    protected LinkIdentityCommand(GalnofenInternal galnofen, Identity identity) {
        super(galnofen, LinkIdentityCallback.class);
        this.identity = identity;
    }

    /**
     * Get identity to be linked.
     * 
     * @return {@link Identity}
     */
    public Identity getIdentity() {
        return identity;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();

        // Without this check, a null identity would fail later at identity.toJson().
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
            params.put("id", getCurrentMemberOrThrow().getMemberId());
            attachInferredCallbackToCargo();
            params.put("cargo", getCargo());
            // toJson gives {"provider": ..., "id": ...}; the JSONException it declares is caught
            // below and reported to the callback.
            params.put("identity", identity.toJson());
            executed();
            getApiManager().execute("hadesLinkIdentity", params);
        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onLinkIdentity(
                    getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            LOGGER.e(e);
        }
        return null;
    }
}

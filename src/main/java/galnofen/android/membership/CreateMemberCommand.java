/*
 * Sends a request that creates a member from an identity and a member profile. The constructor
 * only stores both values. execute validates them, attaches the inferred callback to the cargo,
 * converts both to JSON, and calls "hadesCreateMember" with the cargo, identity and profile.
 * Unlike the community commands, it binds nothing to the cargo and sends no current member id. Any
 * Exception is wrapped as a GalnofenException and passed to the inferred callback with a null
 * member.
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
 * Command to create member.
 * <p/>
 * Call {@link #execute(galnofen.android.membership.CreateMemberCallback)} method to invoke this command.
 * <p/>
 * Check {@link galnofen.android.membership.CreateMemberCallback#onCreateMember(galnofen.android.membership.Member, galnofen.android.CallbackContext, galnofen.android.GalnofenException)}
 * for its callback details.
 */
public class CreateMemberCommand extends MembershipCommand<CreateMemberCommand, CreateMemberCallback, Void>
{
    private final Logger LOGGER = new Logger(CreateMemberCommand.class);

    private final Identity identity;
    private final MemberProfile profile;

    protected CreateMemberCommand(GalnofenInternal galnofen, Identity identity, MemberProfile profile)
    {
        super(galnofen, CreateMemberCallback.class);
        this.identity = identity;
        this.profile = profile;
    }

    /**
     * Get identity
     *
     * @return identity
     */
    public Identity getIdentity()
    {
        return identity;
    }

    /**
     * Get member profile.
     *
     * @return member profile.
     */
    public MemberProfile getProfile()
    {
        return profile;
    }

    /**
     * Base checks run first; then a null identity or profile is rejected, which execute reports
     * through the callback.
     */
    @Override
    public void validate() throws GalnofenException
    {
        super.validate();

        if (identity == null) throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'identity' cannot be null");
        if (profile == null) throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'profile' cannot be null");
    }

    @Override
    public Void execute()
    {
        try {
            validate();
            JSONObject params = new JSONObject();
            // The callback is attached before getCargo is put into params, so the cargo already
            // holds it when it is placed there.
            attachInferredCallbackToCargo();
            params.put("cargo", getCargo());
            // A JSONException from either toJson call skips executed and the API call and goes to
            // the catch below.
            params.put("identity", identity.toJson());
            params.put("profile", profile.toJson());
            // Called only after every parameter has been built, just before the request is sent.
            executed();
            getApiManager().execute("hadesCreateMember", params);
        } catch (Exception e) {
            // Exceptions, including validation failures, reach the callback with a null member
            // instead of propagating to the caller.
            LOGGER.w(e);
            getInferredCallback().onCreateMember(null, getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        } catch(Throwable e) {
            LOGGER.e(e);
        }
        // Always null; the created member or the error arrives through the callback.
        return null;
    }
}

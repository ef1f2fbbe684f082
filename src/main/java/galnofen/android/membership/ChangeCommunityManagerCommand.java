/*
 * Makes a given member the manager of a given community. The constructor only stores both
 * arguments. execute validates them, binds the community and the new manager into the cargo,
 * attaches the inferred callback, and sends "hadesChangeCommunityManager" with the cargo,
 * community id, current member id and new manager id. Any Exception raised on the way is wrapped
 * as a GalnofenException and passed to the inferred callback with a null community.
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
 * Command to change manager (a member) of the specified community.
 * <p/>
 * Call {@link #execute(galnofen.android.membership.ChangeCommunityManagerCallback)} method to invoke this command.
 * <p/>
 * Check {@link galnofen.android.membership.ChangeCommunityManagerCallback#onChangeCommunityManager(galnofen.android.membership.Community, galnofen.android.CallbackContext, galnofen.android.GalnofenException)}
 * for its callback details.
 */
public class ChangeCommunityManagerCommand extends MembershipCommand<ChangeCommunityManagerCommand, ChangeCommunityManagerCallback, Void>
{
    private final Logger LOGGER = new Logger(ChangeCommunityManagerCommand.class);
    /**
     * The target community; it must not be null by the time execute runs.
     */
    private final Community community;
    /**
     * The member who becomes manager; it must not be null either.
     */
    private final Member manager;

    protected ChangeCommunityManagerCommand(GalnofenInternal galnofen, Community community, Member manager)
    {
        super(galnofen, ChangeCommunityManagerCallback.class);
        this.community = community;
        this.manager = manager;
    }

    /**
     * Get the community you want to change manager.
     *
     * @return The community you want to change manager.
     */
    public Community getCommunity()
    {
        return community;
    }

    /**
     * Get the new manager.
     *
     * @return The new manager.
     */
    public Member getManager()
    {
        return manager;
    }

    /**
     * Base checks run first, then a null community or manager is rejected with
     * IllegalCommandStateException before anything is bound or sent.
     */
    @Override
    public void validate() throws GalnofenException
    {
        super.validate();

        if (community == null) throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'community' cannot be null");
        if (manager == null) throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'manager' cannot be null");
    }

    @Override
    public Void execute()
    {
        try {
            validate();
            // Both bindings are done before getCargo is placed into params below.
            bindCommunityToCargo(community);
            bindMemberToCargo(manager);
            JSONObject params = new JSONObject();
            attachInferredCallbackToCargo();
            params.put("cargo", getCargo());
            params.put("communityId", community.getCommunityId());
            // If this call throws, the catch reports the failure to the callback, and executed and
            // the API call are skipped.
            params.put("memberId", getCurrentMemberOrThrow().getMemberId());
            params.put("managerId", manager.getMemberId());
            // Reached only when every parameter has been built without error, just before the
            // request is sent.
            executed();
            getApiManager().execute("hadesChangeCommunityManager", params);
        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onChangeCommunityManager(null, getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        } catch(Throwable e) {
            // A Throwable that is not an Exception is only logged, and the callback is not
            // invoked.
            LOGGER.e(e);
        }
        // The return value is always null; outcomes are reported through the callback.
        return null;
    }
}

/*
 * Builds and sends the API request by which the current member leaves one community. execute
 * validates, binds the community and the member into the cargo, attaches the callback, and puts
 * the cargo and both ids into the params. It then hands the params to the API manager under
 * "hadesLeaveCommunity". Any Exception along the way is logged and reported to the callback; other
 * Throwables are only logged, and execute always returns null.
 */
package galnofen.android.membership;

import galnofen.android.GalnofenException;
import galnofen.android.IllegalCommandStateException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.impl.MembershipCommand;

import org.json.JSONObject;

/**
 * Command by which the current member leaves a community.
 */
public class LeaveCommunityCommand extends MembershipCommand<LeaveCommunityCommand, LeaveCommunityCallback, Void> {

    private final Logger LOGGER = new Logger(LeaveCommunityCommand.class);

    private final Community community;

    protected LeaveCommunityCommand(GalnofenInternal galnofen, Community community) {
        super(galnofen, LeaveCommunityCallback.class);
        this.community = community;
    }

    public Community getCommunity() {
        return community;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();
        // Rejecting a null community here keeps execute from reaching community.getCommunityId()
        // with it.
        if (community == null) {
            throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'community' cannot be null");
        }
    }

    @Override
    public Void execute() {
        try {
            validate();
            Member member = getCurrentMemberOrThrow();
            // The reply finds the community and the member again through the cargo.
            bindCommunityToCargo(community);
            bindMemberToCargo(member);
            attachInferredCallbackToCargo();
            JSONObject params = new JSONObject();
            params.put("cargo", getCargo());
            params.put("memberId", member.getMemberId());
            params.put("communityId", community.getCommunityId());
            executed();
            getApiManager().execute("hadesLeaveCommunity", params);
        } catch (Exception e) {
            LOGGER.w(e);
            // Wrapping through ExceptionManager gives the callback a GalnofenException whatever
            // type was actually thrown.
            getInferredCallback().onLeaveCommunity(getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            LOGGER.e(e);
        }
        return null;
    }
}

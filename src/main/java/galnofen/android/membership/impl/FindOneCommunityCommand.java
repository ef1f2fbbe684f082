/*
 * Looks up one community by id and hands it to a FindOneCommunityCallback. When offline it reads
 * only the membership store. When online it checks the object cache and, on a miss, sends a
 * "hadesFindCommunity" request carrying the command's cargo instead of answering at once.
 * Validation failures and other exceptions end in the callback with a null community and a wrapped
 * GalnofenException.
 */
package galnofen.android.membership.impl;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.services.NetworkStatusHandler;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.Community;
import galnofen.android.membership.CommunityNotFoundException;

import org.json.JSONObject;

public class FindOneCommunityCommand extends MembershipCommand<FindOneCommunityCommand, FindOneCommunityCallback, Void> {
    private final Logger LOGGER = new Logger(FindOneCommunityCommand.class);
    private final String communityId;
    /**
     * Fetched once at construction; execute asks it for the current status on every run.
     */
    private final NetworkStatusHandler networkStatusHandler;

    public FindOneCommunityCommand(GalnofenInternal galnofen, String communityId) {
        super(galnofen, FindOneCommunityCallback.class);
        this.networkStatusHandler = galnofen.getGalnofenServices().getNetworkStatusHandler();
        this.communityId = communityId;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();
        if (communityId == null) {
            throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'communityId' cannot be null");
        }
    }

    public String getCommunityId() {
        return communityId;
    }

    @Override
    public Void execute() {
        try {
            validate();
            final FindOneCommunityCallback cb = getInferredCallback();
            // Offline, a community absent from the store is reported as a
            // CommunityNotFoundException built from the id; neither the cache nor the network is
            // tried.
            if (!networkStatusHandler.getNetworkStatus().isOnline()) {
                Community community = membershipModule.getMembershipStore().getCommunity(communityId);
                // In every branch executed() is called before the callback runs or the request is
                // sent.
                executed();
                if (community != null) {
                    cb.onFindOneCommunity(community, callbackContext, null);
                } else {
                    cb.onFindOneCommunity(community, callbackContext, ExceptionManager.newException(CommunityNotFoundException.class, communityId));
                }
            } else {
                Community community = objectCache.getValue(Community.class, communityId);
                if (community != null) {
                    executed();
                    getInferredCallback().onFindOneCommunity(community, this.callbackContext, null);
                } else {
                    final JSONObject params = new JSONObject();

                    // The inferred callback is attached to the cargo before the cargo goes into
                    // the request params, so the request carries it.
                    attachInferredCallbackToCargo();
                    params.put("cargo", getCargo());
                    params.put("communityId", communityId);

                    executed();
                    getApiManager().execute("hadesFindCommunity", params);
                }
            }
        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onFindOneCommunity(null, this.getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            LOGGER.e(e);
        }
        return null;
    }
}

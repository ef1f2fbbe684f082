/*
 * Looks up communities by id, answering from local data where it can and asking the server
 * otherwise. Offline, it reads each id from the membership store. Online and unpaged, it splits
 * the ids into communities already in the object cache and ids still to fetch; a paged request
 * sends every id. Whenever a request is made, the cached part is put in the community list storage
 * under a key bound to the command's cargo, and the cargo travels with the request. Results and
 * failures both come back through the inferred callback, and execute returns null.
 */
package galnofen.android.membership;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.callback.storage.Key;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.impl.MembershipCommand;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <i>在 <b>Hades</b> 里查找社群。</i>
 */
public class FindCommunitiesCommand extends
        MembershipCommand<FindCommunitiesCommand, FindCommunitiesCallback, Void> {

    private final Logger LOGGER = new Logger(FindCommunitiesCommand.class);

    /**
     * A set, so duplicate ids collapse to one and getCommunityIds returns them in no fixed order.
     */
    private final HashSet<String> communityIds = new HashSet<String>();
    /**
     * Null for a first request and set only by the copy constructor for a further page; a non-null
     * value lets validate accept an empty id set.
     */
    private final JSONObject pagination;

    /**
     * Builds the command for another page of an earlier search: the callback, callback context,
     * invokeAllCallbacks and ids carry over from the given command, with the new pagination.
     */
    protected FindCommunitiesCommand(GalnofenInternal galnofen,
            FindCommunitiesCommand command, JSONObject pagination) {
        super(galnofen, FindCommunitiesCallback.class);
        this.pagination = pagination;

        this.callback = command.getCallback();
        this.callbackContext = command.getCallbackContext();
        this.invokeAllCallbacks = command.isInvokeAllCallbacks();

        Collections.addAll(this.communityIds, command.getCommunityIds());
    }

    protected FindCommunitiesCommand(GalnofenInternal galnofen,
            String... communityIds) {
        super(galnofen, FindCommunitiesCallback.class);
        this.pagination = null;

        Collections.addAll(this.communityIds, communityIds);
    }

    /**
     * 用以获取社群识别号。
     * 
     * @return 社群识别号清单。
     */
    public String[] getCommunityIds() {
        return this.communityIds.toArray(new String[this.communityIds.size()]);
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();

        // Without pagination at least one id is required; a paged command may have none.
        if (this.pagination == null) {
            if (this.communityIds.size() == 0) {
                throw ExceptionManager.newException(
                        IllegalCommandStateException.class,
                        "Argument 'communityIds' cannot be empty");
            }
        }
    }

    @Override
    public Void execute() {
        try {
            this.validate();

            // Offline, only the membership store is consulted and ids it does not know are
            // dropped, so three ids with one stored yield a one-element list, and none stored
            // yield an empty list rather than an error.
            if (!this.galnofen.getGalnofenServices().getNetworkStatusHandler()
                    .getNetworkStatus().isOnline()) {
                ArrayList<Community> communities = new ArrayList<Community>();
                FindCommunitiesCallback cb = this.getInferredCallback();

                for (String communityId : this.communityIds) {
                    Community c = this.membershipModule.getMembershipStore()
                            .getCommunity(communityId);
                    if (c != null) {
                        communities.add(c);
                    }
                }

                // executed() runs before results are handed back, here and in each other branch.
                this.executed();
                cb.onFindCommunities(communities, null, this.callbackContext,
                        null);
            } else {
                JSONObject params = new JSONObject();
                ArrayList<Community> cachedCommunity = new ArrayList<Community>();
                JSONArray communityIdArray = new JSONArray();

                // A paged request sends every id and skips the object cache, so cachedCommunity
                // stays empty.
                if (this.pagination != null) {
                    params.put("pagination", this.pagination);

                    for (String cid : this.communityIds) {
                        communityIdArray.put(cid);
                    }
                } else {
                    // Unpaged, each id is checked in the object cache: hits go straight into the
                    // result and misses are sent to the server, so for ids a, b, c with only b
                    // cached the request carries [a, c].
                    for (String cid : this.communityIds) {
                        Community community = this.objectCache.getValue(
                                Community.class, cid);

                        if (community != null) {
                            cachedCommunity.add(community);
                        } else {
                            communityIdArray.put(cid);
                        }
                    }
                }

                // A paged request, or ids missing from the cache, trigger a request; the cached
                // communities are stored under a key bound to the cargo, so the response handler
                // can merge them with the server results.
                if (this.pagination != null || communityIdArray.length() > 0) {
                    params.put("communityIds", communityIdArray);

                    // The list stored here may be empty, as on every paged request.
                    Key key = this.membershipModule.getCommunityListStorage()
                            .put(cachedCommunity);
                    key.bindKeyToCargo(this.getCargo());
                    this.attachCommandToCargo();
                    params.put("cargo", this.getCargo());

                    this.executed();
                    this.getApiManager().execute(
                            "hadesFindCommunitiesByCommunityIds", params);
                } else {
                    // Every id was cached and there is no pagination, so the callback gets the
                    // cached list without any request.
                    this.executed();
                    this.<FindCommunitiesCallback> getInferredCallback()
                            .onFindCommunities(cachedCommunity, null,
                                    this.callbackContext, null);
                }
            }
        } catch (Exception e) {
            LOGGER.w(e);

            // Any failure, validation included, reaches the callback as a GalnofenException with
            // null results instead of being thrown to the caller.
            this.<FindCommunitiesCallback> getInferredCallback()
                    .onFindCommunities(
                            null,
                            null,
                            this.callbackContext,
                            ExceptionManager.newException(
                                    GalnofenException.class, e));
        }

        return null;
    }

}

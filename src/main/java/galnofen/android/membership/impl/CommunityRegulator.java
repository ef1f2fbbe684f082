/*
 * Resolves communities by id for the inherited regulator. Keys it lacks are filled first from the
 * local membership store when the device is known to be offline, then by one
 * FindOneCommunityCommand per id still missing. Each command's result comes back through
 * InternalFindOneCommunityCallback to report or reportError. Every community passed to report is
 * written to the store before the base class sees it, so communities fetched online are there for
 * a later offline lookup. Network state arrives through onUpdateNetworkStatus.
 */
package galnofen.android.membership.impl;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.NetworkStatus;
import galnofen.android.impl.UpdateNetworkStatusCallback;
import galnofen.android.impl.api.ApiManager;
import galnofen.android.impl.cache.ObjectCache;
import galnofen.android.impl.util.regulator.ApiObjectCacheRegulator;
import galnofen.android.impl.util.regulator.Collector;
import galnofen.android.impl.util.regulator.CollectorListener;
import galnofen.android.membership.Community;

public class CommunityRegulator extends ApiObjectCacheRegulator<String, Community> implements
        UpdateNetworkStatusCallback {

    private final MembershipStore membershipStore;
    /**
     * Set only by onUpdateNetworkStatus; it stays null until the first update arrives.
     */
    private NetworkStatus networkStatus;

    public CommunityRegulator(ObjectCache objectCache, ApiManager apiManager, MembershipStore store) {
        super(apiManager, objectCache, Community.class);
        membershipStore = store;
    }

    @Override
    public String getKey(Community obj) {
        return obj.getCommunityId();
    }

    /**
     * Wraps the single id in a list because the inherited regulatesApi works on batches of keys.
     */
    public void findCommunitiesByCommunityId(String communityId, CollectorListener<String, Community> listener)
            throws Exception {
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(communityId);
        regulatesApi(ids, listener);
    }

    @Override
    protected void execute(ArrayList<String> keysMissing, Collector<String, Community> collector) throws Exception {
        ArrayList<Community> communities = new ArrayList<Community>();
        // A null status, meaning no update has arrived yet, counts as online, so the store is not
        // consulted.
        if (networkStatus != null && !networkStatus.isOnline()) {
            for (String communityId : keysMissing) {
                Community community = membershipStore.getCommunity(communityId);
                if (community != null) {
                    communities.add(community);
                }
            }
        }
        collector.add(communities);
        // Example: "a" and "b" are missing while offline, and only "a" is in the store. "a" goes
        // to the collector. If the collector then lists only "b" as missing, one command starts
        // for "b". Being offline, that command also reads the store and ends in reportError with a
        // not-found exception.
        for (String id : collector.getListOfKeysMissing()) {
            new FindOneCommunityCommand(GalnofenInternal.getInstance(), id).setCallback(
                    new InternalFindOneCommunityCallback(this, id)).execute();
        }

    }

    @Override
    public synchronized void report(Community obj) {
        this.membershipStore.upsertCommunity(obj);
        super.report(obj);
    }

    @Override
    public void onUpdateNetworkStatus(NetworkStatus newStatus) {
        networkStatus = newStatus;
    }

    private static class InternalFindOneCommunityCallback implements FindOneCommunityCallback {

        private final CommunityRegulator communityRegulator;
        private final String id;

        public InternalFindOneCommunityCallback(CommunityRegulator communityRegulator, String id) {
            this.communityRegulator = communityRegulator;
            this.id = id;
        }

        @Override
        public void onFindOneCommunity(Community community, CallbackContext callbackContext,
                GalnofenException galnofenException) {
            // A null exception means success, and the community is reported; otherwise the error
            // is filed under the id this callback was created for.
            if (galnofenException == null) {
                communityRegulator.report(community);
            } else {
                communityRegulator.reportError(id, galnofenException);
            }

        }

    }
}

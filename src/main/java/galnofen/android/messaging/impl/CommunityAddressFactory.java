/*
 * Turns the address JSON of a message into a CommunityTarget by looking the community up by its
 * "id" through the regulator, then hands the result to the listener from the regulator's collect
 * callback. It makes only targets.
 */
package galnofen.android.messaging.impl;

import org.json.JSONObject;

import java.util.Map;

import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.util.regulator.CollectorListener;
import galnofen.android.membership.Community;
import galnofen.android.membership.impl.CommunityRegulator;
import galnofen.android.messaging.AddressType;
import galnofen.android.messaging.CommunityTarget;

/**
 * Makes community targets, finding each community through the community regulator.
 */
public class CommunityAddressFactory implements AddressFactory {

    private final CommunityRegulator communityRegulator;

    public CommunityAddressFactory(CommunityRegulator communityRegulator) {
        this.communityRegulator = communityRegulator;
    }

    @Override
    public AddressType getType() {
        return AddressType.Community;
    }

    @Override
    public void createAddress(JSONObject json, boolean source, final AddressListener listener) throws Exception {
        // A community as source gets an error at once, with no lookup and no JSON read.
        if (source) {
            listener.onAddress(null, ExceptionManager.newException(GalnofenException.class, "A community sends no messages"));
            return;
        }
        // "id" is required, so JSON without it throws out of createAddress, while a missing
        // "installId" becomes null.
        final String communityId = json.getString("id");
        final String installId = json.optString("installId", null);
        communityRegulator.findCommunitiesByCommunityId(communityId, new CollectorListener<String, Community>() {
            @Override
            public void onCollect(Map<String, Community> values, Map<String, GalnofenException> errors) {
                // The collector answers by key. A community missing from values gives a null
                // address with the regulator's error filed under the same id, and that error can
                // itself be null.
                Community community = values.get(communityId);
                listener.onAddress(community == null ? null : new CommunityTarget(community, installId, null), errors.get(communityId));
            }
        });
    }
}

/*
 * Ties a community to an address: it reports the Community address type, gives Address the
 * community's id as the id, and exposes the community so CommunityTargetSerializer can write it
 * out whole.
 */
package galnofen.android.messaging.impl;

import galnofen.android.App;
import galnofen.android.membership.Community;
import galnofen.android.messaging.AddressType;

/**
 * The address of a community.
 */
public abstract class CommunityAddress<T extends CommunityAddress> extends Address<T> {

    private final Community community;

    protected CommunityAddress(Community community, String installId, App app) {
        super(installId, app);
        this.community = community;
    }

    public Community getCommunity() {
        return community;
    }

    @Override
    public AddressType getType() {
        return AddressType.Community;
    }

    @Override
    protected String getId() {
        return community.getCommunityId();
    }
}

/*
 * Addresses a community as a message target; the one-argument constructor leaves install id and
 * app null via the three-argument constructor.
 */
package galnofen.android.messaging;

import galnofen.android.App;
import galnofen.android.membership.Community;
import galnofen.android.messaging.impl.CommunityAddress;

public class CommunityTarget extends CommunityAddress<CommunityTarget> implements TargetAddress {

	public CommunityTarget(Community community) {
		this(community, null, null);
	}
	
	public CommunityTarget(Community community, String installId, App app) {
		super(community, installId, app);
		
	}
	
}

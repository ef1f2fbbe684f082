package galnofen.android.messaging;

import galnofen.android.App;
import galnofen.android.membership.Community;
import galnofen.android.messaging.impl.CommunityAddress;

public class CommunityTarget extends CommunityAddress<CommunityTarget> implements TargetAddress {

	/**
	 * Null install id and app target the whole community rather than one install.
	 */
	public CommunityTarget(Community source) {
		this(source, null, null);
	}
	
	public CommunityTarget(Community source, String installationId, App sourceApp) {
		super(source, installationId, sourceApp);
		
	}
	
}

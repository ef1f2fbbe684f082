/*
 * Completes a "hadesCreateCommunity" call for the CreateCommunityCallback that MembershipModule
 * holds under the request's cargo. On success it builds the Community from the "community" object
 * in the request parameters. It then stores the community, links it to the current member in
 * MembershipStore, caches it in ObjectCache and passes it to the callback. On failure the callback
 * gets a null community and a GalnofenException. A missing callback is logged and the outcome is
 * dropped.
 */
package galnofen.android.membership.impl.api.handlers;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiError;
import galnofen.android.impl.api.ApiHandler;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.cache.ObjectCache;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.Community;
import galnofen.android.membership.CreateCommunityCallback;
import galnofen.android.membership.impl.CommunityFactory;

import org.json.JSONObject;

public class HadesCreateCommunityApiHandler extends BaseApiHandler implements ApiHandler {

	private static final Logger LOGGER = new Logger(HadesCreateCommunityApiHandler.class);
	private final MembershipModule module;
	private final ObjectCache objectCache;

	public HadesCreateCommunityApiHandler(MembershipModule module, ObjectCache objectCache) {
		this.module = module;
		this.objectCache = objectCache;
	}

	@Override
	public String getApiMethod() {
		return "hadesCreateCommunity";
	}

	@Override
	public void handleResponse(Api api, ApiPayload apiPayload) {
		CallbackContext ctx = apiPayload.getApiParams().getCallbackContext();
		CreateCommunityCallback cb = 
				module.getCallbackByCargo(CreateCommunityCallback.class, 
						apiPayload.getApiParams().getCargo());
		
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
			return;
		}
		
		try {
			JSONObject communityObject = 
					apiPayload.getApiParams().getParams().getJSONObject("community");
			Community community = CommunityFactory.generateCommunity(communityObject);
			
			// MembershipStore catches its own write errors, so a failed upsert here never reaches
			// the catch block and the callback still receives the community.
			module.getMembershipStore().upsertCommunity(community);
			module.getMembershipStore().upsertMemberCommunityRelationship(
					module.getCurrentMember().getMemberId(), community.getCommunityId());
			// Caching happens only after both store writes and right before the callback.
			objectCache.cache(Community.class, community);
			cb.onCreateCommunity(community, ctx, null);
		} catch (Exception e) {
			cb.onCreateCommunity(null, ctx, ExceptionManager.newException(GalnofenException.class, e));	
		}
	}

	@Override
	public void handleFailure(Api api, ApiPayload apiPayload) {
		CallbackContext ctx = apiPayload.getApiParams().getCallbackContext();
		CreateCommunityCallback cb = 
				module.getCallbackByCargo(CreateCommunityCallback.class,
						apiPayload.getApiParams().getCargo());
		
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
			return;
		}
		
		ApiError apiError = apiPayload.getApiError();
		// The server error's type and subtype go into the exception when an ApiError exists;
		// otherwise a plain GalnofenException is reported.
		if (apiError != null) {
			cb.onCreateCommunity(null, ctx, ExceptionManager.newException(
					apiError.getType(), apiError.getSubtype(), GalnofenException.class));
		} else {
			cb.onCreateCommunity(null, ctx, ExceptionManager.newException(GalnofenException.class));	
		}
	}
}

/*
 * Turns a find-one-community API response into a Community, caches it and hands it to the
 * FindOneCommunityCallback that the module keeps under the request's cargo. The community goes
 * only into the object cache, not into the membership store. handleFailure sends that callback a
 * null community with an exception, and when no callback is found under the cargo, both paths only
 * log an error.
 */
package galnofen.android.membership.impl.api.handlers;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiError;
import galnofen.android.impl.api.ApiHandler;
import galnofen.android.impl.api.ApiParams;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.cache.ObjectCache;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.Community;
import galnofen.android.membership.impl.CommunityFactory;
import galnofen.android.membership.impl.FindOneCommunityCallback;

import org.json.JSONObject;

public class HadesFindCommunityApiHandler extends BaseApiHandler implements
		ApiHandler {

	protected static Logger LOGGER = new Logger(
		HadesFindCommunityApiHandler.class);

	protected final MembershipModule module;
	protected final ObjectCache objectCache;

	public HadesFindCommunityApiHandler(MembershipModule module,
			ObjectCache objectCache) {
		this.module = module;
		this.objectCache = objectCache;
	}

	@Override
	public String getApiMethod() {
		return "hadesFindCommunity";
	}

	@Override
	public void handleResponse(Api api, ApiPayload apiPayload) {
		// The callback is fetched through the module by cargo, while the callback context comes
		// from the request params themselves.
		FindOneCommunityCallback cb = module.getCallbackByCargo(
			FindOneCommunityCallback.class, apiPayload.getApiParams()
						.getCargo());
		CallbackContext callbackContext = apiPayload.getApiParams()
				.getCallbackContext();
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
		} else {
			try {

				ApiParams params = apiPayload.getApiParams();
				// A missing "community" param gives an empty JSONObject to CommunityFactory; any
				// exception from building or caching reaches the callback as a GalnofenException
				// instead of a community.
				JSONObject communityJson = params.getParamTraverse("community")
						.asJSONObject(new JSONObject());
				Community community = CommunityFactory
						.generateCommunity(communityJson);
				// Cached before the callback so code run from onFindOneCommunity can already read
				// it from the object cache.
				objectCache.cache(Community.class, community);
				cb.onFindOneCommunity(community, callbackContext, null);
			} catch (Exception e) {
				cb.onFindOneCommunity(
					null,
					callbackContext,
					ExceptionManager.newException(GalnofenException.class, e));
			}
		}
	}

	@Override
	public void handleFailure(Api api, ApiPayload apiPayload) {
		FindOneCommunityCallback cb = module.getCallbackByCargo(
			FindOneCommunityCallback.class, apiPayload.getApiParams()
						.getCargo());
		CallbackContext callbackContext = apiPayload.getApiParams()
				.getCallbackContext();
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
		} else {
			ApiError error = apiPayload.getApiError();
			// An ApiError passes its type and subtype into the exception; otherwise a plain
			// GalnofenException is sent.
			if (error != null) {
				cb.onFindOneCommunity(
					null,
					callbackContext,
					ExceptionManager.newException(error.getType(),
							error.getSubtype(), GalnofenException.class));
			} else {
				cb.onFindOneCommunity(
					null,
					callbackContext,
					ExceptionManager
							.newException(GalnofenException.class));
			}
		}
	}

}

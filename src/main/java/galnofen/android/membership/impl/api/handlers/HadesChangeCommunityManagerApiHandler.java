/*
 * Routes the outcome of "hadesChangeCommunityManager" to the ChangeCommunityManagerCallback that
 * MembershipModule finds from the request's cargo. On success it loads the community from local
 * storage, sets its manager to the managerId request parameter and passes it to the callback. On
 * failure it passes a null community and a GalnofenException, carrying the server's error type and
 * subtype when an ApiError is present. A missing callback is logged and nothing is reported.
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
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.ChangeCommunityManagerCallback;
import galnofen.android.membership.Community;
import galnofen.android.membership.impl.CommunityFactory;

import org.json.JSONObject;

public class HadesChangeCommunityManagerApiHandler extends BaseApiHandler implements ApiHandler {

	private static final Logger LOGGER = new Logger(HadesChangeCommunityManagerApiHandler.class);
	private final MembershipModule module;

	public HadesChangeCommunityManagerApiHandler(MembershipModule module) {
		this.module = module;
	}

	@Override
	public String getApiMethod() {
		return "hadesChangeCommunityManager";
	}

	@Override
	public void handleResponse(Api api, ApiPayload apiPayload) {
		CallbackContext ctx = apiPayload.getApiParams().getCallbackContext();
		ChangeCommunityManagerCallback cb = 
				module.getCallbackByCargo(ChangeCommunityManagerCallback.class, 
						apiPayload.getApiParams().getCargo());
		
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
			return;
		}
		
		try {
			JSONObject cargo = apiPayload.getApiParams().getCargo();
			// The community is looked up through the module from the same cargo used to find the
			// callback.
			Community community = module.getCommunityFromStorage(cargo);
			CommunityFactory.setManagerId(
					community, apiPayload.getApiParams().getParamAsString("managerId"));
			cb.onChangeCommunityManager(community, ctx, null);
		} catch (Exception e) {
			// Any failure while loading or updating the community, or thrown by the callback, ends
			// here and is reported with a null community.
			cb.onChangeCommunityManager(null, ctx, ExceptionManager.newException(GalnofenException.class, e));	
		}
	}

	@Override
	public void handleFailure(Api api, ApiPayload apiPayload) {
		CallbackContext ctx = apiPayload.getApiParams().getCallbackContext();
		ChangeCommunityManagerCallback cb = 
				module.getCallbackByCargo(ChangeCommunityManagerCallback.class, 
						apiPayload.getApiParams().getCargo());
		
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
			return;
		}
		
		ApiError apiError = apiPayload.getApiError();
		// The server error's type and subtype are copied into the exception; without an ApiError a
		// bare GalnofenException is used.
		if (apiError != null) {
			cb.onChangeCommunityManager(null, ctx, ExceptionManager.newException(
					apiError.getType(), apiError.getSubtype(), GalnofenException.class));
		} else {
			cb.onChangeCommunityManager(null, ctx, ExceptionManager.newException(GalnofenException.class));	
		}
	}
}

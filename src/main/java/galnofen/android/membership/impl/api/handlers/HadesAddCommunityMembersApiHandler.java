/*
 * Routes the outcome of the "hadesAddCommunityMembers" API call to the AddCommunityMembersCallback
 * that MembershipModule finds from the request's cargo. handleResponse reports success with a null
 * exception. handleFailure reports a GalnofenException, built from the server's error type and
 * subtype when one is present. If no callback matches the cargo, both methods log an error and
 * return without reporting anything.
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
import galnofen.android.membership.AddCommunityMembersCallback;

public class HadesAddCommunityMembersApiHandler extends BaseApiHandler implements ApiHandler {

	private static final Logger LOGGER = new Logger(HadesAddCommunityMembersApiHandler.class);
	private final MembershipModule module;

	public HadesAddCommunityMembersApiHandler(MembershipModule module) {
		this.module = module;
	}

	@Override
	public String getApiMethod() {
		return "hadesAddCommunityMembers";
	}

	@Override
	public void handleResponse(Api api, ApiPayload apiPayload) {
		CallbackContext ctx = apiPayload.getApiParams().getCallbackContext();
		AddCommunityMembersCallback cb = 
				module.getCallbackByCargo(AddCommunityMembersCallback.class, 
						apiPayload.getApiParams().getCargo());
		
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
			return;
		}
		
		try {
			// Success carries no result object; the null exception is the only signal.
			cb.onAddCommunityMembers(ctx, null);
		} catch (Exception e) {
			// An exception thrown by the callback itself is wrapped in a GalnofenException and
			// passed back to the same callback.
			cb.onAddCommunityMembers(ctx, ExceptionManager.newException(GalnofenException.class, e));	
		}
	}

	@Override
	public void handleFailure(Api api, ApiPayload apiPayload) {
		CallbackContext ctx = apiPayload.getApiParams().getCallbackContext();
		AddCommunityMembersCallback cb = 
				module.getCallbackByCargo(AddCommunityMembersCallback.class, 
						apiPayload.getApiParams().getCargo());
		
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
			return;
		}
		
		ApiError apiError = apiPayload.getApiError();
		// A server error carries type and subtype into the exception; otherwise a generic
		// GalnofenException is reported.
		if (apiError != null) {
			cb.onAddCommunityMembers(ctx, ExceptionManager.newException(
					apiError.getType(), apiError.getSubtype(), GalnofenException.class));
		} else {
			cb.onAddCommunityMembers(ctx, ExceptionManager.newException(GalnofenException.class));	
		}
	}
}

/*
 * Turns a successful create-member API response into a Member and hands it to the
 * CreateMemberCallback that the module keeps under the request's cargo. handleResponse merges the
 * response's "identity" object into its "member" object and builds the Member from the result. It
 * then writes the Member to the membership store and the object cache, and only after that calls
 * back. handleFailure sends a null member with an exception, and when no callback is found under
 * the cargo, either method only logs an error.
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
import galnofen.android.membership.CreateMemberCallback;
import galnofen.android.membership.Member;
import galnofen.android.membership.impl.MemberFactory;

import org.json.JSONObject;

public class HadesCreateMemberApiHandler extends BaseApiHandler implements
		ApiHandler {

	private final static Logger LOGGER = new Logger(
			HadesCreateMemberApiHandler.class);

	private final MembershipModule module;
	private final ObjectCache objectCache;

	public HadesCreateMemberApiHandler(MembershipModule module,
			ObjectCache objectCache) {
		this.module = module;
		this.objectCache = objectCache;
	}

	@Override
	public String getApiMethod() {
		return "hadesCreateMember";
	}

	@Override
	public void handleResponse(Api api, ApiPayload apiPayload) {
		CallbackContext callbackContext = apiPayload.getApiParams()
				.getCallbackContext();
		// The callback is looked up through the module by the cargo carried in the request params;
		// a null result means no one can be told of the outcome.
		CreateMemberCallback cb = module.getCallbackByCargo(
				CreateMemberCallback.class, apiPayload.getApiParams()
						.getCargo());
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
		} else {
			try {

				ApiParams params = apiPayload.getApiParams();
				// A missing "member" param yields an empty JSONObject, so the JSON passed to
				// MemberFactory then holds only the "identity" entry.
				JSONObject memberJson = params.getParamTraverse("member")
						.asJSONObject(new JSONObject());
				memberJson.put("identity", params
						.getParamTraverse("identity").asJSONObject());
				Member member = MemberFactory.generateMember(memberJson);
				// Store and cache are updated before the callback, so code run from onCreateMember
				// already finds the new member in both; a failure in either step skips the success
				// callback and reports the error through the catch instead.
				module.getMembershipStore().upsertMember(member);
				this.objectCache.cache(Member.class, member);
				cb.onCreateMember(member, callbackContext, null);
			} catch (Exception e) {
				cb.onCreateMember(null, callbackContext,
						ExceptionManager.newException(GalnofenException.class,
								e));
			}
		}
	}

	@Override
	public void handleFailure(Api api, ApiPayload apiPayload) {
		CallbackContext callbackContext = apiPayload.getApiParams()
				.getCallbackContext();
		CreateMemberCallback cb = module.getCallbackByCargo(
				CreateMemberCallback.class, apiPayload.getApiParams()
						.getCargo());
		if (cb == null) {
			LOGGER.e("cannot retrieve callback from cargo key");
		} else {
			ApiError error = apiPayload.getApiError();
			// An ApiError carries type and subtype into the exception; without one a plain
			// GalnofenException is sent.
			if (error != null) {
				cb.onCreateMember(
						null,
						callbackContext,
						ExceptionManager.newException(error.getType(),
								error.getSubtype(), GalnofenException.class));
			} else {
				cb.onCreateMember(null, callbackContext,
						ExceptionManager
								.newException(GalnofenException.class));
			}
		}
	}
}

/*
 * Applies a community profile update locally once the server accepts it. handleResponse rebuilds a
 * CommunityProfile from the "profile" parameter the request was sent with and attaches it to the
 * community recovered from the request cargo. It then hands that community to the
 * UpdateCommunityProfileCallback. Failures reach the same callback with a null community and an
 * exception. The callback is found from the request cargo, and when it is missing the outcome is
 * only logged.
 */
package galnofen.android.membership.impl.api.handlers;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiError;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.Community;
import galnofen.android.membership.CommunityProfile;
import galnofen.android.membership.UpdateCommunityProfileCallback;
import galnofen.android.membership.impl.CommunityFactory;

import org.json.JSONObject;

public class HadesSetCommunityProfileApiHandler extends BaseApiHandler {

    private static final Logger LOGGER = new Logger(HadesSetCommunityProfileApiHandler.class);

    private final MembershipModule module;

    public HadesSetCommunityProfileApiHandler(MembershipModule membershipModule) {
        module = membershipModule;
    }

    @Override
    public String getApiMethod() {
        return "hadesSetCommunityProfile";
    }

    @Override
    public void handleResponse(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final UpdateCommunityProfileCallback callback = module.getCallbackByCargo(
                UpdateCommunityProfileCallback.class, apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            try {
                // The profile is read from the request parameters, not from a response body;
                // asJSONObject is given an empty JSONObject as its fallback value.
                final JSONObject profileJson = apiPayload.getApiParams().getParamTraverse("profile")
                        .asJSONObject(new JSONObject());
                final CommunityProfile profile = CommunityFactory.generateProfile(profileJson);

                final JSONObject cargo = apiPayload.getApiParams().getCargo();
                // The community is recovered from the cargo saved with the request, so the profile
                // lands on the stored object that the request concerned.
                final Community community = module.getCommunityFromStorage(cargo);

                // The profile is set on that stored community object, and the same object is what
                // the callback receives, already carrying the new profile.
                CommunityFactory.setProfile(community, profile);
                callback.onUpdateCommunityProfile(community, cbCtx, null);
            } catch (Exception e) {
                // Any error in parsing, lookup or setting the profile gives the callback a null
                // community together with the wrapped cause.
                callback.onUpdateCommunityProfile(null, cbCtx,
                        ExceptionManager.newException(GalnofenException.class, e));
            }
        }
    }

    @Override
    public void handleFailure(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final UpdateCommunityProfileCallback callback = module.getCallbackByCargo(
                UpdateCommunityProfileCallback.class, apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            final ApiError error = apiPayload.getApiError();
            // A server error contributes type and subtype to the exception; with none, a generic
            // GalnofenException is passed, always with a null community.
            if (error != null) {
                callback.onUpdateCommunityProfile(null, cbCtx,
                        ExceptionManager.newException(error.getType(), error.getSubtype(), GalnofenException.class));
            } else {
                callback.onUpdateCommunityProfile(null, cbCtx, ExceptionManager.newException(GalnofenException.class));
            }
        }
    }
}

/*
 * Completes a remove-community request. On success it deletes the local relationship between the
 * current member and the community stored under the request cargo, then notifies the
 * RemoveCommunityCallback. On failure it forwards an exception built from the server error. Unlike
 * leaving a community, the member comes from the module's current member rather than from the
 * cargo. The callback and context are resolved from the request parameters first, and a missing
 * callback only produces a log line.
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
import galnofen.android.membership.Community;
import galnofen.android.membership.RemoveCommunityCallback;

import org.json.JSONObject;

public class HadesRemoveCommunityApiHandler extends BaseApiHandler implements ApiHandler {

    private static final Logger LOGGER = new Logger(HadesRemoveCommunityApiHandler.class);
    
    private final MembershipModule module;

    public HadesRemoveCommunityApiHandler(MembershipModule module) {
        this.module = module;
    }

    @Override
    public String getApiMethod() {
        return "hadesRemoveCommunity";
    }

    @Override
    public void handleResponse(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final RemoveCommunityCallback callback = module.getCallbackByCargo(RemoveCommunityCallback.class,
                apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            try {
                final JSONObject cargo = apiPayload.getApiParams().getCargo();
                // Only the community is read from the cargo; a null community or current member
                // throws on the next line and the catch reports it.
                final Community community = module.getCommunityFromStorage(cargo);
                // The member id is taken from module.getCurrentMember(), so the relationship
                // removed is always the current member's, whatever member the request concerned.
                module.getMembershipStore().removeCommunityRelationship(module.getCurrentMember().getMemberId(),
                        community.getCommunityId());
                // Success is signalled only after the store change, so a store error reaches the
                // callback as a failure instead.
                callback.onRemoveCommunity(cbCtx, null);
            } catch (Exception e) {
                callback.onRemoveCommunity(cbCtx, ExceptionManager.newException(GalnofenException.class, e));
            }
        }
    }

    @Override
    public void handleFailure(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final RemoveCommunityCallback callback = module.getCallbackByCargo(RemoveCommunityCallback.class,
                apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            final ApiError error = apiPayload.getApiError();
            // An attached error supplies type and subtype for the exception; with no error a
            // generic GalnofenException is delivered.
            if (error != null) {
                callback.onRemoveCommunity(cbCtx, ExceptionManager.newException(error.getType(), error.getSubtype(),
                        GalnofenException.class));
            } else {
                callback.onRemoveCommunity(cbCtx, ExceptionManager.newException(GalnofenException.class));
            }
        }
    }
}

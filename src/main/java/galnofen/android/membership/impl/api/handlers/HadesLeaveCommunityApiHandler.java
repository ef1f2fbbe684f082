/*
 * Completes a leave-community request after the server answers. On success it removes the local
 * relationship between the member and the community that are both read from the request cargo,
 * then notifies the caller's LeaveCommunityCallback. On failure it passes on an exception built
 * from the server error. Both paths first recover the callback from the request cargo and the
 * CallbackContext from the request parameters, and only log when no callback is found.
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
import galnofen.android.membership.LeaveCommunityCallback;
import galnofen.android.membership.Member;

import org.json.JSONObject;

public class HadesLeaveCommunityApiHandler extends BaseApiHandler implements ApiHandler {

    private static final Logger LOGGER = new Logger(HadesLeaveCommunityApiHandler.class);
    
    /**
     * Provides the callback lookup, the stored community and member, and the membership store that
     * is updated on success.
     */
    private final MembershipModule module;

    public HadesLeaveCommunityApiHandler(MembershipModule module) {
        this.module = module;
    }

    @Override
    public String getApiMethod() {
        return "hadesLeaveCommunity";
    }

    @Override
    public void handleResponse(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final LeaveCommunityCallback callback = module.getCallbackByCargo(LeaveCommunityCallback.class,
                apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            try {
                final JSONObject cargo = apiPayload.getApiParams().getCargo();
                // Community and member are both resolved from the same cargo; if either lookup
                // returns null, the dereference below throws and the catch reports a failure
                // instead of success.
                final Community community = module.getCommunityFromStorage(cargo);
                final Member member = module.getMemberFromStorage(cargo);
                module.getMembershipStore().removeCommunityRelationship(member.getMemberId(),
                        community.getCommunityId());
                // A null exception means success, and it is sent only after the store update, so
                // an error while removing the relationship turns into a failed callback.
                callback.onLeaveCommunity(cbCtx, null);
            } catch (Exception e) {
                // Any exception from the lookups or the store is wrapped in a GalnofenException,
                // keeping the original as the cause.
                callback.onLeaveCommunity(cbCtx, ExceptionManager.newException(GalnofenException.class, e));
            }
        }
    }

    @Override
    public void handleFailure(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final LeaveCommunityCallback callback = module.getCallbackByCargo(LeaveCommunityCallback.class,
                apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            final ApiError error = apiPayload.getApiError();
            // When the payload carries an error, its type and subtype shape the exception;
            // otherwise a bare GalnofenException is reported with no further detail.
            if (error != null) {
                callback.onLeaveCommunity(cbCtx, ExceptionManager.newException(error.getType(), error.getSubtype(),
                        GalnofenException.class));
            } else {
                callback.onLeaveCommunity(cbCtx, ExceptionManager.newException(GalnofenException.class));
            }
        }
    }
}

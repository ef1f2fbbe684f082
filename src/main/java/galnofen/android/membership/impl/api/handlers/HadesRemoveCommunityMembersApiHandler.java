/*
 * Reports the outcome of a remove-community-members request to the RemoveCommunityMembersCallback
 * and changes no local state. Success passes a null exception. Failure asks the payload's ApiError
 * for a GalnofenException directly, and falls back to a generic one if that step throws. A
 * callback that cannot be found from the request cargo is logged and the result is dropped.
 */
package galnofen.android.membership.impl.api.handlers;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.api.Api;
import galnofen.android.impl.api.ApiHandler;
import galnofen.android.impl.api.ApiPayload;
import galnofen.android.impl.api.handlers.BaseApiHandler;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.RemoveCommunityMembersCallback;

public class HadesRemoveCommunityMembersApiHandler extends BaseApiHandler implements ApiHandler {

    private static final Logger LOGGER = new Logger(HadesRemoveCommunityMembersApiHandler.class);

    private final MembershipModule module;

    public HadesRemoveCommunityMembersApiHandler(MembershipModule module) {
        this.module = module;
    }

    @Override
    public String getApiMethod() {
        return "hadesRemoveCommunityMembers";
    }

    @Override
    public void handleResponse(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final RemoveCommunityMembersCallback callback = module.getCallbackByCargo(
                RemoveCommunityMembersCallback.class, apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            // If the callback itself throws, it is invoked again with that exception wrapped as a
            // GalnofenException.
            try {
                callback.onRemoveCommunityMembers(cbCtx, null);
            } catch (Exception e) {
                callback.onRemoveCommunityMembers(cbCtx, ExceptionManager.newException(GalnofenException.class, e));
            }
        }
    }

    @Override
    public void handleFailure(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final RemoveCommunityMembersCallback callback = module.getCallbackByCargo(
                RemoveCommunityMembersCallback.class, apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            // The ApiError builds the exception itself here rather than going through
            // ExceptionManager with type and subtype.
            try {
                // If getApiError() returns null or getException throws, the catch sends a plain
                // GalnofenException that, unlike the response path, carries no cause.
                callback.onRemoveCommunityMembers(cbCtx, apiPayload.getApiError().getException(GalnofenException.class));
            } catch (Exception e) {
                callback.onRemoveCommunityMembers(cbCtx, ExceptionManager.newException(GalnofenException.class));
            }
        }
    }
}

/*
 * Reports the outcome of a link-identity request to the caller's LinkIdentityCallback and changes
 * no local state. handleResponse signals success with a null exception, and handleFailure turns
 * the payload's error into an exception. Both first look up the callback from the request cargo
 * and only log, then return, when none is found.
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
import galnofen.android.membership.LinkIdentityCallback;

public class HadesLinkIdentityApiHandler extends BaseApiHandler implements ApiHandler {

    private static final Logger LOGGER = new Logger(HadesLinkIdentityApiHandler.class);

    /**
     * Used here only to find the pending callback from the request cargo.
     */
    private final MembershipModule module;

    public HadesLinkIdentityApiHandler(MembershipModule membershipModule) {
        module = membershipModule;
    }

    @Override
    public String getApiMethod() {
        return "hadesLinkIdentity";
    }

    @Override
    public void handleResponse(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final LinkIdentityCallback callback = module.getCallbackByCargo(LinkIdentityCallback.class, apiPayload
                .getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            // The try wraps only the callback itself: if onLinkIdentity throws, it is called a
            // second time with that exception wrapped in a GalnofenException.
            try {
                callback.onLinkIdentity(cbCtx, null);
            } catch (Exception e) {
                callback.onLinkIdentity(cbCtx, ExceptionManager.newException(GalnofenException.class, e));
            }
        }
    }

    @Override
    public void handleFailure(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final LinkIdentityCallback callback = module.getCallbackByCargo(LinkIdentityCallback.class, apiPayload
                .getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key ");
        } else {
            final ApiError error = apiPayload.getApiError();
            // With an error present, its type and subtype decide the exception; without one, a
            // plain GalnofenException is sent, so the failure path never reports success.
            if (error != null) {
                callback.onLinkIdentity(cbCtx, ExceptionManager.newException(error.getType(), error.getSubtype(),
                        GalnofenException.class));
            } else {
                callback.onLinkIdentity(cbCtx, ExceptionManager.newException(GalnofenException.class));
            }
        }
    }
}

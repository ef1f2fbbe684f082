/*
 * Reports the outcome of an unlink-identity request to the caller's UnlinkIdentityCallback and
 * makes no local changes. handleResponse signals success with a null exception. handleFailure
 * derives an exception from the payload's error, or a generic one when no error is attached. Both
 * look up the callback from the request cargo and only log when it cannot be found.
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
import galnofen.android.membership.UnlinkIdentityCallback;

public class HadesUnlinkIdentityApiHandler extends BaseApiHandler implements ApiHandler {

    private static final Logger LOGGER = new Logger(HadesUnlinkIdentityApiHandler.class);
    
    /**
     * Needed here only to find the pending callback from the request cargo.
     */
    private final MembershipModule module;

    public HadesUnlinkIdentityApiHandler(MembershipModule membershipModule) {
        module = membershipModule;
    }

    @Override
    public String getApiMethod() {
        return "hadesUnlinkIdentity";
    }

    @Override
    public void handleResponse(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final UnlinkIdentityCallback callback = module.getCallbackByCargo(UnlinkIdentityCallback.class,
                apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            // The try covers only the callback call; if onUnlinkIdentity throws, it is called
            // again with that exception wrapped in a GalnofenException.
            try {
                callback.onUnlinkIdentity(cbCtx, null);
            } catch (Exception e) {
                callback.onUnlinkIdentity(cbCtx, ExceptionManager.newException(GalnofenException.class, e));
            }
        }
    }

    @Override
    public void handleFailure(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final UnlinkIdentityCallback callback = module.getCallbackByCargo(UnlinkIdentityCallback.class,
                apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            final ApiError error = apiPayload.getApiError();
            // A present error supplies type and subtype for the exception; otherwise a plain
            // GalnofenException is reported, so this path never signals success.
            if (error != null) {
                callback.onUnlinkIdentity(cbCtx, ExceptionManager.newException(error.getType(), error.getSubtype(),
                        GalnofenException.class));
            } else {
                callback.onUnlinkIdentity(cbCtx, ExceptionManager.newException(GalnofenException.class));
            }
        }
    }
}

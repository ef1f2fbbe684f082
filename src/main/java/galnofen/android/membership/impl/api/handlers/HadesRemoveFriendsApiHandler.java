/*
 * Reports the outcome of a remove-friends request to the RemoveFriendsCallback and changes no
 * local friend data. A response means success with a null exception. A failure converts the
 * payload's ApiError straight into a GalnofenException, and falls back to a generic exception if
 * that conversion throws. Both paths find the callback from the request cargo and only log when it
 * is absent.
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
import galnofen.android.membership.RemoveFriendsCallback;

public class HadesRemoveFriendsApiHandler extends BaseApiHandler implements ApiHandler {

    private static final Logger LOGGER = new Logger(HadesRemoveFriendsApiHandler.class);
    
    private final MembershipModule module;

    public HadesRemoveFriendsApiHandler(MembershipModule module) {
        this.module = module;
    }

    @Override
    public String getApiMethod() {
        return "hadesRemoveFriends";
    }

    @Override
    public void handleResponse(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final RemoveFriendsCallback callback = module.getCallbackByCargo(RemoveFriendsCallback.class,
                apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            // Only the callback call is guarded; if it throws, the callback is called once more
            // with the wrapped exception.
            try {
                callback.onRemoveFriends(cbCtx, null);
            } catch (Exception e) {
                callback.onRemoveFriends(cbCtx, ExceptionManager.newException(GalnofenException.class, e));
            }
        }
    }

    @Override
    public void handleFailure(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final RemoveFriendsCallback callback = module.getCallbackByCargo(RemoveFriendsCallback.class,
                apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            try {
                // A null ApiError or a throwing getException lands in the catch, which reports a
                // GalnofenException with no cause attached.
                callback.onRemoveFriends(cbCtx, apiPayload.getApiError().getException(GalnofenException.class));
            } catch (Exception e) {
                callback.onRemoveFriends(cbCtx, ExceptionManager.newException(GalnofenException.class));
            }
        }
    }
}

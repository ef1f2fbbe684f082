/*
 * Applies a member profile update after the server accepts it. handleResponse builds a
 * MemberProfile from the "profile" request parameter. Only when the request's "memberId" matches
 * the current member does it set that profile on the current member and report the member to the
 * module's member regulator. The UpdateMemberProfileCallback then gets success in either case.
 * Failures turn the payload's error into an exception for the same callback, and a callback
 * missing from the request cargo is just logged.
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
import galnofen.android.membership.MemberProfile;
import galnofen.android.membership.Members;
import galnofen.android.membership.UpdateMemberProfileCallback;
import galnofen.android.membership.impl.MemberFactory;

import org.json.JSONObject;

public class HadesSetProfileApiHandler extends BaseApiHandler {

    private static final Logger LOGGER = new Logger(HadesSetProfileApiHandler.class);

    private final MembershipModule module;

    public HadesSetProfileApiHandler(MembershipModule membershipModule) {
        module = membershipModule;
    }

    @Override
    public String getApiMethod() {
        return "hadesSetProfile";
    }

    @Override
    public void handleResponse(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final UpdateMemberProfileCallback callback = module.getCallbackByCargo(UpdateMemberProfileCallback.class,
                apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            try {
                // The profile is parsed before the member check, so malformed profile data fails
                // the callback even when the update targets another member.
                final JSONObject profileJson = apiPayload.getApiParams().getParamTraverse("profile")
                        .asJSONObject(new JSONObject());
                final MemberProfile profile = MemberFactory.generateProfile(profileJson);
                final String memberId = apiPayload.getApiParams().getParamTraverse("memberId").asString();
                // Example: with memberId "m1" and current member "m1", the local profile is
                // replaced and reported; with current member "m2" or no current member, nothing
                // local changes, yet success is still reported. The null check runs first so a
                // missing current member skips the update rather than throwing.
                if (Members.getCurrent() != null && Members.getCurrent().getMemberId().equals(memberId)) {
                    MemberFactory.setProfile(Members.getCurrent(), profile);
                    // Reporting comes after setProfile, so the regulator receives the member
                    // already carrying the new profile.
                    module.getMemberRegulator().report(Members.getCurrent());
                }
                callback.onUpdateMemberProfile(cbCtx, null);
            } catch (Exception e) {
                // Failures in parsing, reading memberId, setting or reporting are all wrapped into
                // one GalnofenException with the original cause.
                callback.onUpdateMemberProfile(cbCtx, ExceptionManager.newException(GalnofenException.class, e));
            }
        }
    }

    @Override
    public void handleFailure(Api api, ApiPayload apiPayload) {
        final CallbackContext cbCtx = apiPayload.getApiParams().getCallbackContext();
        final UpdateMemberProfileCallback callback = module.getCallbackByCargo(UpdateMemberProfileCallback.class,
                apiPayload.getApiParams().getCargo());
        if (callback == null) {
            LOGGER.e("cannot retrieve callback from cargo key");
        } else {
            final ApiError error = apiPayload.getApiError();
            // An attached error decides the exception through its type and subtype; without one, a
            // bare GalnofenException is sent.
            if (error != null) {
                callback.onUpdateMemberProfile(cbCtx, ExceptionManager.newException(error.getType(), error.getSubtype(),
                        GalnofenException.class));
            } else {
                callback.onUpdateMemberProfile(cbCtx, ExceptionManager.newException(GalnofenException.class));
            }
        }
    }
}

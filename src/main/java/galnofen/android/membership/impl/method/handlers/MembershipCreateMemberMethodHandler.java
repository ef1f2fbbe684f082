/*
 * Handles the "membershipCreateMember" method, building a CreateMemberCommand from the request's
 * identity object and name string and executing it. The web path sends the created member, or an
 * error, back to the calling web view through HmiCallback. It does this both from the command's
 * callback and from the catch block when building the command fails. The plain invoke path, which
 * the base class also uses for push, server and event calls, runs the same command and only logs
 * failures.
 */
package galnofen.android.membership.impl.method.handlers;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.method.MethodHandler;
import galnofen.android.impl.method.handlers.HmiCallback;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.membership.CreateMemberCallback;
import galnofen.android.membership.CreateMemberCommand;
import galnofen.android.membership.Member;
import galnofen.android.membership.MemberProfile;
import galnofen.android.membership.Members;

import org.json.JSONObject;

public class MembershipCreateMemberMethodHandler extends MembershipMethodHandler implements MethodHandler {
    public MembershipCreateMemberMethodHandler(MembershipModule module, SerializerManager serializerManager, HmiCallback hmiCallback) {
        super(module, serializerManager, hmiCallback);
    }

    @Override
    public String getMethod() {
        return "membershipCreateMember";
    }

    @Override
    public void handleWebInvoke(final JSONObject params, final String webViewId) {
        // Deserialized before the try block so the catch can still return the caller's context
        // with the error; a missing cargo object yields a fresh empty CallbackContext.
        CallbackContext callbackContext = deserializeCallbackContext(params.optJSONObject(CallbackContext.CARGO_KEY));
        try {
            // Both keys are asserted first so a missing "name" or "identity" surfaces as a
            // GalnofenException from validation rather than a raw JSONException from the getters
            // below.
            validation.assertJsonNotNullAndKeyExists(params,"name");
            validation.assertJsonNotNullAndKeyExists(params,"identity");
            // invokeAllCallbacks is switched off here, and the single callback is attached below
            // before execute is called.
            CreateMemberCommand command = Members.create(deserializeIdentity(params.getJSONObject("identity")), new MemberProfile(params.getString("name")))
                    .setCallbackContext(callbackContext)
                    .setInvokeAllCallbacks(false);

            command.setCallback(new CreateMemberCallback() {
                @Override
                public void onCreateMember(Member member, CallbackContext callbackContext, GalnofenException exception) {
                    hmiCallback.jsCallback(webViewId,serializerManager,params,member,callbackContext,exception);
                }
            }).execute();
        } catch (Exception e) {
            LOGGER.w(e);
            // Any failure while validating, deserializing or starting the command is reported to
            // the same web view with a null result and the cause wrapped as a GalnofenException.
            hmiCallback.jsCallback(webViewId,serializerManager,params,null,callbackContext,ExceptionManager.newException(GalnofenException.class,e));
        }
    }

    @Override
    public void handleInvoke(JSONObject params) {
        try {
            validation.assertJsonNotNullAndKeyExists(params,"name");
            validation.assertJsonNotNullAndKeyExists(params,"identity");
            CreateMemberCommand command = Members.create(deserializeIdentity(params.getJSONObject("identity")), new MemberProfile(params.getString("name")))
                    .setCallbackContext(deserializeCallbackContext(params.optJSONObject(CallbackContext.CARGO_KEY)))
                    .setInvokeAllCallbacks(false);

            command.setCallback(new CreateMemberCallback() {
                @Override
                public void onCreateMember(Member member, CallbackContext callbackContext, GalnofenException exception) {

                }
            }).execute();
        } catch (Exception e) {
            // Errors here are only logged; nothing is sent back to a caller.
            LOGGER.w(e);
        }
    }
}

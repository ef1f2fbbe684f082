/*
 * Handles "membershipFindInstalledApps" from a web view by deserializing the request's "member"
 * object and executing that member's FindInstalledAppsCommand. The resulting app list, or the
 * error, is returned to the calling web view through HmiCallback. Exceptions thrown while building
 * or starting the command are caught and returned the same way with a null result. Invocations
 * that do not come from a web view do nothing.
 */
package galnofen.android.membership.impl.method.handlers;

import java.util.ArrayList;

import galnofen.android.App;
import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.method.MethodHandler;
import galnofen.android.impl.method.handlers.HmiCallback;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.FindInstalledAppsCallback;
import galnofen.android.membership.FindInstalledAppsCommand;
import galnofen.android.membership.Member;

import org.json.JSONObject;

public class MembershipFindInstalledAppsMethodHandler extends MembershipMethodHandler implements MethodHandler {
    /**
     * Declares its own logger, hiding the base class's protected LOGGER, so warnings from this
     * handler are tagged with this class.
     */
    private static final Logger LOGGER = new Logger(MembershipFindInstalledAppsMethodHandler.class);
    public MembershipFindInstalledAppsMethodHandler(MembershipModule module, SerializerManager serializerManager, HmiCallback hmiCallback) {
        super(module, serializerManager, hmiCallback);
    }

    @Override
    public String getMethod() {
        return "membershipFindInstalledApps";
    }

    @Override
    public void handleWebInvoke(final JSONObject params, final String webViewId) {
        CallbackContext callbackContext = deserializeCallbackContext(params.optJSONObject(CallbackContext.CARGO_KEY));

        try{
            // optJSONObject returns null when the key is absent or not a JSON object, leaving
            // member null.
            JSONObject memberJson = params.optJSONObject("member");
            Member member = null;
            if(memberJson != null){
                member = deserializeMember(memberJson);
            }

            FindInstalledAppsCommand command = member.findInstalledApps()
                    .setCallbackContext(callbackContext)
                    .setInvokeAllCallbacks(false);

            command.setCallback(new FindInstalledAppsCallback() {
                @Override
                public void onFindInstalledApps(ArrayList<App> apps, FindInstalledAppsCommand more, CallbackContext callbackContext, GalnofenException exception) {
                    hmiCallback.jsCallback(webViewId,serializerManager,params,apps,callbackContext,exception);
                }
            }).execute();
        }catch(Exception e){
            LOGGER.w(e);
            // Reports the failure to the calling web view with a null app list and the cause
            // wrapped as a GalnofenException.
            hmiCallback.jsCallback(webViewId,serializerManager,params,null,callbackContext,
                    ExceptionManager.newException(GalnofenException.class,e));
        }
    }

    @Override
    public void handleInvoke(JSONObject params) {
        // not supported.
    }
}

package galnofen.android.membership.impl.method.handlers;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.method.MethodHandler;
import galnofen.android.impl.method.handlers.HmiCallback;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.serializer.SerializerManager;

import org.json.JSONObject;

public class MembershipFindOrCreateMemberMethodHandler extends MembershipMethodHandler implements MethodHandler {
    public MembershipFindOrCreateMemberMethodHandler(MembershipModule module, SerializerManager serializerManager, HmiCallback hmiCallback) {
        super(module, serializerManager, hmiCallback);
    }

    @Override
    public String getMethod() {
        return "membershipFindOrCreateMember";
    }

    @Override
    public void handleWebInvoke(final JSONObject params, final String webViewId) {
        CallbackContext callbackContext = deserializeCallbackContext(params.optJSONObject(CallbackContext.CARGO_KEY));
        try {
            validation.assertJsonNotNullAndKeyExists(params,"name");
            validation.assertJsonNotNullAndKeyExists(params,"identity");
        } catch (Exception e) {
            LOGGER.w(e);
            hmiCallback.jsCallback(webViewId,serializerManager,params,null,callbackContext,ExceptionManager.newException(GalnofenException.class,e));
        }
    }


    @Override
    public void handleInvoke(JSONObject params) {
        // not supported
    }
}

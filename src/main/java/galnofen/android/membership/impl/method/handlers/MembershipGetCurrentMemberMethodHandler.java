/*
 * Answers "membershipGetCurrentMember" synchronously by reading the current member from the
 * MembershipModule and sending it straight back to the calling web view. No command or callback is
 * involved. A thrown exception is returned to the web view instead. Other entry points do nothing.
 */
package galnofen.android.membership.impl.method.handlers;

import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.method.MethodHandler;
import galnofen.android.impl.method.handlers.HmiCallback;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.serializer.SerializerManager;
import galnofen.android.membership.Member;

import org.json.JSONObject;

public class MembershipGetCurrentMemberMethodHandler extends MembershipMethodHandler implements MethodHandler {
    public MembershipGetCurrentMemberMethodHandler(MembershipModule module, SerializerManager serializerManager, HmiCallback hmiCallback) {
        super(module, serializerManager, hmiCallback);
    }

    @Override
    public String getMethod() {
        return "membershipGetCurrentMember";
    }

    @Override
    public void handleWebInvoke(final JSONObject params, final String webViewId) {
        try{
            Member member = module.getCurrentMember();
            // Uses the shorter jsCallback overload that takes only the result, since no context or
            // error exists on the success path.
            hmiCallback.jsCallback(webViewId,serializerManager,params,member);
        }catch(Exception e){
            LOGGER.w(e);
            // The context argument is null because this handler never deserializes one from
            // params.
            hmiCallback.jsCallback(webViewId,serializerManager,params,null,null,ExceptionManager.newException(GalnofenException.class,e));
        }
    }

    @Override
    public void handleInvoke(JSONObject params) {

    }
}

/*
 * Handles "membershipSetCurrentMember" by building a Member from the request's "member" JSON with
 * MemberFactory and executing its make-current command. Web, push, server and event invocations
 * all route to handleInvoke, so every source behaves the same way. No reply is sent to a web view.
 * It implements MethodHandler directly, without the membership base class.
 */
package galnofen.android.membership.impl.method.handlers;

import galnofen.android.impl.method.MethodHandler;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.JsonHelper;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.impl.MemberFactory;

import org.json.JSONObject;

public class MembershipSetCurrentMemberMethodHandler implements MethodHandler {
    private static Logger LOGGER = new Logger(MembershipSetCurrentMemberMethodHandler.class);
    private final MembershipModule module;

    public MembershipSetCurrentMemberMethodHandler(MembershipModule module){
        this.module = module;
    }

    @Override
    public String getMethod() {
        return "membershipSetCurrentMember";
    }

    @Override
    public void handleWebInvoke(JSONObject params, String webViewId) {
        // The webViewId is dropped; the change is applied without answering the web view.
        handleInvoke(params);
    }

    @Override
    public void handlePushInvoke(JSONObject params) {
        handleInvoke(params);
    }

    @Override
    public void handleServerInvoke(JSONObject params) {
        handleInvoke(params);
    }

    @Override
    public void handleEventInvoke(String eventName, JSONObject params) {
        handleInvoke(params);
    }

    @Override
    public void handleInvoke(JSONObject params) {
        JSONObject memberJson = JsonHelper.traverse(params,"member").asJSONObject();
        // When traverse yields no JSON object the request is silently ignored.
        if(memberJson != null) {
            try {
                // invokeAllCallbacks is set to true here, whereas the request handlers that answer
                // a single web view set it to false.
                MemberFactory.generateMember(memberJson).asCurrent().setInvokeAllCallbacks(true).execute();
            } catch (Exception e) {
                // Failures are only logged, since no caller is waiting for a response.
                LOGGER.w(e);
            }
        }
    }
}

/*
 * Declares the bridge method name "membershipRequestFollowIdentities" with every entry point left
 * empty, so calls under this name are accepted and dropped whatever their source. It implements
 * MethodHandler directly rather than through the membership base class.
 */
package galnofen.android.membership.impl.method.handlers;

import galnofen.android.impl.method.MethodHandler;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;

import org.json.JSONObject;

public class MembershipRequestFollowIdentities implements MethodHandler {
    private static final Logger LOGGER = new Logger(MembershipRequestFollowIdentities.class);
    private final MembershipModule module;

    public MembershipRequestFollowIdentities(MembershipModule module) {
        this.module = module;
    }
    @Override
    public String getMethod() {
        return "membershipRequestFollowIdentities";
    }

    @Override
    public void handleWebInvoke(JSONObject params, String webViewId) {
        // not supported
    }

    @Override
    public void handlePushInvoke(JSONObject params) {
        // not supported
    }

    @Override
    public void handleServerInvoke(JSONObject params) {
        // not supported
    }

    @Override
    public void handleEventInvoke(String eventName, JSONObject params) {
        // not supported
    }

    @Override
    public void handleInvoke(JSONObject params) {
        // not supported
    }
}

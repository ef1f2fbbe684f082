/*
 * Forwards the result of a community profile update to the foreign caller that supplied the
 * callback id. The single handler serializes the community, the callback context and the exception
 * to JSON strings. It then sends them, with the inherited callback type ordinal and id, to a
 * native method on the CPP platform or to the UnityProxy registered for this class on the UNITY
 * platform.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.Community;
import galnofen.android.membership.UpdateCommunityProfileCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class UpdateCommunityProfileCallbackProxy extends CallbackProxy implements UpdateCommunityProfileCallback {

    public UpdateCommunityProfileCallbackProxy() {
        super();
    }

    public UpdateCommunityProfileCallbackProxy(int callbackId) {
        super(callbackId);
    }

    /**
     * All three arguments are serialized before the platform is checked; another platform sends
     * nothing, and an exception in any step is logged instead of reaching the caller of
     * onUpdateCommunityProfile.
     */
    @Override
    public void onUpdateCommunityProfile(Community community, CallbackContext callbackContext, GalnofenException exception) {
        LogUtil.v("IUpdateCommunityProfileCallbackProxy::onUpdateCommunityProfile");
        try {
            String communityJson = SerializationHelper.serialize(community, String.class);
            String contextJson = SerializationHelper.serialize(callbackContext, String.class);
            String exceptionJson = SerializationHelper.serialize(exception, String.class);

            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onUpdateCommunityProfile(callbackType().toOrdinal(), callbackId(), communityJson, contextJson, exceptionJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(UpdateCommunityProfileCallbackProxy.class);
                proxy.onUpdateCommunityProfile(callbackType().toOrdinal(), callbackId(), communityJson, contextJson, exceptionJson);
            }

        } catch (Exception ex) {
            LogUtil.e("Call to native proxy failed", ex);
        }
    }

    // MARK: Interface for C++

    private static native void native_onUpdateCommunityProfile(int callbackType, int callbackId, String community, String callbackContext, String exception);

    // MARK: Interface for Unity

    public interface UnityProxy {
        /**
         * Receives the same five values as the native method, in the same order.
         */
        void onUpdateCommunityProfile(int callbackType, int callbackId, String community, String callbackContext, String exception);
    }
}

/*
 * Relays a member profile update result to the foreign caller that registered the callback id. Its
 * handler turns the callback context and the exception into JSON strings and passes them, with the
 * inherited callback type ordinal and id, to a native method under the CPP platform or to the
 * registered UnityProxy under UNITY.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.UpdateMemberProfileCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class UpdateMemberProfileCallbackProxy extends CallbackProxy implements UpdateMemberProfileCallback {

    public UpdateMemberProfileCallbackProxy() {
        super();
    }

    public UpdateMemberProfileCallbackProxy(int callbackId) {
        super(callbackId);
    }

    /**
     * Both values are serialized before the platform test; a platform other than CPP or UNITY
     * receives nothing, and failures are logged rather than thrown to the caller.
     */
    @Override
    public void onUpdateMemberProfile(CallbackContext callbackContext, GalnofenException exception) {
        LogUtil.v("IUpdateMemberProfileCallbackProxy::onUpdateMemberProfile");
        try {
            String contextJson = SerializationHelper.serialize(callbackContext, String.class);
            String exceptionJson = SerializationHelper.serialize(exception, String.class);

            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onUpdateMemberProfile(callbackType().toOrdinal(), callbackId(), contextJson, exceptionJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(UpdateMemberProfileCallbackProxy.class);
                proxy.onUpdateMemberProfile(callbackType().toOrdinal(), callbackId(), contextJson, exceptionJson);
            }

        } catch (Exception ex) {
            LogUtil.e("Call to native proxy failed", ex);
        }
    }

    // MARK: Interface for C++

    private static native void native_onUpdateMemberProfile(int callbackType, int callbackId, String callbackContext, String exception);

    // MARK: Interface for Unity

    public interface UnityProxy {
        /**
         * Takes the same four values, in the same order, as the native method.
         */
        void onUpdateMemberProfile(int callbackType, int callbackId, String callbackContext, String exception);
    }
}

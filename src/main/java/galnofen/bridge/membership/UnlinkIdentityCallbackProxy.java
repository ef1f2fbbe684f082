/*
 * Relays an unlink-identity result from the Java side to the foreign caller that registered the
 * callback id. The single handler turns its arguments into JSON strings and hands them, with the
 * inherited callback type and id, to a native method or to a registered UnityProxy, depending on
 * the bridge platform.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.UnlinkIdentityCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class UnlinkIdentityCallbackProxy extends CallbackProxy implements UnlinkIdentityCallback {

    public UnlinkIdentityCallbackProxy() {
        super();
    }

    public UnlinkIdentityCallbackProxy(int callbackId) {
        super(callbackId);
    }

    /**
     * Serialization runs before the platform check; on a platform that is neither CPP nor UNITY
     * nothing is sent, and any exception is logged rather than passed back to the caller of
     * onUnlinkIdentity.
     */
    @Override
    public void onUnlinkIdentity(CallbackContext callbackContext, GalnofenException exception) {
        LogUtil.v("IUnlinkIdentityCallbackProxy::onUnlinkIdentity");
        try {
            String contextJson = SerializationHelper.serialize(callbackContext, String.class);
            String exceptionJson = SerializationHelper.serialize(exception, String.class);

            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onUnlinkIdentity(callbackType().toOrdinal(), callbackId(), contextJson, exceptionJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(UnlinkIdentityCallbackProxy.class);
                proxy.onUnlinkIdentity(callbackType().toOrdinal(), callbackId(), contextJson, exceptionJson);
            }

        } catch (Exception ex) {
            LogUtil.e("Call to native proxy failed", ex);
        }
    }

    // MARK: Interface for C++

    private static native void native_onUnlinkIdentity(int callbackType, int callbackId, String callbackContext, String exception);

    // MARK: Interface for Unity

    public interface UnityProxy {
        void onUnlinkIdentity(int callbackType, int callbackId, String callbackContext, String exception);
    }
}

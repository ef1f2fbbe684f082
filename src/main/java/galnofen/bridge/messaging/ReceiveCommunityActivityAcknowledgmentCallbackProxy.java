/*
 * Forwards a received community activity acknowledgment to C++ or Unity code. When the implemented
 * callback fires, the proxy serializes the acknowledgment to JSON and reads the platform from
 * Bridge. It then passes the callback type ordinal, the callback id and the JSON either to a
 * static native method or to the UnityProxy that CallbackManager holds for this class.
 */
package galnofen.bridge.messaging;

import galnofen.android.messaging.CommunityActivityAcknowledgment;
import galnofen.android.messaging.ReceiveCommunityActivityAcknowledgmentCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class ReceiveCommunityActivityAcknowledgmentCallbackProxy extends CallbackProxy implements ReceiveCommunityActivityAcknowledgmentCallback {
    
    /**
     * Implemented on the Unity side and fetched from CallbackManager by this proxy's class. Its
     * argument order matches the native method.
     */
    public interface UnityProxy {
        void onReceiveCommunityActivityAcknowledgment(int callbackType, int callbackId, String acknowledgmentJson);
    }
    
    public ReceiveCommunityActivityAcknowledgmentCallbackProxy() {
    
    }
    
    /**
     * Hands callbackId to CallbackProxy. callbackId() later sends it with every delivery.
     */
    public ReceiveCommunityActivityAcknowledgmentCallbackProxy(int callbackId) {
        super(callbackId);
    }
    
    @Override
    public void onReceiveCommunityActivityAcknowledgment(CommunityActivityAcknowledgment acknowledgment) {
        LogUtil.v("IReceiveCommunityActivityAcknowledgmentCallbackProxy::onReceiveCommunityActivityAcknowledgment");
        try {
            // Serialized once, before the platform check, so either branch receives the same JSON.
            String acknowledgmentJson = SerializationHelper.serialize(acknowledgment, String.class);
            // The platform is read on every delivery. For any value other than CPP or UNITY,
            // nothing is forwarded.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onReceiveCommunityActivityAcknowledgment(callbackType().toOrdinal(), callbackId(), acknowledgmentJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // If the registered object does not implement UnityProxy, the cast throws
                // ClassCastException, which the catch below handles.
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(ReceiveCommunityActivityAcknowledgmentCallbackProxy.class);
                proxy.onReceiveCommunityActivityAcknowledgment(callbackType().toOrdinal(), callbackId(), acknowledgmentJson);
            }
        } catch (Exception exception) {
            // Errors are only logged, so whoever invoked the callback never sees an exception from
            // the bridge.
            LogUtil.e("Call to native proxy failed", exception);
        }
    }
    
    /**
     * Static, so no proxy instance crosses into native code. The callback type and id are the only
     * arguments that identify the receiver.
     */
    private static native void native_onReceiveCommunityActivityAcknowledgment(int callbackType, int callbackId, String acknowledgmentJson);
    
}

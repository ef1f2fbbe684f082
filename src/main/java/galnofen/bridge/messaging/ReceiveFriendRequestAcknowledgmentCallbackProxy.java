/*
 * Carries a received friend request acknowledgment across to C++ or Unity code. The implemented
 * callback serializes the acknowledgment to JSON, then reads Bridge's platform. It calls either
 * the static native method or the UnityProxy that CallbackManager has registered for this class,
 * sending the callback type ordinal, the callback id and the JSON. Exceptions are logged and not
 * rethrown.
 */
package galnofen.bridge.messaging;

import galnofen.android.messaging.FriendRequestAcknowledgment;
import galnofen.android.messaging.ReceiveFriendRequestAcknowledgmentCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class ReceiveFriendRequestAcknowledgmentCallbackProxy extends CallbackProxy implements ReceiveFriendRequestAcknowledgmentCallback {
    
    /**
     * The Unity receiver, retrieved by this proxy's class. Its signature lines up with the native
     * method's.
     */
    public interface UnityProxy {
        void onReceiveFriendRequestAcknowledgment(int callbackType, int callbackId, String acknowledgmentJson);
    }
    
    public ReceiveFriendRequestAcknowledgmentCallbackProxy() {
    
    }
    
    /**
     * Passes the id up to CallbackProxy, from which callbackId() reads it for each delivery.
     */
    public ReceiveFriendRequestAcknowledgmentCallbackProxy(int callbackId) {
        super(callbackId);
    }
    
    @Override
    public void onReceiveFriendRequestAcknowledgment(FriendRequestAcknowledgment acknowledgment) {
        LogUtil.v("IReceiveFriendRequestAcknowledgmentCallbackProxy::onReceiveFriendRequestAcknowledgment");
        try {
            // Serialized once, ahead of dispatch, so a failure here stops delivery to both
            // targets.
            String acknowledgmentJson = SerializationHelper.serialize(acknowledgment, String.class);
            // The CPP branch is tested first. Only when it does not match is UNITY tried, and any
            // other platform forwards nothing.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onReceiveFriendRequestAcknowledgment(callbackType().toOrdinal(), callbackId(), acknowledgmentJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // An object that does not implement UnityProxy throws ClassCastException at this
                // cast, caught below.
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(ReceiveFriendRequestAcknowledgmentCallbackProxy.class);
                proxy.onReceiveFriendRequestAcknowledgment(callbackType().toOrdinal(), callbackId(), acknowledgmentJson);
            }
        } catch (Exception exception) {
            // The exception is logged only, so the callback's caller continues normally.
            LogUtil.e("Call to native proxy failed", exception);
        }
    }
    
    /**
     * Static native method. Only the callback type and id link the delivery back to its listener.
     */
    private static native void native_onReceiveFriendRequestAcknowledgment(int callbackType, int callbackId, String acknowledgmentJson);
    
}

/*
 * Passes the outcome of sending a friend request acknowledgment to C++ or Unity code. The callback
 * delivers two acknowledgments, a CallbackContext and a GalnofenException, and each is turned into
 * JSON separately. These four strings, preceded by the callback type ordinal and the callback id,
 * go to the static native method or to the UnityProxy that CallbackManager registered for this
 * class, according to Bridge's platform. Any exception is logged and not rethrown.
 */
package galnofen.bridge.messaging;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.FriendRequestAcknowledgment;
import galnofen.android.messaging.SendFriendRequestAcknowledgmentCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class SendFriendRequestAcknowledgmentCallbackProxy extends CallbackProxy implements SendFriendRequestAcknowledgmentCallback {
    
    /**
     * Unity-side receiver. Its six arguments line up one to one with the native method's.
     */
    public interface UnityProxy {
        void onSendFriendRequestAcknowledgment(int callbackType, int callbackId, String acknowledgmentJson, String otherAcknowledgmentJson, String callbackContextJson, String exceptionJson);
    }
    
    public SendFriendRequestAcknowledgmentCallbackProxy() {
    
    }
    
    /**
     * Stores the id in CallbackProxy so callbackId() can send it along with the result.
     */
    public SendFriendRequestAcknowledgmentCallbackProxy(int callbackId) {
        super(callbackId);
    }
    
    @Override
    public void onSendFriendRequestAcknowledgment(FriendRequestAcknowledgment acknowledgment, FriendRequestAcknowledgment otherAcknowledgment, CallbackContext callbackContext, GalnofenException galnofenException) {
        LogUtil.v("ISendFriendRequestAcknowledgmentCallbackProxy::onSendFriendRequestAcknowledgment");
        try {
            // Every argument is serialized before the platform is checked. If any call throws, no
            // target is called.
            String acknowledgmentJson = SerializationHelper.serialize(acknowledgment, String.class);
            String otherAcknowledgmentJson = SerializationHelper.serialize(otherAcknowledgment, String.class);
            String callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
            // The exception travels as JSON in the last argument, alongside the acknowledgments
            // and the context.
            String exceptionJson = SerializationHelper.serialize(galnofenException, String.class);
            // Platforms other than CPP and UNITY skip both branches silently.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onSendFriendRequestAcknowledgment(callbackType().toOrdinal(), callbackId(), acknowledgmentJson, otherAcknowledgmentJson, callbackContextJson, exceptionJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // The cast requires the registered object to implement UnityProxy. Otherwise a
                // ClassCastException goes to the catch.
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(SendFriendRequestAcknowledgmentCallbackProxy.class);
                proxy.onSendFriendRequestAcknowledgment(callbackType().toOrdinal(), callbackId(), acknowledgmentJson, otherAcknowledgmentJson, callbackContextJson, exceptionJson);
            }
        } catch (Exception exception) {
            // The failure is logged only, so the sender's callback returns normally.
            LogUtil.e("Call to native proxy failed", exception);
        }
    }
    
    /**
     * Static native entry point. Only the callback type and id connect the result to its listener.
     */
    private static native void native_onSendFriendRequestAcknowledgment(int callbackType, int callbackId, String acknowledgmentJson, String otherAcknowledgmentJson, String callbackContextJson, String exceptionJson);
    
}

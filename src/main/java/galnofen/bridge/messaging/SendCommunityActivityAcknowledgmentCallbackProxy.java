/*
 * Reports the result of sending a community activity acknowledgment to C++ or Unity code. The
 * callback supplies two acknowledgments, a CallbackContext and a GalnofenException, and each is
 * serialized to its own JSON string. The four strings, with the callback type ordinal and the
 * callback id, go either to a static native method or to the UnityProxy registered in
 * CallbackManager for this class, as chosen by Bridge's platform. Exceptions during serialization
 * or dispatch are logged and swallowed.
 */
package galnofen.bridge.messaging;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.CommunityActivityAcknowledgment;
import galnofen.android.messaging.SendCommunityActivityAcknowledgmentCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class SendCommunityActivityAcknowledgmentCallbackProxy extends CallbackProxy implements SendCommunityActivityAcknowledgmentCallback {
    
    /**
     * Unity receiver with the same six arguments, in the same order, as the native method.
     */
    public interface UnityProxy {
        void onSendCommunityActivityAcknowledgment(int callbackType, int callbackId, String acknowledgmentJson, String otherAcknowledgmentJson, String callbackContextJson, String exceptionJson);
    }
    
    public SendCommunityActivityAcknowledgmentCallbackProxy() {
    
    }
    
    /**
     * The id goes to CallbackProxy and is sent back through callbackId() with the result.
     */
    public SendCommunityActivityAcknowledgmentCallbackProxy(int callbackId) {
        super(callbackId);
    }
    
    @Override
    public void onSendCommunityActivityAcknowledgment(CommunityActivityAcknowledgment acknowledgment, CommunityActivityAcknowledgment otherAcknowledgment, CallbackContext callbackContext, GalnofenException galnofenException) {
        LogUtil.v("ISendCommunityActivityAcknowledgmentCallbackProxy::onSendCommunityActivityAcknowledgment");
        try {
            // All four values are serialized before dispatch, in parameter order. If any one
            // throws, nothing is sent and the catch logs it.
            String acknowledgmentJson = SerializationHelper.serialize(acknowledgment, String.class);
            String otherAcknowledgmentJson = SerializationHelper.serialize(otherAcknowledgment, String.class);
            String callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
            // The exception argument is serialized like the others, so a failure result travels as
            // JSON in the last position.
            String exceptionJson = SerializationHelper.serialize(galnofenException, String.class);
            // Only CPP and UNITY are dispatched. Any other platform value sends nothing.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onSendCommunityActivityAcknowledgment(callbackType().toOrdinal(), callbackId(), acknowledgmentJson, otherAcknowledgmentJson, callbackContextJson, exceptionJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // A registered object that is not a UnityProxy throws ClassCastException at this
                // cast, which is handled below.
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(SendCommunityActivityAcknowledgmentCallbackProxy.class);
                proxy.onSendCommunityActivityAcknowledgment(callbackType().toOrdinal(), callbackId(), acknowledgmentJson, otherAcknowledgmentJson, callbackContextJson, exceptionJson);
            }
        } catch (Exception exception) {
            // Errors are logged, not rethrown, so the sender's callback invocation completes
            // normally.
            LogUtil.e("Call to native proxy failed", exception);
        }
    }
    
    /**
     * Static native method. Callback type and id are the only arguments that tie the result to its
     * listener.
     */
    private static native void native_onSendCommunityActivityAcknowledgment(int callbackType, int callbackId, String acknowledgmentJson, String otherAcknowledgmentJson, String callbackContextJson, String exceptionJson);
    
}

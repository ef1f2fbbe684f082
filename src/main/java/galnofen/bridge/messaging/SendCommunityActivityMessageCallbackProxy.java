/*
 * Returns the outcome of sending a community activity message to C++ or Unity code. The callback
 * supplies the sent message, the saved message, a CallbackContext and a GalnofenException, and
 * each is serialized to separate JSON. The four strings are passed with the callback type ordinal
 * and the callback id either to a static native method or to the UnityProxy that CallbackManager
 * holds for this class, depending on Bridge's platform. Exceptions are logged and swallowed.
 */
package galnofen.bridge.messaging;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.CommunityActivityMessage;
import galnofen.android.messaging.SendCommunityActivityMessageCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class SendCommunityActivityMessageCallbackProxy extends CallbackProxy implements SendCommunityActivityMessageCallback {
    
    /**
     * Unity receiver. Its parameter order matches the native method so both targets get the same
     * fields.
     */
    public interface UnityProxy {
        void onSendCommunityActivityMessage(int callbackType, int callbackId, String sentMessageJson, String savedMessageJson, String callbackContextJson, String exceptionJson);
    }
    
    public SendCommunityActivityMessageCallbackProxy() {
    
    }
    
    /**
     * Keeps the id in CallbackProxy. callbackId() returns it when the result is forwarded.
     */
    public SendCommunityActivityMessageCallbackProxy(int callbackId) {
        super(callbackId);
    }
    
    @Override
    public void onSendCommunityActivityMessage(CommunityActivityMessage sentCommunityActivityMessage, CommunityActivityMessage savedCommunityActivityMessage, CallbackContext callbackContext, GalnofenException galnofenException) {
        LogUtil.v("ISendCommunityActivityMessageCallbackProxy::onSendCommunityActivityMessage");
        try {
            // Sent and saved messages are serialized separately, so the receiver gets both
            // versions.
            String sentMessageJson = SerializationHelper.serialize(sentCommunityActivityMessage, String.class);
            String savedMessageJson = SerializationHelper.serialize(savedCommunityActivityMessage, String.class);
            String callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
            // Serialized even when it might be absent. Any throw in these four calls prevents
            // dispatch and reaches the catch.
            String exceptionJson = SerializationHelper.serialize(galnofenException, String.class);
            // CPP is checked first, then UNITY. Other platforms forward nothing.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onSendCommunityActivityMessage(callbackType().toOrdinal(), callbackId(), sentMessageJson, savedMessageJson, callbackContextJson, exceptionJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // Looked up per call. A non-UnityProxy registration fails the cast and is caught
                // below.
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(SendCommunityActivityMessageCallbackProxy.class);
                proxy.onSendCommunityActivityMessage(callbackType().toOrdinal(), callbackId(), sentMessageJson, savedMessageJson, callbackContextJson, exceptionJson);
            }
        } catch (Exception exception) {
            // Only logged, so failures stay out of the code that invoked the callback.
            LogUtil.e("Call to native proxy failed", exception);
        }
    }
    
    /**
     * Static native method. The callback type and id identify which listener the result belongs
     * to.
     */
    private static native void native_onSendCommunityActivityMessage(int callbackType, int callbackId, String sentMessageJson, String savedMessageJson, String callbackContextJson, String exceptionJson);
    
}

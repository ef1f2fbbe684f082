/*
 * Relays an incoming community activity message to C++ or Unity. When the implemented callback
 * fires, the message is serialized to JSON and sent with this proxy's callback type ordinal and
 * callback id. Bridge's platform decides between the static native method and the UnityProxy that
 * CallbackManager holds for this class. Any exception along the way is logged and swallowed.
 */
package galnofen.bridge.messaging;

import galnofen.android.messaging.CommunityActivityMessage;
import galnofen.android.messaging.ReceiveCommunityActivityMessageCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class ReceiveCommunityActivityMessageCallbackProxy extends CallbackProxy implements ReceiveCommunityActivityMessageCallback {
    
    /**
     * Unity-side receiver. The parameters mirror the native method so both targets get identical
     * data.
     */
    public interface UnityProxy {
        void onReceiveCommunityActivityMessage(int callbackType, int callbackId, String messageJson);
    }
    
    public ReceiveCommunityActivityMessageCallbackProxy() {
    
    }
    
    /**
     * The id is kept by CallbackProxy and returned by callbackId() on each forwarded message.
     */
    public ReceiveCommunityActivityMessageCallbackProxy(int callbackId) {
        super(callbackId);
    }
    
    @Override
    public void onReceiveCommunityActivityMessage(CommunityActivityMessage message) {
        LogUtil.v("IReceiveCommunityActivityMessageCallbackProxy::onReceiveCommunityActivityMessage");
        try {
            // Done before the platform check. If serialization throws, neither target is called
            // and only the log records it.
            String messageJson = SerializationHelper.serialize(message, String.class);
            // Only CPP and UNITY are dispatched. Other platforms make this a no-op apart from the
            // verbose log.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onReceiveCommunityActivityMessage(callbackType().toOrdinal(), callbackId(), messageJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // Looked up on every call rather than cached, so whichever object is registered at
                // delivery time receives the message.
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(ReceiveCommunityActivityMessageCallbackProxy.class);
                proxy.onReceiveCommunityActivityMessage(callbackType().toOrdinal(), callbackId(), messageJson);
            }
        } catch (Exception exception) {
            // Swallowing the exception keeps failures on the native or Unity side from propagating
            // into the caller of the callback.
            LogUtil.e("Call to native proxy failed", exception);
        }
    }
    
    /**
     * Static native entry point. The instance is identified only by the callback type and id it
     * passes.
     */
    private static native void native_onReceiveCommunityActivityMessage(int callbackType, int callbackId, String messageJson);
    
}

/*
 * Relays an incoming friend request message to C++ or Unity code. On each callback, the message is
 * serialized to JSON. Depending on Bridge's platform, the type ordinal, the id and the JSON go to
 * the static native method or to the UnityProxy that CallbackManager stores for this class.
 * Failures are logged and swallowed.
 */
package galnofen.bridge.messaging;

import galnofen.android.messaging.FriendRequestMessage;
import galnofen.android.messaging.ReceiveFriendRequestMessageCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class ReceiveFriendRequestMessageCallbackProxy extends CallbackProxy implements ReceiveFriendRequestMessageCallback {
    
    /**
     * Unity-side counterpart of the native method, with the same three arguments in the same
     * order.
     */
    public interface UnityProxy {
        void onReceiveFriendRequestMessage(int callbackType, int callbackId, String messageJson);
    }
    
    public ReceiveFriendRequestMessageCallbackProxy() {
    
    }
    
    /**
     * Stores the id in CallbackProxy so callbackId() can send it with the message.
     */
    public ReceiveFriendRequestMessageCallbackProxy(int callbackId) {
        super(callbackId);
    }
    
    @Override
    public void onReceiveFriendRequestMessage(FriendRequestMessage message) {
        LogUtil.v("IReceiveFriendRequestMessageCallbackProxy::onReceiveFriendRequestMessage");
        try {
            // Serialization happens before the platform is known. If it throws, neither branch
            // runs.
            String messageJson = SerializationHelper.serialize(message, String.class);
            // Platforms other than CPP and UNITY fall through with nothing forwarded.
            if (Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onReceiveFriendRequestMessage(callbackType().toOrdinal(), callbackId(), messageJson);
            } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // Fetched on each delivery. A registration that is not a UnityProxy fails the cast
                // and is caught below.
                UnityProxy proxy = (UnityProxy) CallbackManager.getUnityProxy(ReceiveFriendRequestMessageCallbackProxy.class);
                proxy.onReceiveFriendRequestMessage(callbackType().toOrdinal(), callbackId(), messageJson);
            }
        } catch (Exception exception) {
            // Only logged, so errors never reach the code that fired the callback.
            LogUtil.e("Call to native proxy failed", exception);
        }
    }
    
    /**
     * Static, so native code gets no proxy instance, only the callback type, the id and the JSON.
     */
    private static native void native_onReceiveFriendRequestMessage(int callbackType, int callbackId, String messageJson);
    
}

package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.FindOrCreateMemberCallback;
import galnofen.android.membership.Member;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

/**
 * Facade class forwarding {@link FindOrCreateMemberCallback} events to the native or Unity side
 */
public class FindOrCreateMemberCallbackProxy extends CallbackProxy implements FindOrCreateMemberCallback {

    public FindOrCreateMemberCallbackProxy(int callbackId) {
        super(callbackId);
    }

    public FindOrCreateMemberCallbackProxy() {
        super();
    }

    /**
     * The boolean is passed through as is; only the object arguments are serialized.
     */
    @Override
    public void onFindOrCreateMember(Member param1, boolean param2, CallbackContext param3, GalnofenException param4) {
        LogUtil.v("IFindOrCreateMemberCallbackProxy::onFindOrCreateMember");

        try {
            String serializedParam1 = SerializationHelper.serialize(param1, String.class);
            String serializedParam3 = SerializationHelper.serialize(param3, String.class);
            String serializedParam4 = SerializationHelper.serialize(param4, String.class);

            // Only CPP and UNITY are served; other platforms drop the event after the log line.
            if(Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onFindOrCreateMember(callbackType().toOrdinal(), callbackId(), serializedParam1, param2, serializedParam3, serializedParam4);
            }else if(Bridge.getPlatform() == Bridge.Platform.UNITY) {
                UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(FindOrCreateMemberCallbackProxy.class);
                unityProxy.onFindOrCreateMember(callbackType().toOrdinal(), callbackId(), serializedParam1, param2, serializedParam3, serializedParam4);
            }
        }catch(Exception e) {
            LogUtil.e("Call to native proxy failed", e);
        }
    }

    /**
     * The Unity-side receiver, found through CallbackManager by this proxy class.
     */
    public interface UnityProxy {
        void onFindOrCreateMember(int callbackType, int callbackId, String serializedParam1, boolean param2, String serializedParam3, String serializedParam4);
    }

    private static native void native_onFindOrCreateMember(int callbackType, int callbackId, String param1, boolean param2, String param3, String param4);
}

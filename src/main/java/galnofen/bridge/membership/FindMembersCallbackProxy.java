package galnofen.bridge.membership;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.FindMembersCallback;
import galnofen.android.membership.FindMembersCommand;
import galnofen.android.membership.Member;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

/**
 * Facade class forwarding {@link FindMembersCallback} events to the native or Unity side
 */
public class FindMembersCallbackProxy extends CallbackProxy implements FindMembersCallback {

    /**
     * Builds a proxy bound to a callback id, so events can be routed back to the registered
     * handler.
     */
    public FindMembersCallbackProxy(int callbackId) {
        super(callbackId);
    }

    public FindMembersCallbackProxy() {
        super();
    }

    /**
     * Every argument is serialized first; if any serialization throws, no event is forwarded on
     * either platform.
     */
    @Override
    public void onFindMembers(ArrayList<Member> param1, FindMembersCommand param2, CallbackContext param3, GalnofenException param4) {
        LogUtil.v("IFindMembersCallbackProxy::onFindMembers");

        try {
            String serializedParam1 = SerializationHelper.serialize(param1, String.class);
            String serializedParam2 = SerializationHelper.serialize(param2, String.class);
            String serializedParam3 = SerializationHelper.serialize(param3, String.class);
            String serializedParam4 = SerializationHelper.serialize(param4, String.class);

            // Only the CPP and UNITY platforms receive the event; on any other platform it is
            // logged and dropped.
            if(Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onFindMembers(callbackType().toOrdinal(), callbackId(), serializedParam1, serializedParam2, serializedParam3, serializedParam4);
            }else if(Bridge.getPlatform() == Bridge.Platform.UNITY) {
                UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(FindMembersCallbackProxy.class);
                unityProxy.onFindMembers(callbackType().toOrdinal(), callbackId(), serializedParam1, serializedParam2, serializedParam3, serializedParam4);
            }
        }catch(Exception e) {
            LogUtil.e("Call to native proxy failed", e);
        }
    }

    /**
     * Implemented on the Unity side and looked up through CallbackManager by proxy class.
     */
    public interface UnityProxy {
        void onFindMembers(int callbackType, int callbackId, String serializedParam1, String serializedParam2, String serializedParam3, String serializedParam4);
    }

    private static native void native_onFindMembers(int callbackType, int callbackId, String param1, String param2, String param3, String param4);
}

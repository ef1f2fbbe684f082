/*
 * Receives a find-or-create-member result and serializes the member, context and exception with
 * SerializationHelper. It forwards them, with the callback type ordinal and id, to a native method
 * or a UnityProxy picked by Bridge.getPlatform().
 */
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
     * created is passed through as a raw boolean, while the other three arguments are serialized
     * first. A platform other than CPP or UNITY gets nothing, and any exception, including one
     * from serialization, is only logged.
     */
    @Override
    public void onFindOrCreateMember(Member member, boolean created, CallbackContext callbackContext, GalnofenException exception) {
        LogUtil.v("IFindOrCreateMemberCallbackProxy::onFindOrCreateMember");

        try {
            String memberJson = SerializationHelper.serialize(member, String.class);
            String callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
            String exceptionJson = SerializationHelper.serialize(exception, String.class);

            if(Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onFindOrCreateMember(callbackType().toOrdinal(), callbackId(), memberJson, created, callbackContextJson, exceptionJson);
            }else if(Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // The UNITY receiver is fetched from CallbackManager by this class on each call. A
                // missing or mismatched one ends in an exception that the catch logs.
                UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(FindOrCreateMemberCallbackProxy.class);
                unityProxy.onFindOrCreateMember(callbackType().toOrdinal(), callbackId(), memberJson, created, callbackContextJson, exceptionJson);
            }
        }catch(Exception e) {
            LogUtil.e("Call to native proxy failed", e);
        }
    }

    /**
     * The UNITY side implements this with the same argument order as native_onFindOrCreateMember.
     */
    public interface UnityProxy {
        void onFindOrCreateMember(int callbackType, int callbackId, String memberJson, boolean created, String callbackContextJson, String exceptionJson);
    }

    private static native void native_onFindOrCreateMember(int callbackType, int callbackId, String memberJson, boolean created, String callbackContextJson, String exceptionJson);
}

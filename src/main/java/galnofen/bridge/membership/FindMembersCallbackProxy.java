/*
 * Receives a find-members result and turns each argument into a string with SerializationHelper.
 * It then forwards them, with the callback type ordinal and id from CallbackProxy, to either a
 * native method or a UnityProxy, chosen by Bridge.getPlatform().
 */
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

    public FindMembersCallbackProxy(int callbackId) {
        super(callbackId);
    }

    public FindMembersCallbackProxy() {
        super();
    }

    /**
     * All four arguments are serialized before the platform is checked, so a serialization error
     * is caught and logged and nothing is forwarded. If the platform is neither CPP nor UNITY, the
     * strings are built and then dropped.
     */
    @Override
    public void onFindMembers(ArrayList<Member> members, FindMembersCommand more, CallbackContext callbackContext, GalnofenException exception) {
        LogUtil.v("IFindMembersCallbackProxy::onFindMembers");

        try {
            String membersJson = SerializationHelper.serialize(members, String.class);
            String moreJson = SerializationHelper.serialize(more, String.class);
            String callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
            String exceptionJson = SerializationHelper.serialize(exception, String.class);

            if(Bridge.getPlatform() == Bridge.Platform.CPP) {
                native_onFindMembers(callbackType().toOrdinal(), callbackId(), membersJson, moreJson, callbackContextJson, exceptionJson);
            }else if(Bridge.getPlatform() == Bridge.Platform.UNITY) {
                // The UNITY receiver is looked up in CallbackManager by this class on every call
                // and cast to UnityProxy. A missing or mismatched one ends in an exception that
                // the catch logs.
                UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(FindMembersCallbackProxy.class);
                unityProxy.onFindMembers(callbackType().toOrdinal(), callbackId(), membersJson, moreJson, callbackContextJson, exceptionJson);
            }
        }catch(Exception e) {
            LogUtil.e("Call to native proxy failed", e);
        }
    }

    /**
     * The UNITY side implements this with the same arguments as native_onFindMembers, in the same
     * order.
     */
    public interface UnityProxy {
        void onFindMembers(int callbackType, int callbackId, String membersJson, String moreJson, String callbackContextJson, String exceptionJson);
    }

    private static native void native_onFindMembers(int callbackType, int callbackId, String membersJson, String moreJson, String callbackContextJson, String exceptionJson);
}

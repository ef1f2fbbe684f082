/*
 * Forwards a find-friends result from Java to a native C++ or Unity caller. onFindFriends
 * serializes the member list, the command, the callback context and the exception to JSON strings.
 * It then hands them, with the callback type ordinal and callback id, to the JNI method or to the
 * UnityProxy that CallbackManager holds for this class, according to Bridge.getPlatform(). Errors
 * stop there and are only logged.
 */
package galnofen.bridge.membership;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.FindFriendsCallback;
import galnofen.android.membership.FindFriendsCommand;
import galnofen.android.membership.Member;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class FindFriendsCallbackProxy extends CallbackProxy implements FindFriendsCallback  {

    public FindFriendsCallbackProxy() {

    }

    public FindFriendsCallbackProxy(int id) {
        super(id);
    }

    // FindFriendsCallback

	@Override
    public void onFindFriends(ArrayList<Member> result, FindFriendsCommand findFriendsCommand, CallbackContext callbackContext, GalnofenException exception) {

		LogUtil.v("IFindFriendsCallbackProxy::onFindFriends");
		
		// Serializing all four arguments up front means a failure in any of them reaches the catch
		// before either target is called.
		try {
	                // serialize parameters to json
	                String resultJson = SerializationHelper.serialize(result, String.class);
	                String findFriendsCommandJson = SerializationHelper.serialize(findFriendsCommand, String.class);
	                String callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
	                String exceptionJson = SerializationHelper.serialize(exception, String.class);
	                
	                // Only the CPP and UNITY platforms dispatch anything; any other value leaves
	                // the serialized data unused.
	                if (Bridge.getPlatform() == Bridge.Platform.CPP) {
	                    // call native proxy
	                    native_onFindFriends(callbackType().toOrdinal(), callbackId(), resultJson, findFriendsCommandJson, callbackContextJson, exceptionJson);

	                } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
	                    // call unity proxy
	                    ((UnityProxy) CallbackManager.getUnityProxy(FindFriendsCallbackProxy.class)).onFindFriends(callbackType().toOrdinal(), callbackId(), resultJson, findFriendsCommandJson, callbackContextJson, exceptionJson);
	                }
      		} catch (Exception e) {

      			// The caller that fired onFindFriends never sees this exception. A failed
      			// serialization, native call or UnityProxy cast is reported only through this log
      			// entry.
      			LogUtil.e("Call to native proxy failed", e);
      		}
	}

	/**
	 * Its body is native code reached through JNI, so its parameter list must match that
	 * implementation exactly.
	 */
	private static native void native_onFindFriends(int callbackType, int callbackId, String result, String findFriendsCommand, String callbackContext, String exception);

	/**
	 * Supplied by the Unity side and retrieved with this proxy's class; it receives the same six
	 * arguments, in the same order, as the native method.
	 */
	public static interface UnityProxy {
        public void onFindFriends(int callbackType, int callbackId, String result, String findFriendsCommand, String callbackContext, String exception);
    }

}

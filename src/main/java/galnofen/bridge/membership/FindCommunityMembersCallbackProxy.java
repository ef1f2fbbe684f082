/*
 * Carries a find-community-members result from Java out to a native C++ or Unity caller. When
 * onFindCommunityMembers fires, the member list, the command, its callback context and any
 * exception are each serialized to a JSON string. Those strings then go, with the callback type
 * ordinal and the callback id, to either the JNI method or the registered UnityProxy, depending on
 * Bridge.getPlatform(). Nothing is returned, and failures are only logged.
 */
package galnofen.bridge.membership;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.FindCommunityMembersCallback;
import galnofen.android.membership.FindCommunityMembersCommand;
import galnofen.android.membership.Member;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class FindCommunityMembersCallbackProxy extends CallbackProxy implements FindCommunityMembersCallback  {

    public FindCommunityMembersCallbackProxy() {

    }

    public FindCommunityMembersCallbackProxy(int id) {
        super(id);
    }

    // FindCommunityMembersCallback

	@Override
    public void onFindCommunityMembers(ArrayList<Member> result, FindCommunityMembersCommand findCommunityMembersCommand, CallbackContext callbackContext, GalnofenException exception) {

		LogUtil.v("IFindCommunityMembersCallbackProxy::onFindCommunityMembers");
		
		// All four values are serialized before the platform is checked, so if any one of them
		// throws, neither target receives a partial call.
		try {
	                // serialize parameters to json
	                String resultJson = SerializationHelper.serialize(result, String.class);
	                String findCommunityMembersCommandJson = SerializationHelper.serialize(findCommunityMembersCommand, String.class);
	                String callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
	                String exceptionJson = SerializationHelper.serialize(exception, String.class);
	                
	                // Only CPP and UNITY are handled; for any other platform value the serialized
	                // strings are dropped and only the verbose log line above remains.
	                if (Bridge.getPlatform() == Bridge.Platform.CPP) {
	                    // call native proxy
	                    native_onFindCommunityMembers(callbackType().toOrdinal(), callbackId(), resultJson, findCommunityMembersCommandJson, callbackContextJson, exceptionJson);

	                } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
	                    // call unity proxy
	                    ((UnityProxy) CallbackManager.getUnityProxy(FindCommunityMembersCallbackProxy.class)).onFindCommunityMembers(callbackType().toOrdinal(), callbackId(), resultJson, findCommunityMembersCommandJson, callbackContextJson, exceptionJson);
	                }
      		} catch (Exception e) {

      			// The exception is not rethrown to whoever fired the callback, so a failed
      			// dispatch is visible only here. That includes a ClassCastException from the
      			// UnityProxy cast.
      			LogUtil.e("Call to native proxy failed", e);
      		}
	}

	/**
	 * Its body lives on the native side through JNI, so this parameter list and order must match
	 * that implementation exactly.
	 */
	private static native void native_onFindCommunityMembers(int callbackType, int callbackId, String result, String findCommunityMembersCommand, String callbackContext, String exception);

	/**
	 * Implemented on the Unity side and fetched from CallbackManager by passing this proxy's
	 * class; it takes the same six arguments as the native method.
	 */
	public static interface UnityProxy {
        public void onFindCommunityMembers(int callbackType, int callbackId, String result, String findCommunityMembersCommand, String callbackContext, String exception);
    }

}

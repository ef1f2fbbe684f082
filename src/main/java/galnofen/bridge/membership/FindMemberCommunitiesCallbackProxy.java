/*
 * Relays a find-member-communities result from Java to a native C++ or Unity caller. When
 * onFindMemberCommunities is called, the list of Community objects, the command, the callback
 * context and the exception are serialized to JSON strings. Those strings, with the callback type
 * ordinal and callback id, go to the JNI method or to the UnityProxy that CallbackManager keeps
 * for this class, as Bridge.getPlatform() selects. The method returns nothing, and errors are
 * logged instead of passed on.
 */
package galnofen.bridge.membership;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.Community;
import galnofen.android.membership.FindMemberCommunitiesCallback;
import galnofen.android.membership.FindMemberCommunitiesCommand;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class FindMemberCommunitiesCallbackProxy extends CallbackProxy implements FindMemberCommunitiesCallback  {

    public FindMemberCommunitiesCallbackProxy() {

    }

    public FindMemberCommunitiesCallbackProxy(int id) {
        super(id);
    }

    // FindMemberCommunitiesCallback

	@Override
    public void onFindMemberCommunities(ArrayList<Community> result, FindMemberCommunitiesCommand findMemberCommunitiesCommand, CallbackContext callbackContext, GalnofenException exception) {

		LogUtil.v("IFindMemberCommunitiesCallbackProxy::onFindMemberCommunities");
		
		// Every argument is serialized before a target is chosen, so a throw from any of them
		// aborts the whole dispatch rather than sending partial data.
		try {
	                // serialize parameters to json
	                String resultJson = SerializationHelper.serialize(result, String.class);
	                String findMemberCommunitiesCommandJson = SerializationHelper.serialize(findMemberCommunitiesCommand, String.class);
	                String callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
	                String exceptionJson = SerializationHelper.serialize(exception, String.class);
	                
	                // Dispatch happens only for CPP and UNITY; with any other platform value the
	                // work above is discarded silently.
	                if (Bridge.getPlatform() == Bridge.Platform.CPP) {
	                    // call native proxy
	                    native_onFindMemberCommunities(callbackType().toOrdinal(), callbackId(), resultJson, findMemberCommunitiesCommandJson, callbackContextJson, exceptionJson);

	                } else if (Bridge.getPlatform() == Bridge.Platform.UNITY) {
	                    // call unity proxy
	                    ((UnityProxy) CallbackManager.getUnityProxy(FindMemberCommunitiesCallbackProxy.class)).onFindMemberCommunities(callbackType().toOrdinal(), callbackId(), resultJson, findMemberCommunitiesCommandJson, callbackContextJson, exceptionJson);
	                }
      		} catch (Exception e) {

      			// The exception stops here instead of reaching the code that fired the callback.
      			// Failures in serialization, in the native call or in the UnityProxy cast are
      			// visible only in this log.
      			LogUtil.e("Call to native proxy failed", e);
      		}
	}

	/**
	 * Implemented natively through JNI, so the argument types and order here must line up with
	 * that implementation.
	 */
	private static native void native_onFindMemberCommunities(int callbackType, int callbackId, String result, String findMemberCommunitiesCommand, String callbackContext, String exception);

	/**
	 * Implemented by the Unity side and obtained from CallbackManager with this proxy's class; its
	 * six arguments match the native method one for one.
	 */
	public static interface UnityProxy {
        public void onFindMemberCommunities(int callbackType, int callbackId, String result, String findMemberCommunitiesCommand, String callbackContext, String exception);
    }

}

/*
 * Receives the result of a create-community request and forwards it to the host runtime that
 * Bridge reports. For CPP it goes through a JNI native method, and for UNITY through the
 * UnityProxy registered with CallbackManager. The community, context and exception are each
 * flattened to a string first. The host matches the call to its handler by the type ordinal and
 * the callbackId kept in CallbackProxy.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.Community;
import galnofen.android.membership.CreateCommunityCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class CreateCommunityCallbackProxy extends CallbackProxy implements CreateCommunityCallback
{
	/**
	 * Implemented on the Unity side and looked up in CallbackManager under this proxy's class; its
	 * parameters mirror native_onCreateCommunity.
	 */
	public interface UnityProxy
	{
		public void onCreateCommunity(int type, int callbackId, String community, String callbackContext, String exception);
	}

	public CreateCommunityCallbackProxy()
	{
		super();
	}

	/**
	 * CreateCommunityCommandBridge.setCallback builds proxies of this type from an int callback
	 * id.
	 */
	public CreateCommunityCallbackProxy(int callbackId)
	{
		super(callbackId);
	}

	public void onCreateCommunity(Community community, CallbackContext callbackContext, GalnofenException exception)
	{
		LogUtil.v("ICreateCommunityCallbackProxy::onCreateCommunity");
		try
		{
            // All three values are serialized before the platform check, so a serialization
            // failure stops both routes.
            String serializedCommunity = SerializationHelper.serialize(community,String.class);
        
            String serializedCallbackContext = SerializationHelper.serialize(callbackContext,String.class);
        
            String serializedException = SerializationHelper.serialize(exception,String.class);
            

			if(Bridge.getPlatform() == Bridge.Platform.CPP)
			{
				native_onCreateCommunity(callbackType().toOrdinal(), callbackId(), serializedCommunity, serializedCallbackContext, serializedException);
			}
			else if(Bridge.getPlatform() == Bridge.Platform.UNITY)
			{
				UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(CreateCommunityCallbackProxy.class);
				unityProxy.onCreateCommunity(callbackType().toOrdinal(), callbackId(), serializedCommunity, serializedCallbackContext, serializedException);
			}
		}
		catch (Exception e)
		{
			// A missing or wrongly typed Unity proxy or a failing native call ends here and is
			// only logged.
			LogUtil.e("Call to native proxy failed", e);
		}
	}

	private static native void native_onCreateCommunity(int callbackType, int callbackId, String community, String callbackContext, String exception);

}
//EOF

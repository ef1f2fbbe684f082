/*
 * Receives the result of a find-communities request and forwards it to the C++ or Unity host. Four
 * values are flattened to strings first: the list of found communities, the command that ran, its
 * callback context and any exception. Serialization happens before the platform check, so both
 * routes see the same data. The host identifies the handler by the type ordinal and the callbackId
 * inherited from CallbackProxy.
 */
package galnofen.bridge.membership;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.Community;
import galnofen.android.membership.FindCommunitiesCallback;
import galnofen.android.membership.FindCommunitiesCommand;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class FindCommunitiesCallbackProxy extends CallbackProxy implements FindCommunitiesCallback
{
	/**
	 * The Unity receiver, fetched from CallbackManager by this proxy's class; it takes the same
	 * six values as native_onFindCommunities.
	 */
	public interface UnityProxy
	{
		public void onFindCommunities(int type, int callbackId, String communities, String command, String callbackContext, String exception);
	}

	public FindCommunitiesCallbackProxy()
	{
		super();
	}

	/**
	 * FindCommunitiesCommandBridge.setCallback builds proxies of this type from the int id given
	 * by the host.
	 */
	public FindCommunitiesCallbackProxy(int callbackId)
	{
		super(callbackId);
	}

	public void onFindCommunities(ArrayList<Community> communities, FindCommunitiesCommand command, CallbackContext callbackContext, GalnofenException exception)
	{
		LogUtil.v("IFindCommunitiesCallbackProxy::onFindCommunities");
		try
		{
            // The whole ArrayList is serialized as one string, not one call per community.
            String serializedCommunities = SerializationHelper.serialize(communities,String.class);
        
            // The command is passed back along with the results, serialized like the other values.
            String serializedCommand = SerializationHelper.serialize(command,String.class);
        
            String serializedCallbackContext = SerializationHelper.serialize(callbackContext,String.class);
        
            String serializedException = SerializationHelper.serialize(exception,String.class);
            

			// When the platform is neither CPP nor UNITY, no branch runs and the result is
			// dropped.
			if(Bridge.getPlatform() == Bridge.Platform.CPP)
			{
				native_onFindCommunities(callbackType().toOrdinal(), callbackId(), serializedCommunities, serializedCommand, serializedCallbackContext, serializedException);
			}
			else if(Bridge.getPlatform() == Bridge.Platform.UNITY)
			{
				UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(FindCommunitiesCallbackProxy.class);
				unityProxy.onFindCommunities(callbackType().toOrdinal(), callbackId(), serializedCommunities, serializedCommand, serializedCallbackContext, serializedException);
			}
		}
		catch (Exception e)
		{
			// Errors from serialization, a missing Unity proxy or the JNI call all end here and
			// are only logged.
			LogUtil.e("Call to native proxy failed", e);
		}
	}

	private static native void native_onFindCommunities(int callbackType, int callbackId, String communities, String command, String callbackContext, String exception);

}
//EOF

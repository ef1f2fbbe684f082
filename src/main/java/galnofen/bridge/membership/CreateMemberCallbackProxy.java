/*
 * Receives the result of a create-member request and passes it on to the host runtime. CPP hosts
 * get it through native_onCreateMember, and UNITY hosts through the UnityProxy that
 * CallbackManager holds for this class. The member, context and exception are serialized to
 * strings. Each call is tagged with the callback type ordinal and the callbackId from
 * CallbackProxy.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.membership.CreateMemberCallback;
import galnofen.android.membership.Member;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class CreateMemberCallbackProxy extends CallbackProxy implements CreateMemberCallback
{
	/**
	 * The Unity-side receiver; its signature matches native_onCreateMember, so both hosts get the
	 * same five values.
	 */
	public interface UnityProxy
	{
		public void onCreateMember(int type, int callbackId, String member, String callbackContext, String exception);
	}

	public CreateMemberCallbackProxy()
	{
		super();
	}

	/**
	 * CreateMemberCommandBridge.setCallback creates this proxy from an int id.
	 */
	public CreateMemberCallbackProxy(int callbackId)
	{
		super(callbackId);
	}

	public void onCreateMember(Member member, CallbackContext callbackContext, GalnofenException exception)
	{
		LogUtil.v("ICreateMemberCallbackProxy::onCreateMember");
		try
		{
            // Serialization runs before the platform is checked, so an exception here skips
            // delivery and goes to the catch.
            String serializedMember = SerializationHelper.serialize(member,String.class);
        
            String serializedCallbackContext = SerializationHelper.serialize(callbackContext,String.class);
        
            String serializedException = SerializationHelper.serialize(exception,String.class);
            

			if(Bridge.getPlatform() == Bridge.Platform.CPP)
			{
				native_onCreateMember(callbackType().toOrdinal(), callbackId(), serializedMember, serializedCallbackContext, serializedException);
			}
			else if(Bridge.getPlatform() == Bridge.Platform.UNITY)
			{
				UnityProxy unityProxy = (UnityProxy)CallbackManager.getUnityProxy(CreateMemberCallbackProxy.class);
				unityProxy.onCreateMember(callbackType().toOrdinal(), callbackId(), serializedMember, serializedCallbackContext, serializedException);
			}
		}
		catch (Exception e)
		{
			// A missing or wrongly typed Unity proxy or a failing JNI call is logged here and not
			// rethrown.
			LogUtil.e("Call to native proxy failed", e);
		}
	}

	private static native void native_onCreateMember(int callbackType, int callbackId, String member, String callbackContext, String exception);

}
//EOF

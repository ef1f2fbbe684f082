/*
 * Forwards a SendFriendRequestMessageCallback event from Java to the native or Unity side.
 * onSendFriendRequestMessage serializes all four arguments to strings, then picks the target from
 * Bridge.getPlatform(): the static native method on the CPP platform, or the UnityProxy that
 * CallbackManager holds for this class on Unity. Any other platform gets nothing. The callback
 * type ordinal and the id kept by CallbackProxy are passed first with each call.
 */
package galnofen.bridge.messaging;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.messaging.FriendRequestMessage;
import galnofen.android.messaging.SendFriendRequestMessageCallback;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.CallbackManager;
import galnofen.bridgehelper.CallbackProxy;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;

public class SendFriendRequestMessageCallbackProxy extends CallbackProxy implements SendFriendRequestMessageCallback
{

	public SendFriendRequestMessageCallbackProxy(int id)
	{
		super(id);
	}

	public SendFriendRequestMessageCallbackProxy()
	{
	}

	/**
	 * Interface class that needs to be implemented for Unity Bridge to work
	 * Java should not use this class directly, C# will instead implement the interface by using the
	 * Java callbacks
	 */
	static public interface UnityProxy
	{
		/**
		 * The parameters mirror native_onSendFriendRequestMessage one for one, so the C#
		 * implementation receives the same type, id and serialized strings as the native side.
		 */
		public void onSendFriendRequestMessage(
				int type,
				int id,
				String friendRequestMessage,
				String notificationMessage,
				String callbackContext,
				String exception);

	}

	@Override
	public void onSendFriendRequestMessage(
			FriendRequestMessage friendRequestMessage,
			FriendRequestMessage notificationMessage,
			CallbackContext callbackContext,
			GalnofenException exception)
	{
		LogUtil.v("ISendFriendRequestMessageCallbackProxy::onSendFriendRequestMessage");
		// Serialization and dispatch share one try block, so a failure in either is logged here
		// and never reaches the code that invoked the callback; the event is then lost.
		try
		{
			String friendRequestMessageParam = SerializationHelper.serialize(friendRequestMessage, String.class);
			String notificationMessageParam = SerializationHelper.serialize(notificationMessage, String.class);
			String callbackContextParam = SerializationHelper.serialize(callbackContext, String.class);
			String exceptionParam = SerializationHelper.serialize(exception, String.class);

			if(Bridge.getPlatform() == Bridge.Platform.CPP)
			{
				native_onSendFriendRequestMessage(
						callbackType().toOrdinal(),
						callbackId(),
						friendRequestMessageParam,
						notificationMessageParam,
						callbackContextParam,
						exceptionParam);
			}
			else if(Bridge.getPlatform() == Bridge.Platform.UNITY)
			{
				((UnityProxy)CallbackManager.getUnityProxy(SendFriendRequestMessageCallbackProxy.class)).onSendFriendRequestMessage(
						callbackType().toOrdinal(),
						callbackId(),
						friendRequestMessageParam,
						notificationMessageParam,
						callbackContextParam,
						exceptionParam);
			}
		}
		catch(Exception e)
		{
			LogUtil.e("Call to native proxy failed", e);
		}
	}

	private static native void native_onSendFriendRequestMessage(
			int type,
			int id,
			String friendRequestMessage,
			String notificationMessage,
			String callbackContext,
			String exception);

}

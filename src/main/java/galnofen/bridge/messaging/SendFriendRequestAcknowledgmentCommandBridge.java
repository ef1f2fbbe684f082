/*
 * Exposes a SendFriendRequestAcknowledgmentCommand to a foreign caller through static methods
 * keyed by a long handle, which ObjectManager resolves to the live command on every call. Objects
 * cross the boundary as strings: arguments arrive as JSON and are deserialized, and results go
 * back through SerializationHelper.serialize. Failures are caught and logged rather than thrown,
 * and the error contract differs by method: validate reports the exception as a serialized string,
 * while the others return null.
 */
package galnofen.bridge.messaging;

import galnofen.android.CallbackContext;
import galnofen.android.messaging.FriendRequestAcknowledgment;
import galnofen.android.messaging.SendFriendRequestAcknowledgmentCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Proxy class to relay calls between C# and Java for the SendFriendRequestAcknowledgmentCommand class
 */
public class SendFriendRequestAcknowledgmentCommandBridge
{
	/**
	 * Returns an empty string when validation passes and the serialized exception when it throws,
	 * so a caller tells success from failure by checking for the empty string.
	 */
	public static String validate___void(long handle)
	{
		String ret = null;
		try
		{
			SendFriendRequestAcknowledgmentCommand instance = (SendFriendRequestAcknowledgmentCommand)(ObjectManager.getObject(handle));
			assert instance != null;

			instance.validate();
			ret = "";
		}
		catch(Exception e)
		{
			LogUtil.e("Exception:", e);
			ret = SerializationHelper.serializeThrownException(e);
		}
		return ret;
	}

	/**
	 * Returns the serialized acknowledgment, or null if lookup, execution or serialization throws;
	 * the cause then reaches only the log.
	 */
	public static String execute___FriendRequestAcknowledgment(long handle)
	{
		String ret = null;
		try
		{
			SendFriendRequestAcknowledgmentCommand instance = (SendFriendRequestAcknowledgmentCommand)(ObjectManager.getObject(handle));
			assert instance != null;

			FriendRequestAcknowledgment retObj = instance.execute();
			ret = SerializationHelper.serialize(retObj, String.class);
		}
		catch(Exception e)
		{
			LogUtil.e("Exception:", e);
		}
		return ret;
	}

	/**
	 * The context is deserialized before the instance is looked up, so a malformed callbackContextJson fails the
	 * call before the command is touched.
	 */
	public static String setCallbackContext___SendFriendRequestAcknowledgmentCommand_CallbackContext(long handle, 
			String callbackContextJson)
	{
		String ret = null;
		try
		{
			CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>(){});
			SendFriendRequestAcknowledgmentCommand instance = (SendFriendRequestAcknowledgmentCommand)(ObjectManager.getObject(handle));
			assert instance != null;

			SendFriendRequestAcknowledgmentCommand retObj = instance.setCallbackContext(callbackContext);
			ret = SerializationHelper.serialize(retObj, String.class);
		}
		catch(Exception e)
		{
			LogUtil.e("Exception:", e);
		}
		return ret;
	}

	public static String getCallbackContext___CallbackContext(long handle)
	{
		String ret = null;
		try
		{
			SendFriendRequestAcknowledgmentCommand instance = (SendFriendRequestAcknowledgmentCommand)(ObjectManager.getObject(handle));
			assert instance != null;

			CallbackContext retObj = instance.getCallbackContext();
			ret = SerializationHelper.serialize(retObj, String.class);
		}
		catch(Exception e)
		{
			LogUtil.e("Exception:", e);
		}
		return ret;
	}

}

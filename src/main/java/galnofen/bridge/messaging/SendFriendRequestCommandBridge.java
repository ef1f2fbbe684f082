/*
 * Exposes a SendFriendRequestCommand to a foreign caller through static methods that take a long
 * handle and resolve it with ObjectManager on each call. Arguments come in as JSON strings or raw
 * longs and are turned into Java values before the command is called, and results go back as
 * strings from SerializationHelper.serialize, except getExpiry, which returns a primitive.
 * Exceptions are logged and swallowed, so each method signals failure by its return value: null
 * for string results, 0 for getExpiry, and a serialized exception for validate.
 */
package galnofen.bridge.messaging;

import java.util.Date;

import galnofen.android.CallbackContext;
import galnofen.android.messaging.FriendRequestMessage;
import galnofen.android.messaging.SendFriendRequestCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Proxy class to relay calls between C# and Java for the SendFriendRequestCommand class
 */
public class SendFriendRequestCommandBridge
{
	/**
	 * Takes the expiry as a long of milliseconds so a date can cross the boundary as a primitive;
	 * SerializationHelper turns it into a Date before the handle is looked up, so the Date
	 * overload of setExpiry is the one called.
	 */
	public static String setExpiry___SendFriendRequestCommand_Date(long handle, long expiryMillis)
	{
		String ret = null;
		try
		{
			Date expiry = SerializationHelper.deserialize(expiryMillis, new TypeToken<Date>(){});
			SendFriendRequestCommand instance = (SendFriendRequestCommand)(ObjectManager.getObject(handle));
			assert instance != null;

			SendFriendRequestCommand retObj = instance.setExpiry(expiry);
			ret = SerializationHelper.serialize(retObj, String.class);
		}
		catch(Exception e)
		{
			LogUtil.e("Exception:", e);
		}
		return ret;
	}

	/**
	 * Passes the long straight to the long overload of setExpiry, with no Date conversion, unlike
	 * the method above.
	 */
	public static String setExpiry___SendFriendRequestCommand_long(long handle, long expiry)
	{
		String ret = null;
		try
		{
			SendFriendRequestCommand instance = (SendFriendRequestCommand)(ObjectManager.getObject(handle));
			assert instance != null;

			SendFriendRequestCommand retObj = instance.setExpiry(expiry);
			ret = SerializationHelper.serialize(retObj, String.class);
		}
		catch(Exception e)
		{
			LogUtil.e("Exception:", e);
		}
		return ret;
	}

	/**
	 * A failure returns 0, the same as a stored expiry of 0, so the caller cannot tell the two
	 * apart from the result alone.
	 */
	public static long getExpiry___long(long handle)
	{
		long ret = 0;
		try
		{
			SendFriendRequestCommand instance = (SendFriendRequestCommand)(ObjectManager.getObject(handle));
			assert instance != null;

			ret = instance.getExpiry();
		}
		catch(Exception e)
		{
			LogUtil.e("Exception:", e);
		}
		return ret;
	}

	/**
	 * An empty string means validation passed; any other string is the serialized exception.
	 */
	public static String validate___void(long handle)
	{
		String ret = null;
		try
		{
			SendFriendRequestCommand instance = (SendFriendRequestCommand)(ObjectManager.getObject(handle));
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

	public static String execute___FriendRequestMessage(long handle)
	{
		String ret = null;
		try
		{
			SendFriendRequestCommand instance = (SendFriendRequestCommand)(ObjectManager.getObject(handle));
			assert instance != null;

			FriendRequestMessage retObj = instance.execute();
			ret = SerializationHelper.serialize(retObj, String.class);
		}
		catch(Exception e)
		{
			LogUtil.e("Exception:", e);
		}
		return ret;
	}

	public static String setCallbackContext___SendFriendRequestCommand_CallbackContext(long handle, 
			String callbackContextJson)
	{
		String ret = null;
		try
		{
			CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>(){});
			SendFriendRequestCommand instance = (SendFriendRequestCommand)(ObjectManager.getObject(handle));
			assert instance != null;

			SendFriendRequestCommand retObj = instance.setCallbackContext(callbackContext);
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
			SendFriendRequestCommand instance = (SendFriendRequestCommand)(ObjectManager.getObject(handle));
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

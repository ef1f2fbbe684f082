/*
 * Calls the static entry points of FriendRequestMessages, which need no handle, and serializes
 * their results to String; failures are logged and give null.
 */
package galnofen.bridge.messaging;

import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class FriendRequestMessagesBridge {
	public static String send___SendFriendRequestCommand_SendableAddress(String addressJson)
	{
		try
		{
            // The address is decoded before send is called, so input that fails to decode never
            // reaches it.
            galnofen.android.messaging.SendableAddress address = SerializationHelper.deserialize(addressJson, new TypeToken<galnofen.android.messaging.SendableAddress>(){});
			
			return SerializationHelper.serialize(galnofen.android.messaging.FriendRequestMessages.send(address), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String find___FindFriendRequestMessagesCommand()
	{
		try
		{
		
			// find takes no arguments; its result is serialized to a String, and null is returned
			// if the call throws.
			return SerializationHelper.serialize(galnofen.android.messaging.FriendRequestMessages.find(), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
}

/*
 * Exposes a FriendRequestMessage held in ObjectManager through static methods keyed by its long
 * handle, for reading its text and cargo, sending an acknowledgment and fetching the
 * acknowledgment. Each method catches and logs exceptions and returns null on failure.
 */
package galnofen.bridge.messaging;

import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;

public class FriendRequestMessageBridge {
	public static String getText___String_String(long handle, String lang)
	{
		try
		{
            
			galnofen.android.messaging.FriendRequestMessage inst = (galnofen.android.messaging.FriendRequestMessage)ObjectManager.getObject(handle);
			assert inst != null;
			// getText's String is returned directly, without SerializationHelper, and lang is
			// passed through unchanged.
			return inst.getText(lang);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String getCargo___JSONObject(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FriendRequestMessage inst = (galnofen.android.messaging.FriendRequestMessage)ObjectManager.getObject(handle);
			assert inst != null;
			// The cargo is serialized to a String rather than returned as a JSONObject.
			return SerializationHelper.serialize(inst.getCargo(), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String sendAcknowledgment___SendFriendRequestAcknowledgmentCommand_String(long handle, String cargo)
	{
		try
		{
            
			galnofen.android.messaging.FriendRequestMessage inst = (galnofen.android.messaging.FriendRequestMessage)ObjectManager.getObject(handle);
			assert inst != null;
			// cargo goes to sendAcknowledgment as a raw String with no decoding, unlike the
			// JSONObject cargo that the acknowledgment constructor bridge decodes.
			return SerializationHelper.serialize(inst.sendAcknowledgment(cargo), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String getAcknowledgment___FriendRequestAcknowledgment(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FriendRequestMessage inst = (galnofen.android.messaging.FriendRequestMessage)ObjectManager.getObject(handle);
			assert inst != null;
			// The acknowledgment is serialized to a String for the caller.
			return SerializationHelper.serialize(inst.getAcknowledgment(), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
}

/*
 * Builds a FriendRequestAcknowledgment from a serialized cargo JSONObject and a
 * FriendRequestMessage, registers it with ObjectManager, and lets callers read its message back by
 * handle. The constructing method reports failure as a serialized exception, while getMessage
 * returns null.
 */
package galnofen.bridge.messaging;

import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class FriendRequestAcknowledgmentBridge {
	public static String FriendRequestAcknowledgment____JSONObject_FriendRequestMessage(String cargoJson, String messageJson)
	{
		try
		{
            // Both arguments are decoded before construction, so bad input throws before any
            // object exists.
            org.json.JSONObject cargo = SerializationHelper.deserialize(cargoJson, new TypeToken<org.json.JSONObject>(){});
            galnofen.android.messaging.FriendRequestMessage message = SerializationHelper.deserialize(messageJson, new TypeToken<galnofen.android.messaging.FriendRequestMessage>(){});
			
			galnofen.android.messaging.FriendRequestAcknowledgment obj = new galnofen.android.messaging.FriendRequestAcknowledgment(cargo, message);
			// The new object goes to retainObject, and the result of that call, not the object
			// itself, is wrapped by serializeAsBridgeResult.
			return SerializationHelper.serializeAsBridgeResult(ObjectManager.retainObject(obj));
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
			return SerializationHelper.serializeThrownException(e);
		}
		
	}
	
	public static String getMessage___FriendRequestMessage(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FriendRequestAcknowledgment inst = (galnofen.android.messaging.FriendRequestAcknowledgment)ObjectManager.getObject(handle);
			assert inst != null;
			// The message is serialized to a String; null is returned if the lookup or cast fails.
			return SerializationHelper.serialize(inst.getMessage(), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
}

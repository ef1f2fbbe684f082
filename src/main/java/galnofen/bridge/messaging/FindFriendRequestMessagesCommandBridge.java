/*
 * Exposes a FindFriendRequestMessagesCommand held in ObjectManager through static methods that
 * take its long handle plus arguments in serialized or primitive form. Each method runs in the
 * same order: decode the arguments through SerializationHelper, look up and cast the instance by
 * handle, call the matching command method, then serialize the result back. The configuration
 * calls, execute and validate reach the command only through the handle, so all calls for one
 * query must pass the handle of the same command. Exceptions are caught and logged; most methods
 * then return null or 0, and only validate hands the exception back to the caller.
 */
package galnofen.bridge.messaging;

import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Holds no state of its own; every method is static and finds its target only through
 * ObjectManager.getObject.
 */
public class FindFriendRequestMessagesCommandBridge {
	/**
	 * The callbackJson arrives as an int and is deserialized into a
	 * FindFriendRequestMessagesCallbackProxy, so the int is the key SerializationHelper uses for
	 * that type, not an object reference.
	 */
	public static String setCallback___FindFriendRequestMessagesCommand_FindFriendRequestMessagesCallback(long handle, int callbackJson)
	{
		try
		{
            // Arguments are decoded before the handle lookup, so an argument that fails to decode
            // throws here and the command is never touched.
            galnofen.bridge.messaging.FindFriendRequestMessagesCallbackProxy callback = SerializationHelper.deserialize(callbackJson, new TypeToken<galnofen.bridge.messaging.FindFriendRequestMessagesCallbackProxy>(){});
			
			// A handle that maps to an object of another type throws ClassCastException on this
			// cast, which the catch below turns into a logged null.
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			// With assertions enabled a null instance raises AssertionError, an Error that escapes
			// the catch (Exception) block; with them disabled the null surfaces as a
			// NullPointerException on the next call, which is caught.
			assert inst != null;
			// Whatever setCallback returns is serialized to a String before it crosses back, so
			// the caller never receives a Java object.
			return SerializationHelper.serialize(inst.setCallback(callback), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    // null is the only failure signal, so the caller cannot tell which step failed; the
		    // log entry is the only detail kept.
		    return null;
		}
		
	}
	
	/**
	 * Returns the callbackJson as an int through the same int mapping that setCallback reads; 0 is
	 * also the value returned when anything fails.
	 */
	public static int getCallback___FindFriendRequestMessagesCallback(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.getCallback(), int.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return 0;
		}
		
	}
	
	public static String addMessageIds___FindFriendRequestMessagesCommand_String(long handle, String messageIdsJson)
	{
		try
		{
            // messageIdsJson must decode to a String[]; the whole array is then handed to
            // addMessageIds in a single call.
            String[] messageIds = SerializationHelper.deserialize(messageIdsJson, new TypeToken<String[]>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.addMessageIds(messageIds), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String setMessageIds___FindFriendRequestMessagesCommand_String(long handle, String messageIdsJson)
	{
		try
		{
            // Takes the same String[] shape as addMessageIds, so the two differ only in which
            // command method receives the array.
            String[] messageIds = SerializationHelper.deserialize(messageIdsJson, new TypeToken<String[]>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.setMessageIds(messageIds), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String getMessageIds___String(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// The ids are serialized to a String on the way out, so callers get text back rather
			// than an array.
			return SerializationHelper.serialize(inst.getMessageIds(), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String setStartDate___FindFriendRequestMessagesCommand_Date(long handle, long startDateJson)
	{
		try
		{
            // The date crosses the bridge as a long and is turned into a java.util.Date by
            // SerializationHelper, not by a direct Date constructor here.
            java.util.Date startDate = SerializationHelper.deserialize(startDateJson, new TypeToken<java.util.Date>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.setStartDate(startDate), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static long getStartDate___Date(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// Serialized to long.class so the getter returns the same primitive shape that
			// setStartDate accepts.
			return SerializationHelper.serialize(inst.getStartDate(), long.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    // 0 doubles as the failure value, so a failed call and a stored date that serializes
		    // to 0 look the same to the caller.
		    return 0;
		}
		
	}
	
	public static String setEndDate___FindFriendRequestMessagesCommand_Date(long handle, long endDateJson)
	{
		try
		{
            // Uses the same long-to-Date decoding as setStartDate, so both ends of the range must
            // be encoded the same way.
            java.util.Date endDate = SerializationHelper.deserialize(endDateJson, new TypeToken<java.util.Date>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.setEndDate(endDate), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static long getEndDate___Date(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// Mirrors getStartDate: the stored end date is serialized to a long, and 0 is also
			// returned on failure.
			return SerializationHelper.serialize(inst.getEndDate(), long.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return 0;
		}
		
	}
	
	public static String setSortBy___FindFriendRequestMessagesCommand_SortDescriptor(long handle, String sortByJson)
	{
		try
		{
            // sortByJson must decode to a SortDescriptor; a decoding failure leaves any earlier
            // sort setting on the command unchanged.
            galnofen.android.messaging.SortDescriptor sortBy = SerializationHelper.deserialize(sortByJson, new TypeToken<galnofen.android.messaging.SortDescriptor>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.setSortBy(sortBy), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String getSortBy___SortDescriptor(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// The stored SortDescriptor is serialized back to a String in the same form setSortBy
			// reads.
			return SerializationHelper.serialize(inst.getSortBy(), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String setGroupBy___FindFriendRequestMessagesCommand_GroupDescriptor(long handle, String groupByJson)
	{
		try
		{
            // groupByJson must decode to a GroupDescriptor; as with sorting, a decoding failure
            // leaves the command unchanged.
            galnofen.android.messaging.GroupDescriptor groupBy = SerializationHelper.deserialize(groupByJson, new TypeToken<galnofen.android.messaging.GroupDescriptor>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.setGroupBy(groupBy), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String getGroupBy___GroupDescriptor(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// The stored GroupDescriptor is serialized back to a String in the same form
			// setGroupBy reads.
			return SerializationHelper.serialize(inst.getGroupBy(), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String setOffset___FindFriendRequestMessagesCommand_int(long handle, int offset)
	{
		try
		{
			
			// offset is a plain int, so there is no decoding step and only the handle lookup can
			// fail before setOffset runs.
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// The result of setOffset is still serialized to a String, unlike the int that
			// getOffset returns.
			return SerializationHelper.serialize(inst.setOffset(offset), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static int getOffset___int(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// getOffset's int is returned as is, without SerializationHelper, unlike the getters
			// that serialize their result.
			return inst.getOffset();
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    // 0 is both the failure value and a possible real offset, so a caller cannot tell the
		    // two apart from the return alone.
		    return 0;
		}
		
	}
	
	public static String setLimit___FindFriendRequestMessagesCommand_int(long handle, int limit)
	{
		try
		{
			
			// limit is a plain int passed straight through, like offset in setOffset.
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.setLimit(limit), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static int getLimit___int(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// Returned without serialization, matching getOffset.
			return inst.getLimit();
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    // As with getOffset, 0 can be either a stored limit or a failure.
		    return 0;
		}
		
	}
	
	/**
	 * Source and target typesJson travel as a serialized AddressType[]; a single AddressType travels
	 * as an int.
	 */
	public static String addSourceTypes___FindFriendRequestMessagesCommand_AddressType(long handle, String typesJson)
	{
		try
		{
            galnofen.android.messaging.AddressType[] types = SerializationHelper.deserialize(typesJson, new TypeToken<galnofen.android.messaging.AddressType[]>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// The whole decoded AddressType[] goes to addSourceTypes in one call.
			return SerializationHelper.serialize(inst.addSourceTypes(types), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String setSourceTypes___FindFriendRequestMessagesCommand_AddressType(long handle, String typesJson)
	{
		try
		{
            galnofen.android.messaging.AddressType[] types = SerializationHelper.deserialize(typesJson, new TypeToken<galnofen.android.messaging.AddressType[]>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// Same input shape as addSourceTypes; only the command method called differs.
			return SerializationHelper.serialize(inst.setSourceTypes(types), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String getSourceTypes___AddressType(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// The source types are serialized to a String on the way out, not returned in the int
			// form a single AddressType uses as input.
			return SerializationHelper.serialize(inst.getSourceTypes(), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	/**
	 * The int sourceTypeJson is deserialized to one AddressType and the idsJson to String[]; if either
	 * conversion fails, nothing is added.
	 */
	public static String addSourceIds___FindFriendRequestMessagesCommand_AddressType_String(long handle, int sourceTypeJson, String idsJson)
	{
		try
		{
            galnofen.android.messaging.AddressType sourceType = SerializationHelper.deserialize(sourceTypeJson, new TypeToken<galnofen.android.messaging.AddressType>(){});
            String[] ids = SerializationHelper.deserialize(idsJson, new TypeToken<String[]>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// Each call carries exactly one AddressType with its ids, so ids for several types
			// need one call per type.
			return SerializationHelper.serialize(inst.addSourceIds(sourceType, ids), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String setSourceIds___FindFriendRequestMessagesCommand_AddressType_String(long handle, int sourceTypeJson, String idsJson)
	{
		try
		{
            // Decodes the type and ids exactly as addSourceIds does, so the two calls accept the
            // same input.
            galnofen.android.messaging.AddressType sourceType = SerializationHelper.deserialize(sourceTypeJson, new TypeToken<galnofen.android.messaging.AddressType>(){});
            String[] ids = SerializationHelper.deserialize(idsJson, new TypeToken<String[]>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// Only the command method differs from addSourceIds; both arguments are decoded before
			// the command is looked up.
			return SerializationHelper.serialize(inst.setSourceIds(sourceType, ids), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	/**
	 * The idsJson are looked up per AddressType, so the same sourceTypeJson mapping must be used here as
	 * in the add and set calls.
	 */
	public static String getSourceIds___String_AddressType(long handle, int sourceTypeJson)
	{
		try
		{
            // The type is decoded before the lookup, so an int that does not decode to an
            // AddressType fails without touching the command.
            galnofen.android.messaging.AddressType sourceType = SerializationHelper.deserialize(sourceTypeJson, new TypeToken<galnofen.android.messaging.AddressType>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// The ids for that one type are serialized to a String for the caller.
			return SerializationHelper.serialize(inst.getSourceIds(sourceType), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String addTargetTypes___FindFriendRequestMessagesCommand_AddressType(long handle, String typesJson)
	{
		try
		{
            // Target types use the same AddressType[] encoding as the source types.
            galnofen.android.messaging.AddressType[] types = SerializationHelper.deserialize(typesJson, new TypeToken<galnofen.android.messaging.AddressType[]>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.addTargetTypes(types), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String setTargetTypes___FindFriendRequestMessagesCommand_AddressType(long handle, String typesJson)
	{
		try
		{
            // Same input shape as addTargetTypes; only the command method called differs.
            galnofen.android.messaging.AddressType[] types = SerializationHelper.deserialize(typesJson, new TypeToken<galnofen.android.messaging.AddressType[]>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.setTargetTypes(types), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String getTargetTypes___AddressType(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// The target types are serialized to a String, like getSourceTypes.
			return SerializationHelper.serialize(inst.getTargetTypes(), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	/**
	 * Mirrors addSourceIds for targets: an int type plus a serialized String[] of idsJson.
	 */
	public static String addTargetIds___FindFriendRequestMessagesCommand_AddressType_String(long handle, int targetTypeJson, String idsJson)
	{
		try
		{
            // Both arguments are decoded before the lookup, so a failure in either leaves the
            // command unchanged.
            galnofen.android.messaging.AddressType targetType = SerializationHelper.deserialize(targetTypeJson, new TypeToken<galnofen.android.messaging.AddressType>(){});
            String[] ids = SerializationHelper.deserialize(idsJson, new TypeToken<String[]>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.addTargetIds(targetType, ids), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String setTargetIds___FindFriendRequestMessagesCommand_AddressType_String(long handle, int targetTypeJson, String idsJson)
	{
		try
		{
            // Decodes its input exactly as addTargetIds does.
            galnofen.android.messaging.AddressType targetType = SerializationHelper.deserialize(targetTypeJson, new TypeToken<galnofen.android.messaging.AddressType>(){});
            String[] ids = SerializationHelper.deserialize(idsJson, new TypeToken<String[]>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.setTargetIds(targetType, ids), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String getTargetIds___String_AddressType(long handle, int targetTypeJson)
	{
		try
		{
            // The int targetTypeJson must decode the same way as in addTargetIds and setTargetIds
            // for the lookup to match.
            galnofen.android.messaging.AddressType targetType = SerializationHelper.deserialize(targetTypeJson, new TypeToken<galnofen.android.messaging.AddressType>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// The ids for that one target type are serialized to a String for the caller.
			return SerializationHelper.serialize(inst.getTargetIds(targetType), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	/**
	 * Takes only the handle, so the command must be configured through the other methods before
	 * this is called.
	 */
	public static void execute___Void(long handle)
	{
		try
		{
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// Any exception from execute is logged and swallowed; the void return gives the caller
			// no sign that it failed.
			inst.execute();
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return;
		}
		
	}
	
	public static String setCallbackContext___FindFriendRequestMessagesCommand_CallbackContext(long handle, String callbackContextJson)
	{
		try
		{
            // callbackContextJson must decode to a CallbackContext before setCallbackContext is
            // called.
            galnofen.android.CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<galnofen.android.CallbackContext>(){});
			
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			return SerializationHelper.serialize(inst.setCallbackContext(callbackContext), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	public static String getCallbackContext___CallbackContext(long handle)
	{
		try
		{
		
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// The stored CallbackContext is serialized back to a String.
			return SerializationHelper.serialize(inst.getCallbackContext(), String.class);
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
		    return null;
		}
		
	}
	
	// validate() returns void; an empty string means success, otherwise the serialized exception is returned.
	public static String validate___void(long handle)
	{
		try
		{
			galnofen.android.messaging.FindFriendRequestMessagesCommand inst = (galnofen.android.messaging.FindFriendRequestMessagesCommand)ObjectManager.getObject(handle);
			assert inst != null;
			// validate checks the command in the state left by earlier calls on the same handle.
			inst.validate();
			return "";
		}
		catch(Exception e)
		{
		    LogUtil.e("Exception:", e);
			// This is the only method in this class whose failure carries the exception itself
			// back to the caller instead of null or 0.
			return SerializationHelper.serializeThrownException(e);
		}
	}
	
}

/*
 * Exposes each getter, setter and action of a FindCommunityActivityMessagesCommand as a static
 * method that a foreign caller reaches with a long handle instead of an object reference. Every
 * method looks the handle up through ObjectManager, casts the object to the command, and passes
 * arguments and results through SerializationHelper. Descriptors, id lists and contexts cross as
 * strings, dates as milliseconds, and AddressType values either as a string holding an array or as
 * a single int. Failures are caught and logged: the getters and setters then return null or 0,
 * execute returns nothing, and validate alone hands the exception back as a string. The command
 * must already be registered in ObjectManager under the handle before any of these methods is
 * called.
 */
package galnofen.bridge.messaging;

import java.util.Date;

import galnofen.android.CallbackContext;
import galnofen.android.messaging.AddressType;
import galnofen.android.messaging.FindCommunityActivityMessagesCallback;
import galnofen.android.messaging.FindCommunityActivityMessagesCommand;
import galnofen.android.messaging.GroupDescriptor;
import galnofen.android.messaging.SortDescriptor;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Holds no fields; every call reads or changes the command found under the handle, so separate
 * calls with the same handle all act on one shared command.
 */
public class FindCommunityActivityMessagesCommandBridge {    
	// FindCommunityActivityMessagesCommand.setCallback
    public static String setCallback___FindCommunityActivityMessagesCommand_FindCommunityActivityMessagesCallback(long handle,
            int callbackId) {
        // The whole body sits in one try, so a bad callbackId, an unknown handle and a handle that
        // maps to some other type all end the same way: the exception is logged and null is
        // returned, and the caller cannot tell which step failed.
        try {
            // The callback crosses the bridge as an int id and is deserialized against the
            // concrete FindCommunityActivityMessagesCallbackProxy class, not the
            // FindCommunityActivityMessagesCallback interface it is stored as.
            FindCommunityActivityMessagesCallback callback = SerializationHelper.deserialize(callbackId, new TypeToken<FindCommunityActivityMessagesCallbackProxy>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            // The assert only runs when assertions are enabled; then a missing command raises
            // AssertionError, which is an Error and escapes the catch (Exception) below. With
            // assertions off, a null command fails with NullPointerException on the next line
            // instead, which is caught, logged and turned into null.
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.setCallback(callback);
            // Like every setter here, the value handed back is the command that the setter
            // returned, serialized with String as the target type.
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getCallback
    public static int getCallback___FindCommunityActivityMessagesCallback(long handle) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCallback result = command.getCallback();
            // The callback is serialized to an int, the same type as the callbackId that
            // setCallback takes; 0 is also what the caller gets after any failure.
            return SerializationHelper.serialize(result, int.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }
    
    // FindCommunityActivityMessagesCommand.addMessageIds
    public static String addMessageIds___FindCommunityActivityMessagesCommand_String(long handle,
            String idsJson) {
        try {
            // idsJson holds a serialized String array and not a single id. If the whole
            // array fails to deserialize, the command is never changed.
            String[] ids = SerializationHelper.deserialize(idsJson, new TypeToken<String[]>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            // The whole array goes to the command in one call; the bridge does no checking of its
            // length or of empty or duplicate ids.
            FindCommunityActivityMessagesCommand result = command.addMessageIds(ids);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setMessageIds
    public static String setMessageIds___FindCommunityActivityMessagesCommand_String(long handle,
            String idsJson) {
        try {
            // Decoded exactly as in addMessageIds; the two bridges differ only in calling
            // setMessageIds instead of addMessageIds on the command.
            String[] ids = SerializationHelper.deserialize(idsJson, new TypeToken<String[]>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.setMessageIds(ids);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getMessageIds
    public static String getMessageIds___String(long handle) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            String[] result = command.getMessageIds();
            // The array is serialized to a single String, matching the idsJson parameter type that
            // addMessageIds and setMessageIds decode.
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
	// FindCommunityActivityMessagesCommand.setStartDate
    public static String setStartDate___FindCommunityActivityMessagesCommand_Date(long handle,
            long millis) {
        try {
            // The Date comes across as milliseconds, in the same long shape that getStartDate
            // returns, so a value read with the getter can be passed straight back into the
            // setter.
            Date date = SerializationHelper.deserialize(millis, new TypeToken<Date>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            // If deserializing millis throws, setStartDate is never reached and the command keeps
            // its earlier start date.
            FindCommunityActivityMessagesCommand result = command.setStartDate(date);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getStartDate
    public static long getStartDate___Date(long handle) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            Date result = command.getStartDate();
            // A failure returns 0, which is also a valid millisecond value (the epoch), so an
            // error and a start date at the epoch look the same to the caller.
            return SerializationHelper.serialize(result, long.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }
    
    // FindCommunityActivityMessagesCommand.setEndDate
    public static String setEndDate___FindCommunityActivityMessagesCommand_Date(long handle,
            long millis) {
        try {
            // Takes milliseconds in the same way as setStartDate; the bridge does not compare the
            // end date with the start date, so any ordering rule is left to the command.
            Date date = SerializationHelper.deserialize(millis, new TypeToken<Date>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.setEndDate(date);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getEndDate
    public static long getEndDate___Date(long handle) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            Date result = command.getEndDate();
            // As with getStartDate, 0 comes back both after a failure and for an end date at the
            // epoch.
            return SerializationHelper.serialize(result, long.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }
    
    // FindCommunityActivityMessagesCommand.setSortBy
    public static String setSortBy___FindCommunityActivityMessagesCommand_SortDescriptor(long handle,
            String sortByJson) {
        try {
            // The SortDescriptor is rebuilt from sortByJson before the command is looked up, so a
            // string that cannot be decoded leaves the command's sort setting unchanged.
            SortDescriptor sortBy = SerializationHelper.deserialize(sortByJson, new TypeToken<SortDescriptor>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.setSortBy(sortBy);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getSortBy
    public static String getSortBy___SortDescriptor(long handle) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            SortDescriptor result = command.getSortBy();
            // Returned in the same String form that setSortBy decodes, or null after a failure.
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setGroupBy
    public static String setGroupBy___FindCommunityActivityMessagesCommand_GroupDescriptor(long handle,
            String groupByJson) {
        try {
            // Decoded the same way as setSortBy; a decode failure leaves the command's grouping
            // unchanged and returns null.
            GroupDescriptor groupBy = SerializationHelper.deserialize(groupByJson, new TypeToken<GroupDescriptor>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.setGroupBy(groupBy);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getGroupBy
    public static String getGroupBy___GroupDescriptor(long handle) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            GroupDescriptor result = command.getGroupBy();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setOffset
    public static String setOffset___FindCommunityActivityMessagesCommand_int(long handle,
            int offset) {
        try {
            // The int is passed through unchanged, with no serialization and no range check, so a
            // negative offset reaches the command as given.
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.setOffset(offset);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;        
    }
    
    // FindCommunityActivityMessagesCommand.getOffset
    public static int getOffset___int(long handle) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            // Unlike the other getters, the int comes back raw without going through
            // SerializationHelper; a failure also yields 0, which is likewise a possible offset.
            int result = command.getOffset();
            return result;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }
    
    // FindCommunityActivityMessagesCommand.setLimit
    public static String setLimit___FindCommunityActivityMessagesCommand_int(long handle,
            int limit) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            // No range check here either: a limit of zero or below is handed to the command as it
            // is.
            FindCommunityActivityMessagesCommand result = command.setLimit(limit);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;        
    }
    
    // FindCommunityActivityMessagesCommand.getLimit
    public static int getLimit___int(long handle) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            // Returned raw like getOffset, so a failed lookup and a limit of 0 both produce 0.
            int result = command.getLimit();
            return result;
           
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }
    
	
    // FindCommunityActivityMessagesCommand.addSourceTypes
    public static String addSourceTypes___FindCommunityActivityMessagesCommand_AddressType(long handle,
            String typesJson) {
        try {
            // Here the AddressType values travel as one string holding an array, whereas the
            // source and target id methods take a single AddressType as an int.
            AddressType[] types = SerializationHelper.deserialize(typesJson, new TypeToken<AddressType[]>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.addSourceTypes(types);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setSourceTypes
    public static String setSourceTypes___FindCommunityActivityMessagesCommand_AddressType(long handle,
            String typesJson) {
        try {
            // Identical to addSourceTypes apart from calling setSourceTypes on the command.
            AddressType[] types = SerializationHelper.deserialize(typesJson, new TypeToken<AddressType[]>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.setSourceTypes(types);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getSourceTypes
    public static String getSourceTypes___AddressType(long handle) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            AddressType[] result = command.getSourceTypes();
            // Serialized to one String, the same parameter type that addSourceTypes and
            // setSourceTypes decode.
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    
    // FindCommunityActivityMessagesCommand.addSourceIds
    public static String addSourceIds___FindCommunityActivityMessagesCommand_AddressType_String(long handle,
            int typeOrdinal, 
            String idsJson) {
        try {
            // Two values are decoded, the AddressType from the int and the ids from the string,
            // and both must succeed before the command is touched; if either throws, the command
            // keeps its previous source ids.
            AddressType type  = SerializationHelper.deserialize(typeOrdinal, new TypeToken<AddressType>() {});
            String[] ids = SerializationHelper.deserialize(idsJson, new TypeToken<String[]>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            // The ids are tied to this single type, so ids for several types take one bridge call
            // per type.
            FindCommunityActivityMessagesCommand result = command.addSourceIds(type, ids);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setSourceIds
    public static String setSourceIds___FindCommunityActivityMessagesCommand_AddressType_String(long handle,
            int typeOrdinal, 
            String idsJson) {
        try {
            // Decodes exactly as addSourceIds; only the command method called differs.
            AddressType type  = SerializationHelper.deserialize(typeOrdinal, new TypeToken<AddressType>() {});
            String[] ids = SerializationHelper.deserialize(idsJson, new TypeToken<String[]>() {});
            
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.setSourceIds(type, ids);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getSourceIds
    public static String getSourceIds___String_AddressType(long handle,
            int typeOrdinal 
            ) {
        try {
            // The type is decoded before the lookup and picks which list the command returns; a
            // failure at any step returns null.
            AddressType type  = SerializationHelper.deserialize(typeOrdinal, new TypeToken<AddressType>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            String[] result = command.getSourceIds(type); 
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    
    // FindCommunityActivityMessagesCommand.addTargetTypes
    public static String addTargetTypes___FindCommunityActivityMessagesCommand_AddressType(long handle,
            String typesJson) {
        try {
            // Mirrors addSourceTypes for the target side, with the same string holding an array of
            // AddressType values.
            AddressType[] types = SerializationHelper.deserialize(typesJson, new TypeToken<AddressType[]>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.addTargetTypes(types);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setTargetTypes
    public static String setTargetTypes___FindCommunityActivityMessagesCommand_AddressType(long handle,
            String typesJson) {
        try {
            AddressType[] types = SerializationHelper.deserialize(typesJson, new TypeToken<AddressType[]>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.setTargetTypes(types);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getTargetTypes
    public static String getTargetTypes___AddressType(long handle) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            AddressType[] result = command.getTargetTypes();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.addTargetIds
    public static String addTargetIds___FindCommunityActivityMessagesCommand_AddressType_String(long handle,
            int typeOrdinal, 
            String idsJson) {
        try {
            // Same two-step decode as addSourceIds: a failure decoding either the type or the ids
            // leaves the command's target ids unchanged.
            AddressType type  = SerializationHelper.deserialize(typeOrdinal, new TypeToken<AddressType>() {});
            String[] ids = SerializationHelper.deserialize(idsJson, new TypeToken<String[]>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.addTargetIds(type, ids);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setTargetIds
    public static String setTargetIds___FindCommunityActivityMessagesCommand_AddressType_String(long handle,
            int typeOrdinal, 
            String idsJson) {
        try {
            // Decoded exactly as in addTargetIds; only the command method called differs.
            AddressType type  = SerializationHelper.deserialize(typeOrdinal, new TypeToken<AddressType>() {});
            String[] ids = SerializationHelper.deserialize(idsJson, new TypeToken<String[]>() {});
            
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.setTargetIds(type, ids);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getTargetIds
    public static String getTargetIds___String_AddressType(long handle,
            int typeOrdinal) {
        try {
            // As in getSourceIds, the decoded type picks which list is read, and a failure returns
            // null.
            AddressType type  = SerializationHelper.deserialize(typeOrdinal, new TypeToken<AddressType>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            String[] result = command.getTargetIds(type);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.execute [Void]
    public static void execute___Void(long handle) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            // Nothing is returned, so an exception thrown by execute or by the handle lookup is
            // only logged, and the caller gets no signal of it from this method.
            command.execute();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }
    
    // FindCommunityActivityMessagesCommand.setCallbackContext
    public static String setCallbackContext___FindCommunityActivityMessagesCommand_CallbackContext(long handle,
            String callbackContextJson) {
        try {
            // The context is rebuilt from a String, unlike the callback, which crosses as an int
            // id.
            CallbackContext callbackContext  = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>() {});
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            FindCommunityActivityMessagesCommand result = command.setCallbackContext(callbackContext);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getCallbackContext
    public static String getCallbackContext___CallbackContext(long handle) {
        try {
            FindCommunityActivityMessagesCommand command = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(handle);
            assert command != null;
            CallbackContext result = command.getCallbackContext();
            // Returned in the same String form that setCallbackContext decodes, or null after a
            // failure.
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    // FindCommunityActivityMessagesCommand.validate [void]
    public static String validate___void(long handle) {
        // Reports failure differently from the other methods: an empty string means validate
        // returned without throwing, and otherwise the result is what serializeThrownException
        // makes of the caught exception.
        try {
            FindCommunityActivityMessagesCommand findCommunityActivityMessagesCommand = 
                               (FindCommunityActivityMessagesCommand) 
                               ObjectManager.getObject(handle);
            assert findCommunityActivityMessagesCommand != null;
            findCommunityActivityMessagesCommand.validate();
            return "";
        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            // The catch also takes a ClassCastException from a handle that names some other type,
            // so such a handle is reported the same way as a failed validation.
            return SerializationHelper.serializeThrownException(ex);
        }
    }

}

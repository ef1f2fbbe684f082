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
 * Static bridge that exposes FindCommunityActivityMessagesCommand to native and Unity callers.
 * Each method looks the command up by its handle in ObjectManager, calls one method on it and
 * sends the result back in serialized form. No exception gets past a method: it is logged and a
 * default value goes back instead, which is null for String results, 0 for int and long results,
 * and nothing for execute.
 */
public class FindCommunityActivityMessagesCommandBridge {    
	// FindCommunityActivityMessagesCommand.setCallback [Variant]
    public static String setCallback___FindCommunityActivityMessagesCommand_FindCommunityActivityMessagesCallback(long findcommunityactivitymessagescommandHandle,
            int findcommunityactivitymessagescallbackHandle) {
        try {
            // The int handle is turned back into a FindCommunityActivityMessagesCallbackProxy, so
            // results reach the caller through that proxy and not through a Java object passed in
            // directly. This step runs before the command lookup, so a callback handle that fails
            // to deserialize makes the call return null before the command is touched.
            FindCommunityActivityMessagesCallback findcommunityactivitymessagescallback = SerializationHelper.deserialize(findcommunityactivitymessagescallbackHandle, new TypeToken<FindCommunityActivityMessagesCallbackProxy>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            // This assert only runs when the JVM has assertions enabled. When they are off, a
            // handle that is stale or unknown reaches the next call as null. The
            // NullPointerException that follows is caught below, so the caller gets null back and
            // the failure is only visible in the log.
            assert findcommunityactivitymessagescommand != null;
            // setCallback returns the command itself, so the value that gets serialized is the
            // same command. This lets the calling side chain setters on one handle.
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.setCallback(findcommunityactivitymessagescallback);
            // The command is serialized to a String and not sent back as a long handle, even
            // though it comes in as a long. The other setters follow the same return convention.
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getCallback [Variant]
    public static int getCallback___FindCommunityActivityMessagesCallback(long findcommunityactivitymessagescommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCallback RETvalue = findcommunityactivitymessagescommand.getCallback();
            // The callback is sent back as an int handle, the same shape setCallback accepts. A 0
            // return cannot tell a failed lookup apart from any result that also serializes to 0.
            return SerializationHelper.serialize(RETvalue, int.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        // Returning 0 on failure makes an exception look the same as a result that serializes to
        // 0.
        return 0;
    }
    
    // FindCommunityActivityMessagesCommand.addMessageIds [Variant]
    public static String addMessageIds___FindCommunityActivityMessagesCommand_String(long findcommunityactivitymessagescommandHandle,
            String stringHandlers) {
        try {
            // stringHandlers holds a serialized String array and not a single id. If the whole
            // array fails to deserialize, the command is never changed.
            String[] string_s = SerializationHelper.deserialize(stringHandlers, new TypeToken<String[]>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            // The add variant passes the ids to addMessageIds and the set variant passes them to
            // setMessageIds. Keep the two bridge methods mapped to those two different calls.
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.addMessageIds(string_s);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setMessageIds [Variant]
    public static String setMessageIds___FindCommunityActivityMessagesCommand_String(long findcommunityactivitymessagescommandHandle,
            String stringHandlers) {
        try {
            String[] string_s = SerializationHelper.deserialize(stringHandlers, new TypeToken<String[]>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.setMessageIds(string_s);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getMessageIds [Variant]
    public static String getMessageIds___String(long findcommunityactivitymessagescommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            String[] RETvalue = findcommunityactivitymessagescommand.getMessageIds();
            // The String array is serialized as one String. An empty array and a null array are
            // both handed to the serializer as they are.
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
	// FindCommunityActivityMessagesCommand.setStartDate [Variant]
    public static String setStartDate___FindCommunityActivityMessagesCommand_Date(long findcommunityactivitymessagescommandHandle,
            long dateHandle) {
        try {
            // The Date comes across as a long handle, in the same long shape that getStartDate
            // returns, so a value read with the getter can be passed straight back into the
            // setter.
            Date date = SerializationHelper.deserialize(dateHandle, new TypeToken<Date>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.setStartDate(date);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getStartDate [Variant]
    public static long getStartDate___Date(long findcommunityactivitymessagescommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            Date RETvalue = findcommunityactivitymessagescommand.getStartDate();
            // The Date is serialized to a long. A return of 0 stands for both a caught exception
            // and any date that serializes to 0, so callers cannot tell those cases apart.
            return SerializationHelper.serialize(RETvalue, long.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }
    
    // FindCommunityActivityMessagesCommand.setEndDate [Variant]
    public static String setEndDate___FindCommunityActivityMessagesCommand_Date(long findcommunityactivitymessagescommandHandle,
            long dateHandle) {
        try {
            Date date = SerializationHelper.deserialize(dateHandle, new TypeToken<Date>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.setEndDate(date);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getEndDate [Variant]
    public static long getEndDate___Date(long findcommunityactivitymessagescommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            Date RETvalue = findcommunityactivitymessagescommand.getEndDate();
            return SerializationHelper.serialize(RETvalue, long.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }
    
    // FindCommunityActivityMessagesCommand.setSortBy [Variant]
    public static String setSortBy___FindCommunityActivityMessagesCommand_SortDescriptor(long findcommunityactivitymessagescommandHandle,
            String sortdescriptorHandle) {
        try {
            // SortDescriptor and GroupDescriptor come across as Strings, unlike Date, which comes
            // across as a long. The getters return them in the same String form.
            SortDescriptor sortdescriptor = SerializationHelper.deserialize(sortdescriptorHandle, new TypeToken<SortDescriptor>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.setSortBy(sortdescriptor);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getSortBy [Variant]
    public static String getSortBy___SortDescriptor(long findcommunityactivitymessagescommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            SortDescriptor RETvalue = findcommunityactivitymessagescommand.getSortBy();
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setGroupBy [Variant]
    public static String setGroupBy___FindCommunityActivityMessagesCommand_GroupDescriptor(long findcommunityactivitymessagescommandHandle,
            String groupdescriptorHandle) {
        try {
            GroupDescriptor groupdescriptor = SerializationHelper.deserialize(groupdescriptorHandle, new TypeToken<GroupDescriptor>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.setGroupBy(groupdescriptor);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getGroupBy [Variant]
    public static String getGroupBy___GroupDescriptor(long findcommunityactivitymessagescommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            GroupDescriptor RETvalue = findcommunityactivitymessagescommand.getGroupBy();
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setOffset [Variant]
    public static String setOffset___FindCommunityActivityMessagesCommand_int(long findcommunityactivitymessagescommandHandle,
            int intHandle) {
        try {
            // A primitive int needs no deserialization, so it is passed through unchanged. No
            // range check is made here, and any limits on the value are left to the command.
            int int_ = intHandle;
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.setOffset(int_);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;        
    }
    
    // FindCommunityActivityMessagesCommand.getOffset [Variant]
    public static int getOffset___int(long findcommunityactivitymessagescommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            int RETvalue = findcommunityactivitymessagescommand.getOffset();
            // The int is returned as it is, with no serialization. A return of 0 looks the same as
            // a failed lookup.
            return RETvalue;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }
    
    // FindCommunityActivityMessagesCommand.setLimit [Variant]
    public static String setLimit___FindCommunityActivityMessagesCommand_int(long findcommunityactivitymessagescommandHandle,
            int intHandle) {
        try {
            int int_ = intHandle;
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.setLimit(int_);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;        
    }
    
    // FindCommunityActivityMessagesCommand.getLimit [Variant]
    public static int getLimit___int(long findcommunityactivitymessagescommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            int RETvalue = findcommunityactivitymessagescommand.getLimit();
            return RETvalue;
           
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }
    
	
    // FindCommunityActivityMessagesCommand.addSourceTypes [Variant]
    public static String addSourceTypes___FindCommunityActivityMessagesCommand_AddressType(long findcommunityactivitymessagescommandHandle,
            String addresstypeHandlers) {
        try {
            // An array of AddressType is given as one serialized String. addSourceTypes and
            // setSourceTypes are kept as separate bridge methods, mapped to the command's own add
            // and set calls.
            AddressType[] addresstype_s = SerializationHelper.deserialize(addresstypeHandlers, new TypeToken<AddressType[]>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.addSourceTypes(addresstype_s);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setSourceTypes [Variant]
    public static String setSourceTypes___FindCommunityActivityMessagesCommand_AddressType(long findcommunityactivitymessagescommandHandle,
            String addresstypeHandlers) {
        try {
            AddressType[] addresstype_s = SerializationHelper.deserialize(addresstypeHandlers, new TypeToken<AddressType[]>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.setSourceTypes(addresstype_s);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getSourceTypes [Variant]
    public static String getSourceTypes___AddressType(long findcommunityactivitymessagescommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            AddressType[] RETvalue = findcommunityactivitymessagescommand.getSourceTypes();
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    
    // FindCommunityActivityMessagesCommand.addSourceIds [Variant]
    public static String addSourceIds___FindCommunityActivityMessagesCommand_AddressType_String(long findcommunityactivitymessagescommandHandle,
            int addresstypeHandle, 
            String stringHandlers) {
        try {
            // In this method the AddressType comes across as an int handle, while the array forms
            // of AddressType come across as Strings. The address type is deserialized first and
            // the ids second, and an exception at either step leaves the command unchanged.
            AddressType addresstype  = SerializationHelper.deserialize(addresstypeHandle, new TypeToken<AddressType>() {});
            String[] string_s = SerializationHelper.deserialize(stringHandlers, new TypeToken<String[]>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            // The cast shows that addSourceIds is declared to return a type wider than
            // FindCommunityActivityMessagesCommand. If the object that comes back is not this
            // command, a ClassCastException is raised, then caught and logged, and the method
            // returns null.
            FindCommunityActivityMessagesCommand RETvalue = (FindCommunityActivityMessagesCommand) findcommunityactivitymessagescommand.addSourceIds(addresstype, string_s);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setSourceIds [Variant]
    public static String setSourceIds___FindCommunityActivityMessagesCommand_AddressType_String(long findcommunityactivitymessagescommandHandle,
            int addresstypeHandle, 
            String stringHandlers) {
        try {
            AddressType addresstype  = SerializationHelper.deserialize(addresstypeHandle, new TypeToken<AddressType>() {});
            String[] string_s = SerializationHelper.deserialize(stringHandlers, new TypeToken<String[]>() {});
            
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = (FindCommunityActivityMessagesCommand) findcommunityactivitymessagescommand.setSourceIds(addresstype, string_s);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getSourceIds [Variant]
    public static String getSourceIds___String_AddressType(long findcommunityactivitymessagescommandHandle,
            int addresstypeHandle 
            ) {
        try {
            AddressType addresstype  = SerializationHelper.deserialize(addresstypeHandle, new TypeToken<AddressType>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            // The source ids are looked up per AddressType, so the type passed in here must
            // serialize the same way it did in addSourceIds and setSourceIds.
            String[] RETvalue = findcommunityactivitymessagescommand.getSourceIds(addresstype); 
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    
    // FindCommunityActivityMessagesCommand.addTargetTypes [Variant]
    public static String addTargetTypes___FindCommunityActivityMessagesCommand_AddressType(long findcommunityactivitymessagescommandHandle,
            String addresstypeHandlers) {
        try {
            AddressType[] addresstype_s = SerializationHelper.deserialize(addresstypeHandlers, new TypeToken<AddressType[]>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.addTargetTypes(addresstype_s);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setTargetTypes [Variant]
    public static String setTargetTypes___FindCommunityActivityMessagesCommand_AddressType(long findcommunityactivitymessagescommandHandle,
            String addresstypeHandlers) {
        try {
            AddressType[] addresstype_s = SerializationHelper.deserialize(addresstypeHandlers, new TypeToken<AddressType[]>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = findcommunityactivitymessagescommand.setTargetTypes(addresstype_s);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getTargetTypes [Variant]
    public static String getTargetTypes___AddressType(long findcommunityactivitymessagescommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            AddressType[] RETvalue = findcommunityactivitymessagescommand.getTargetTypes();
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.addTargetIds [Variant]
    public static String addTargetIds___FindCommunityActivityMessagesCommand_AddressType_String(long findcommunityactivitymessagescommandHandle,
            int addresstypeHandle, 
            String stringHandlers) {
        try {
            AddressType addresstype  = SerializationHelper.deserialize(addresstypeHandle, new TypeToken<AddressType>() {});
            String[] string_s = SerializationHelper.deserialize(stringHandlers, new TypeToken<String[]>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = (FindCommunityActivityMessagesCommand) findcommunityactivitymessagescommand.addTargetIds(addresstype, string_s);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.setTargetIds [Variant]
    public static String setTargetIds___FindCommunityActivityMessagesCommand_AddressType_String(long findcommunityactivitymessagescommandHandle,
            int addresstypeHandle, 
            String stringHandlers) {
        try {
            AddressType addresstype  = SerializationHelper.deserialize(addresstypeHandle, new TypeToken<AddressType>() {});
            String[] string_s = SerializationHelper.deserialize(stringHandlers, new TypeToken<String[]>() {});
            
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = (FindCommunityActivityMessagesCommand) findcommunityactivitymessagescommand.setTargetIds(addresstype, string_s);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getTargetIds [Variant]
    public static String getTargetIds___String_AddressType(long findcommunityactivitymessagescommandHandle,
            int addresstypeHandle) {
        try {
            AddressType addresstype  = SerializationHelper.deserialize(addresstypeHandle, new TypeToken<AddressType>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            String[] RETvalue = findcommunityactivitymessagescommand.getTargetIds(addresstype);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.execute [Void]
    public static void execute___Void(long findcommunityactivitymessagescommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            // Nothing is returned to the caller here. Results come back only through the callback
            // that was set earlier with setCallback. If execute throws, the exception is logged
            // and nothing else happens.
            findcommunityactivitymessagescommand.execute();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }
    
    // FindCommunityActivityMessagesCommand.setCallbackContext [Variant]
    public static String setCallbackContext___FindCommunityActivityMessagesCommand_CallbackContext(long findcommunityactivitymessagescommandHandle,
            String callbackcontextHandler) {
        try {
            // A CallbackContext comes across as a String and is deserialized into a new object.
            // The bridge does not take it from ObjectManager by handle.
            CallbackContext callbackcontext  = SerializationHelper.deserialize(callbackcontextHandler, new TypeToken<CallbackContext>() {});
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            FindCommunityActivityMessagesCommand RETvalue = (FindCommunityActivityMessagesCommand) findcommunityactivitymessagescommand.setCallbackContext(callbackcontext);
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
    
    // FindCommunityActivityMessagesCommand.getCallbackContext [Variant]
    public static String getCallbackContext___CallbackContext(long findcommunityactivitymessagescommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findcommunityactivitymessagescommand = (FindCommunityActivityMessagesCommand) ObjectManager.getObject(findcommunityactivitymessagescommandHandle);
            assert findcommunityactivitymessagescommand != null;
            CallbackContext RETvalue = findcommunityactivitymessagescommand.getCallbackContext();
            return SerializationHelper.serialize(RETvalue, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    // FindCommunityActivityMessagesCommand.validate [void]
    public static String validate___void(long findCommunityActivityMessagesCommandHandle) {
        try {
            FindCommunityActivityMessagesCommand findCommunityActivityMessagesCommand = 
                               (FindCommunityActivityMessagesCommand) 
                               ObjectManager.getObject(findCommunityActivityMessagesCommandHandle);
            assert findCommunityActivityMessagesCommand != null;
            findCommunityActivityMessagesCommand.validate();
            // An empty string is the marker for success. An exception is serialized by
            // serializeThrownException, so it reaches the caller as a String.
            return "";
        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return SerializationHelper.serializeThrownException(ex);
        }
    }

}

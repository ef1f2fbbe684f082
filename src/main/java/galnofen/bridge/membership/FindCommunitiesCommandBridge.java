/*
 * Gives host code handle-based access to a FindCommunitiesCommand stored in ObjectManager. The
 * caller can read the community ids being searched for, configure the callback, invoke-all flag
 * and context, and then call validate and execute. Values cross as strings or ints made by
 * SerializationHelper. The int callback id is rebuilt into a FindCommunitiesCallbackProxy, which
 * later sends onFindCommunities back to the host. Each method logs exceptions and returns
 * defaults, except validate___void, which returns them serialized.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.FindCommunitiesCallback;
import galnofen.android.membership.FindCommunitiesCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class FindCommunitiesCommandBridge
{
    /**
     * The ids come back as a single serialized string; null means the lookup or serialization
     * failed.
     */
    public static String getCommunityIds___String(long handle)
    {
        String result = null;
        try
        {
            FindCommunitiesCommand target = (FindCommunitiesCommand)ObjectManager.getObject(handle);
			assert(target != null);
            result = SerializationHelper.serialize(target.getCommunityIds(),String.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    /**
     * Returns "" on success and the serialized exception otherwise, so callers check for an empty
     * string.
     */
    public static String validate___void(long handle)
    {
        String result = null;
        try
        {
            FindCommunitiesCommand target = (FindCommunitiesCommand)ObjectManager.getObject(handle);
			assert(target != null);
            target.validate();
            result = "";
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
            result = SerializationHelper.serializeThrownException(e);
        }
        return result;
    }

    /**
     * No result is returned; an exception from execute() goes only to the log.
     */
    public static void execute___Void(long handle)
    {
        try
        {
            FindCommunitiesCommand target = (FindCommunitiesCommand)ObjectManager.getObject(handle);
			assert(target != null);
            target.execute();
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
    }

    public static String setCallback___FindCommunitiesCommand_FindCommunitiesCallback(long handle,int callback)
    {
        String result = null;
        try
        {
			// Turning the int into a FindCommunitiesCallbackProxy links the command's callback to
			// the host handler with that id.
			FindCommunitiesCallback data = SerializationHelper.deserialize(callback,new TypeToken<FindCommunitiesCallbackProxy>(){});
            FindCommunitiesCommand target = (FindCommunitiesCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // The command returned by setCallback is serialized; null means the call failed.
            result = SerializationHelper.serialize(target.setCallback(data),String.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    public static int getCallback___FindCommunitiesCallback(long handle)
    {
        int result = 0;
        try
        {
            FindCommunitiesCommand target = (FindCommunitiesCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // The callback comes back as an int, the same form that setCallback accepts; 0 is also
            // returned on failure.
            result = SerializationHelper.serialize(target.getCallback(),int.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    public static String setInvokeAllCallbacks___FindCommunitiesCommand_boolean(long handle,boolean invokeAllCallbacks)
    {
        String result = null;
        try
        {
            FindCommunitiesCommand target = (FindCommunitiesCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // Returns the command from the fluent setter in serialized form.
            result = SerializationHelper.serialize(target.setInvokeAllCallbacks(invokeAllCallbacks),String.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    public static boolean isInvokeAllCallbacks___boolean(long handle)
    {
        boolean result = false;
        try
        {
            FindCommunitiesCommand target = (FindCommunitiesCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // A failure returns false, which reads the same as the flag being off.
            result = target.isInvokeAllCallbacks();
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    public static String setCallbackContext___FindCommunitiesCommand_CallbackContext(long handle,String context)
    {
        String result = null;
        try
        {
			// The context string is deserialized first, so a malformed string fails before the
			// command is touched.
			CallbackContext data = SerializationHelper.deserialize(context,new TypeToken<CallbackContext>(){});
            FindCommunitiesCommand target = (FindCommunitiesCommand)ObjectManager.getObject(handle);
			assert(target != null);
            result = SerializationHelper.serialize(target.setCallbackContext(data),String.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    public static String getCallbackContext___CallbackContext(long handle)
    {
        String result = null;
        try
        {
            FindCommunitiesCommand target = (FindCommunitiesCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // Returns the context in the string form that setCallbackContext accepts.
            result = SerializationHelper.serialize(target.getCallbackContext(),String.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

}

// EOF

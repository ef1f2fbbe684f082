/*
 * Drives a CreateCommunityCommand that is already stored in ObjectManager and addressed by handle.
 * Host code reads the command's profile and members, and sets its callback, invoke-all flag and
 * callback context. It then calls validate and execute. Values cross the boundary as strings or
 * ints made by SerializationHelper. The callback is passed as an int id and turned into a
 * CreateCommunityCallbackProxy, which later relays onCreateCommunity to the host. Failures are
 * logged and default values returned; only validate___void reports the exception itself.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.CreateCommunityCallback;
import galnofen.android.membership.CreateCommunityCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class CreateCommunityCommandBridge
{
    /**
     * Returns the profile in serialized form, or null if the handle or the serialization fails.
     */
    public static String getCommunityProfile___CommunityProfile(long handle)
    {
        String result = null;
        try
        {
            CreateCommunityCommand target = (CreateCommunityCommand)ObjectManager.getObject(handle);
			assert(target != null);
            result = SerializationHelper.serialize(target.getCommunityProfile(),String.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    /**
     * The whole members collection comes back as a single serialized string.
     */
    public static String getMembers___Member(long handle)
    {
        String result = null;
        try
        {
            CreateCommunityCommand target = (CreateCommunityCommand)ObjectManager.getObject(handle);
			assert(target != null);
            result = SerializationHelper.serialize(target.getMembers(),String.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    /**
     * Returns "" when validate() throws nothing and the serialized exception otherwise, so an
     * empty result is the success signal.
     */
    public static String validate___void(long handle)
    {
        String result = null;
        try
        {
            CreateCommunityCommand target = (CreateCommunityCommand)ObjectManager.getObject(handle);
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
     * Nothing comes back from this call, and exceptions thrown by execute() are only logged.
     */
    public static void execute___Void(long handle)
    {
        try
        {
            CreateCommunityCommand target = (CreateCommunityCommand)ObjectManager.getObject(handle);
			assert(target != null);
            target.execute();
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
    }

    public static String setCallback___CreateCommunityCommand_CreateCommunityCallback(long handle,int callback)
    {
        String result = null;
        try
        {
			// The type token names the proxy class, so the int id becomes a
			// CreateCommunityCallbackProxy that reports to the host.
			CreateCommunityCallback data = SerializationHelper.deserialize(callback,new TypeToken<CreateCommunityCallbackProxy>(){});
            CreateCommunityCommand target = (CreateCommunityCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // The setter's return value (the command) is sent back serialized; null means the call
            // failed.
            result = SerializationHelper.serialize(target.setCallback(data),String.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    public static int getCallback___CreateCommunityCallback(long handle)
    {
        int result = 0;
        try
        {
            CreateCommunityCommand target = (CreateCommunityCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // The callback is serialized to an int, the same form as the id that setCallback
            // accepts; 0 is also the failure value.
            result = SerializationHelper.serialize(target.getCallback(),int.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    public static String setInvokeAllCallbacks___CreateCommunityCommand_boolean(long handle,boolean invokeAllCallbacks)
    {
        String result = null;
        try
        {
            CreateCommunityCommand target = (CreateCommunityCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // As with setCallback, the returned command is serialized, and null marks a failure.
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
            CreateCommunityCommand target = (CreateCommunityCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // A failure yields false, which the caller cannot tell apart from a real false.
            result = target.isInvokeAllCallbacks();
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    public static String setCallbackContext___CreateCommunityCommand_CallbackContext(long handle,String context)
    {
        String result = null;
        try
        {
			// The context arrives as a string and is rebuilt into a CallbackContext before the
			// command is fetched.
			CallbackContext data = SerializationHelper.deserialize(context,new TypeToken<CallbackContext>(){});
            CreateCommunityCommand target = (CreateCommunityCommand)ObjectManager.getObject(handle);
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
            CreateCommunityCommand target = (CreateCommunityCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // Returns the context in the same string form that setCallbackContext accepts, or null
            // on failure.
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

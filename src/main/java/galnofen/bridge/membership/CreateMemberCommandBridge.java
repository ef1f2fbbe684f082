/*
 * Exposes a CreateMemberCommand held in ObjectManager to host code by handle. The methods read the
 * identity and profile, and set or read the callback, invoke-all flag and callback context.
 * Validate and execute run the command. Objects cross as strings or ints via SerializationHelper,
 * and the int callback id is turned into a CreateMemberCallbackProxy that later forwards
 * onCreateMember. Errors are logged and defaults returned, except in validate___void, which
 * returns them serialized.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.CreateMemberCallback;
import galnofen.android.membership.CreateMemberCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class CreateMemberCommandBridge
{
    /**
     * Returns the identity as a serialized string; null covers a bad handle and a serialization
     * error alike.
     */
    public static String getIdentity___Identity(long handle)
    {
        String result = null;
        try
        {
            CreateMemberCommand target = (CreateMemberCommand)ObjectManager.getObject(handle);
			assert(target != null);
            result = SerializationHelper.serialize(target.getIdentity(),String.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    /**
     * The profile is serialized whole; the result is null on any failure.
     */
    public static String getProfile___MemberProfile(long handle)
    {
        String result = null;
        try
        {
            CreateMemberCommand target = (CreateMemberCommand)ObjectManager.getObject(handle);
			assert(target != null);
            result = SerializationHelper.serialize(target.getProfile(),String.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    /**
     * An empty string means validate() passed; any other result is the serialized exception.
     */
    public static String validate___void(long handle)
    {
        String result = null;
        try
        {
            CreateMemberCommand target = (CreateMemberCommand)ObjectManager.getObject(handle);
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
     * Returns nothing; if execute() throws, the exception is only logged.
     */
    public static void execute___Void(long handle)
    {
        try
        {
            CreateMemberCommand target = (CreateMemberCommand)ObjectManager.getObject(handle);
			assert(target != null);
            target.execute();
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
    }

    public static String setCallback___CreateMemberCommand_CreateMemberCallback(long handle,int callback)
    {
        String result = null;
        try
        {
			// The TypeToken names CreateMemberCallbackProxy, so the id becomes a proxy bound to
			// the host's handler.
			CreateMemberCallback data = SerializationHelper.deserialize(callback,new TypeToken<CreateMemberCallbackProxy>(){});
            CreateMemberCommand target = (CreateMemberCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // The value returned by setCallback (the command) is serialized; null signals a
            // failure.
            result = SerializationHelper.serialize(target.setCallback(data),String.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    public static int getCallback___CreateMemberCallback(long handle)
    {
        int result = 0;
        try
        {
            CreateMemberCommand target = (CreateMemberCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // The callback is serialized to an int, matching the int form that setCallback takes;
            // 0 also stands for failure.
            result = SerializationHelper.serialize(target.getCallback(),int.class);
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    public static String setInvokeAllCallbacks___CreateMemberCommand_boolean(long handle,boolean invokeAllCallbacks)
    {
        String result = null;
        try
        {
            CreateMemberCommand target = (CreateMemberCommand)ObjectManager.getObject(handle);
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
            CreateMemberCommand target = (CreateMemberCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // Returns false on any exception, indistinguishable from a real false.
            result = target.isInvokeAllCallbacks();
        }
        catch(Exception e)
        {
            LogUtil.e("Exception:",e);
        }
        return result;
    }

    public static String setCallbackContext___CreateMemberCommand_CallbackContext(long handle,String context)
    {
        String result = null;
        try
        {
			// The incoming string is rebuilt into a CallbackContext before the command is looked
			// up, so a bad string leaves the command unchanged.
			CallbackContext data = SerializationHelper.deserialize(context,new TypeToken<CallbackContext>(){});
            CreateMemberCommand target = (CreateMemberCommand)ObjectManager.getObject(handle);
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
            CreateMemberCommand target = (CreateMemberCommand)ObjectManager.getObject(handle);
			assert(target != null);
            // Returns the context serialized into the same string form that setCallbackContext
            // reads.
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

/*
 * Exposes a RestoreAppStateCommand to bridge callers through static methods. Each method takes a
 * long handle, looks the object up with ObjectManager.getObject, casts it and calls one member.
 * Results go back as a String, int or boolean, and SerializationHelper converts any value that is
 * not already that type. Inputs such as the callback id and the context JSON are deserialized
 * before the handle is looked up. Every method logs any exception and returns a default value,
 * except validate, which returns the failure to its caller.
 */
package galnofen.bridge.appstate;

import galnofen.android.CallbackContext;
import galnofen.android.appstate.RestoreAppStateCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class RestoreAppStateCommandBridge
{
	// RestoreAppStateCommand.getKeyspace()
	public static String getKeyspace___String(long handle)
	{
		// An unknown handle, or one bound to another type, fails here. The assert only runs when
		// assertions are enabled; without them a null object throws NullPointerException on the
		// call. In either case the caller receives null.
		try
		{
			RestoreAppStateCommand theObject = (RestoreAppStateCommand)ObjectManager.getObject(handle);
			assert theObject != null;
			return theObject.getKeyspace();
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return null;
		}
	}

	// RestoreAppStateCommand.setCallback(RestoreAppStateCallback callback)
	public static String setCallback___RestoreAppStateCommand_RestoreAppStateCallback(long handle, int callbackId)
	{
		try
		{
			// The callback crosses the bridge as an int id and is rebuilt as a
			// RestoreAppStateCallbackProxy before the setter runs. Whatever the setter returns is
			// serialized to a String.
			RestoreAppStateCallbackProxy callback = SerializationHelper.deserialize(callbackId, new TypeToken<RestoreAppStateCallbackProxy>() {});
			RestoreAppStateCommand theObject = (RestoreAppStateCommand)ObjectManager.getObject(handle);
			assert theObject != null;
			return SerializationHelper.serialize(theObject.setCallback(callback), String.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return null;
		}
	}

	// RestoreAppStateCommand.getCallback()
	public static int getCallback___RestoreAppStateCallback(long handle)
	{
		try
		{
			RestoreAppStateCommand theObject = (RestoreAppStateCommand)ObjectManager.getObject(handle);
			assert theObject != null;
			// The callback goes back in int form, the same form setCallback accepts, and 0 is
			// returned on failure.
			return SerializationHelper.serialize(theObject.getCallback(), int.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return 0;
		}
	}

	// RestoreAppStateCommand.setInvokeAllCallbacks(boolean invokeAllCallbacks)
	public static String setInvokeAllCallbacks___RestoreAppStateCommand_boolean(long handle, boolean invokeAllCallbacks)
	{
		try
		{
			RestoreAppStateCommand theObject = (RestoreAppStateCommand)ObjectManager.getObject(handle);
			assert theObject != null;
			return SerializationHelper.serialize(theObject.setInvokeAllCallbacks(invokeAllCallbacks), String.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return null;
		}
	}

	// RestoreAppStateCommand.isInvokeAllCallbacks()
	public static boolean isInvokeAllCallbacks___boolean(long handle)
	{
		try
		{
			RestoreAppStateCommand theObject = (RestoreAppStateCommand)ObjectManager.getObject(handle);
			assert theObject != null;
			return theObject.isInvokeAllCallbacks();
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			// false is also the failure result, so false can mean either that the flag is off or
			// that the lookup failed.
			return false;
		}
	}

	// RestoreAppStateCommand.execute()
	public static void execute___Void(long handle)
	{
		try
		{
			RestoreAppStateCommand theObject = (RestoreAppStateCommand)ObjectManager.getObject(handle);
			assert theObject != null;
			// execute has nothing to return, so a failure is only logged and the caller gets no
			// sign that it did not run.
			theObject.execute();
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
		}
	}

	// RestoreAppStateCommand.setCallbackContext(CallbackContext callbackContext)
	public static String setCallbackContext___RestoreAppStateCommand_CallbackContext(long handle, String callbackContextJson)
	{
		try
		{
			CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>() {});
			RestoreAppStateCommand theObject = (RestoreAppStateCommand)ObjectManager.getObject(handle);
			assert theObject != null;
			return SerializationHelper.serialize(theObject.setCallbackContext(callbackContext), String.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return null;
		}
	}

	// RestoreAppStateCommand.getCallbackContext()
	public static String getCallbackContext___CallbackContext(long handle)
	{
		try
		{
			RestoreAppStateCommand theObject = (RestoreAppStateCommand)ObjectManager.getObject(handle);
			assert theObject != null;
			return SerializationHelper.serialize(theObject.getCallbackContext(), String.class);
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return null;
		}
	}

	// RestoreAppStateCommand.validate()
	public static String validate___void(long handle)
	{
		try
		{
			RestoreAppStateCommand theObject = (RestoreAppStateCommand)ObjectManager.getObject(handle);
			assert theObject != null;
			theObject.validate();
			// An empty string means success. On failure the thrown exception is serialized and
			// returned, so the caller can inspect the validation error instead of it only being
			// logged.
			return "";
		}
		catch (Exception e)
		{
			LogUtil.e("Exception:", e);
			return SerializationHelper.serializeThrownException(e);
		}
	}
};

/*
 * Exposes a ResolveAppStateVersionConflictCommand stored in ObjectManager through static methods
 * keyed by a long handle. Besides the keyspace, the caller can read the VersionConflict as a
 * String and the resolution strategy as an int. It can also attach a callback by numeric id, which
 * is turned into a ResolveAppStateVersionConflictCallbackProxy, set the invoke-all flag and a
 * serialized CallbackContext, call validate and then execute. Only validate returns a serialized
 * exception on failure; the other methods log the error and return null, 0, false or nothing.
 */
package galnofen.bridge.appstate;

import galnofen.android.CallbackContext;
import galnofen.android.appstate.ResolveAppStateVersionConflictCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class ResolveAppStateVersionConflictCommandBridge {
    public static String getKeyspace___String(long objectHandle)
    {
        String result = null;
        try {
            ResolveAppStateVersionConflictCommand obj = (ResolveAppStateVersionConflictCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // Returns the keyspace string unchanged; a failed lookup gives null.
            result = obj.getKeyspace();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }    

    public static String getConflict___VersionConflict(long objectHandle)
    {
        String result = null;
        try {
            ResolveAppStateVersionConflictCommand obj = (ResolveAppStateVersionConflictCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // The VersionConflict is serialized to a String; null is returned after any failure.
            result = SerializationHelper.serialize(obj.getConflict(), String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }    

    public static int getStrategy___VersionConflict_ResolutionStrategy(long objectHandle)
    {
        int result = 0;
        try {
            ResolveAppStateVersionConflictCommand obj = (ResolveAppStateVersionConflictCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // The strategy is serialized to an int, the same form the callback proxy sends; 0
            // comes back on any failure.
            result = SerializationHelper.serialize(obj.getStrategy(), int.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static String setCallback___ResolveAppStateVersionConflictCommand_ResolveAppStateVersionConflictCallback(long objectHandle, int callbackId)
    {
        String result = null;
        try {
            // The anonymous TypeToken subclass carries the proxy type into deserialize, which
            // produces the proxy from the callback id.
            TypeToken<ResolveAppStateVersionConflictCallbackProxy> type = new TypeToken<ResolveAppStateVersionConflictCallbackProxy>() {};
            ResolveAppStateVersionConflictCallbackProxy proxy = SerializationHelper.deserialize(callbackId, type);
            ResolveAppStateVersionConflictCommand obj = (ResolveAppStateVersionConflictCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // Whatever the command's setCallback returns is serialized to a String; a failure in
            // deserialize, the lookup or the setter gives null.
            result = SerializationHelper.serialize(obj.setCallback(proxy), String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static int getCallback___ResolveAppStateVersionConflictCallback(long objectHandle)
    {
        int result = 0;
        try {
            ResolveAppStateVersionConflictCommand obj = (ResolveAppStateVersionConflictCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // The attached callback is serialized back to an int, or 0 if anything fails.
            result = SerializationHelper.serialize(obj.getCallback(), int.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static String setInvokeAllCallbacks___ResolveAppStateVersionConflictCommand_boolean(long objectHandle, boolean invokeAllCallbacks)
    {
        String result = null;
        try {
            ResolveAppStateVersionConflictCommand obj = (ResolveAppStateVersionConflictCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // The setter's return value is serialized to a String; null on failure.
            result = SerializationHelper.serialize(obj.setInvokeAllCallbacks(invokeAllCallbacks), String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static boolean isInvokeAllCallbacks___boolean(long objectHandle)
    {
        boolean result = false;
        try {
            ResolveAppStateVersionConflictCommand obj = (ResolveAppStateVersionConflictCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // A failure returns false, the same value a cleared flag would give.
            result = obj.isInvokeAllCallbacks();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static void execute___Void(long objectHandle)
    {
        try {
            ResolveAppStateVersionConflictCommand obj = (ResolveAppStateVersionConflictCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // Errors raised while executing are only logged; the caller gets no return value to
            // check.
            obj.execute();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    public static String setCallbackContext___ResolveAppStateVersionConflictCommand_CallbackContext(long objectHandle, String contextPayload)
    {
        String result = null;
        try {
            TypeToken<CallbackContext> type = new TypeToken<CallbackContext>() {};
            // The payload is deserialized before the command is looked up, so a malformed context
            // fails first and leaves the command untouched.
            CallbackContext context = SerializationHelper.deserialize(contextPayload, type);
            ResolveAppStateVersionConflictCommand obj = (ResolveAppStateVersionConflictCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            result = SerializationHelper.serialize(obj.setCallbackContext(context), String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static String getCallbackContext___CallbackContext(long objectHandle)
    {
        String result = null;
        try {
            ResolveAppStateVersionConflictCommand obj = (ResolveAppStateVersionConflictCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // The current context is serialized to a String, null on failure.
            result = SerializationHelper.serialize(obj.getCallbackContext(), String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }
    
    public static String validate___void(long objectHandle)
    {
        String result = null;
        try {
            ResolveAppStateVersionConflictCommand obj = (ResolveAppStateVersionConflictCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // A throw from validate becomes a serialized exception string; an empty string means
            // validation passed.
            obj.validate();
            result = "";
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            result = SerializationHelper.serializeThrownException(e);
        }

        return result;
    }
}

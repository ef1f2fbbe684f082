/*
 * Drives a BackupAppStateCommand held in ObjectManager through static calls keyed by a long
 * handle. A caller can attach a callback by numeric id, which becomes a
 * BackupAppStateCallbackProxy, set the invoke-all flag and a serialized CallbackContext, check the
 * command with validate, then execute it. The setters return whatever the command's setter
 * returns, serialized to a String. Only validate reports failure as a serialized exception; the
 * other methods log and return null, 0, false or nothing.
 */
package galnofen.bridge.appstate;

import galnofen.android.CallbackContext;
import galnofen.android.appstate.BackupAppStateCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class BackupAppStateCommandBridge {    
    public static String getKeyspace___String(long objectHandle)
    {
        String result = null;
        try {
            BackupAppStateCommand obj = (BackupAppStateCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // The keyspace text is returned as is, with null on failure.
            result = obj.getKeyspace();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static String setCallback___BackupAppStateCommand_BackupAppStateCallback(long objectHandle, int callbackId)
    {
        String result = null;

        try {
            // The anonymous TypeToken subclass keeps the generic type at runtime, so the proxy
            // type can be passed to deserialize along with the id.
            TypeToken<BackupAppStateCallbackProxy> type = new TypeToken<BackupAppStateCallbackProxy>() {};
            BackupAppStateCallbackProxy proxy = SerializationHelper.deserialize(callbackId, type);
            BackupAppStateCommand obj = (BackupAppStateCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // The result of the command's setter is serialized to a String for the caller; any
            // failure in deserialize, the lookup or the setter gives null instead.
            result = SerializationHelper.serialize(obj.setCallback(proxy), String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static int getCallback___BackupAppStateCallback(long objectHandle)
    {
        int result = 0;
        try {
            BackupAppStateCommand obj = (BackupAppStateCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // The stored callback is serialized back to an int; 0 is returned when anything fails.
            result = SerializationHelper.serialize(obj.getCallback(), int.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static String setInvokeAllCallbacks___BackupAppStateCommand_boolean(long objectHandle, boolean invokeAllCallbacks)
    {
        String result = null;
        try {
            BackupAppStateCommand obj = (BackupAppStateCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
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
            BackupAppStateCommand obj = (BackupAppStateCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // false is both a possible flag value and the failure result, so a failed lookup reads
            // as a cleared flag.
            result = obj.isInvokeAllCallbacks();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return result;
    }

    public static void execute___Void(long objectHandle)
    {
        try {
            BackupAppStateCommand obj = (BackupAppStateCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // No result or error reaches the caller here; a failure is visible only in the log.
            obj.execute();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    public static String setCallbackContext___BackupAppStateCommand_CallbackContext(long objectHandle, String contextPayload)
    {
        String result = null;

        try {
            TypeToken<CallbackContext> type = new TypeToken<CallbackContext>() {};
            // contextPayload is parsed into a CallbackContext before the handle lookup, so a
            // malformed payload fails without touching the command.
            CallbackContext context = SerializationHelper.deserialize(contextPayload, type);
            BackupAppStateCommand obj = (BackupAppStateCommand) ObjectManager.getObject(objectHandle);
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
            BackupAppStateCommand obj = (BackupAppStateCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // The context is serialized to a String; null on failure.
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
            BackupAppStateCommand obj = (BackupAppStateCommand) ObjectManager.getObject(objectHandle);
            assert obj != null;
            // If validate throws, the catch returns the serialized exception; otherwise the empty
            // string means validation passed.
            obj.validate();
            result = "";
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            result = SerializationHelper.serializeThrownException(e);
        }

        return result;
    }
}

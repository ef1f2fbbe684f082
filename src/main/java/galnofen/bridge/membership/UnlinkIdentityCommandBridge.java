/*
 * Exposes an UnlinkIdentityCommand stored in ObjectManager to a foreign caller, one static method
 * per accessor or action, each keyed by the command's long handle. The methods hold no state: they
 * cast the looked-up object, call through and convert the result to a string, int or boolean. A
 * callback id supplied by the caller becomes an UnlinkIdentityCallbackProxy, which later forwards
 * the unlink result to the CPP or Unity side. Exception details cross the bridge only from
 * validate; elsewhere exceptions are logged and replaced by null, 0 or false.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.UnlinkIdentityCallback;
import galnofen.android.membership.UnlinkIdentityCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class UnlinkIdentityCommandBridge {

    /**
     * Returns the identity held by the command, serialized, or null on any exception.
     */
    public static String getIdentity___Identity(long handle) {
        try {
            UnlinkIdentityCommand command = (UnlinkIdentityCommand) ObjectManager.getObject(handle);
            // With assertions disabled this check does nothing, and a missing command surfaces as
            // a NullPointerException caught below.
            assert command != null;

            return SerializationHelper.serialize(command.getIdentity(), String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    /**
     * An empty string signals success; any exception from validate() is returned serialized so the
     * caller can report it.
     */
    public static String validate___void(long handle) {
        try {
            UnlinkIdentityCommand command = (UnlinkIdentityCommand) ObjectManager.getObject(handle);
            assert command != null;

            command.validate();
            return "";

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return SerializationHelper.serializeThrownException(ex);
        }
    }

    /**
     * From the caller's view this is fire-and-forget: the method returns nothing and only logs an
     * exception from execute().
     */
    public static void execute___Void(long handle) {
        try {
            UnlinkIdentityCommand command = (UnlinkIdentityCommand) ObjectManager.getObject(handle);
            assert command != null;

            command.execute();

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
        }
    }

    public static String setCallback___UnlinkIdentityCommand_UnlinkIdentityCallback(long handle, int callbackId) {
        try {
            // Deserializing the int id yields the proxy that will carry the result back; it is
            // made before the lookup, so the command is untouched if this step throws.
            UnlinkIdentityCallbackProxy modifiedCallback = SerializationHelper.deserialize(callbackId, new TypeToken<UnlinkIdentityCallbackProxy>(){});

            UnlinkIdentityCommand command = (UnlinkIdentityCommand) ObjectManager.getObject(handle);
            assert command != null;

            UnlinkIdentityCommand result = command.setCallback(modifiedCallback);
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    public static int getCallback___UnlinkIdentityCallback(long handle) {
        try {
            UnlinkIdentityCommand command = (UnlinkIdentityCommand) ObjectManager.getObject(handle);
            assert command != null;

            UnlinkIdentityCallback result = command.getCallback();
            // The callback is converted to an int through the serializer; 0 is also the failure
            // value.
            return (int)SerializationHelper.serialize(result, int.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return 0;
        }
    }

    public static String setInvokeAllCallbacks___UnlinkIdentityCommand_boolean(long handle, boolean invokeAllCallbacks) {
        try {
            UnlinkIdentityCommand command = (UnlinkIdentityCommand) ObjectManager.getObject(handle);
            assert command != null;

            UnlinkIdentityCommand result = command.setInvokeAllCallbacks(invokeAllCallbacks);
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    /**
     * A thrown exception is reported as false, the same value as a cleared flag.
     */
    public static boolean isInvokeAllCallbacks___boolean(long handle) {
        try {
            UnlinkIdentityCommand command = (UnlinkIdentityCommand) ObjectManager.getObject(handle);
            assert command != null;

            boolean result = command.isInvokeAllCallbacks();
            return result;

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return false;
        }
    }

    /**
     * The handle names the command; the JSON string carries
     * the CallbackContext.
     */
    public static String setCallbackContext___UnlinkIdentityCommand_CallbackContext(long handle, String callbackContextJson) {
        // If decoding the JSON throws, the command is never fetched; either kind of failure
        // returns null.
        try {
            CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>(){});

            UnlinkIdentityCommand command = (UnlinkIdentityCommand) ObjectManager.getObject(handle);
            assert command != null;

            UnlinkIdentityCommand result = command.setCallbackContext(callbackContext);
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    public static String getCallbackContext___CallbackContext(long handle) {
        try {
            UnlinkIdentityCommand command = (UnlinkIdentityCommand) ObjectManager.getObject(handle);
            assert command != null;

            CallbackContext result = command.getCallbackContext();
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

}

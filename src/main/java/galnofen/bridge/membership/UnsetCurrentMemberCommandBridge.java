/*
 * Gives a foreign caller access to an UnsetCurrentMemberCommand held in ObjectManager under a long
 * handle. It has no getter for command data, but each method follows the same steps: fetch by
 * handle, call one method, convert the result. Callbacks reuse ChangeCurrentMemberCallbackProxy,
 * the same proxy type SetCurrentMemberCommandBridge uses. Exceptions are caught and logged, and
 * null, 0, false or a serialized exception is returned in their place.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.ChangeCurrentMemberCallback;
import galnofen.android.membership.UnsetCurrentMemberCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class UnsetCurrentMemberCommandBridge {

    /**
     * Runs the command and returns nothing; an exception from execute() is logged and goes no
     * further.
     */
    public static void execute___Void(long handle) {
        try {
            UnsetCurrentMemberCommand command = (UnsetCurrentMemberCommand) ObjectManager.getObject(handle);
            // Assertions may be off, in which case a null lookup fails at execute() and is caught.
            assert command != null;

            command.execute();

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
        }
    }

    public static String setCallback___UnsetCurrentMemberCommand_ChangeCurrentMemberCallback(long handle, int callbackId) {
        try {
            // The id becomes a ChangeCurrentMemberCallbackProxy before the command is fetched, so
            // a failure here leaves the command unchanged; the result is the setter's return value
            // serialized, or null.
            ChangeCurrentMemberCallbackProxy modifiedCallback = SerializationHelper.deserialize(callbackId, new TypeToken<ChangeCurrentMemberCallbackProxy>(){});

            UnsetCurrentMemberCommand command = (UnsetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            UnsetCurrentMemberCommand result = command.setCallback(modifiedCallback);
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    public static int getCallback___ChangeCurrentMemberCallback(long handle) {
        try {
            UnsetCurrentMemberCommand command = (UnsetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            ChangeCurrentMemberCallback result = command.getCallback();
            // Returns the callback serialized to an int, or 0 after a logged failure.
            return (int)SerializationHelper.serialize(result, int.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return 0;
        }
    }

    /**
     * The setter's return value is serialized for the caller; any exception yields null.
     */
    public static String setInvokeAllCallbacks___UnsetCurrentMemberCommand_boolean(long handle, boolean invokeAllCallbacks) {
        try {
            UnsetCurrentMemberCommand command = (UnsetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            UnsetCurrentMemberCommand result = command.setInvokeAllCallbacks(invokeAllCallbacks);
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    /**
     * False is returned both for a cleared flag and after a logged exception.
     */
    public static boolean isInvokeAllCallbacks___boolean(long handle) {
        try {
            UnsetCurrentMemberCommand command = (UnsetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            boolean result = command.isInvokeAllCallbacks();
            return result;

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return false;
        }
    }

    public static String setCallbackContext___UnsetCurrentMemberCommand_CallbackContext(long handle, String callbackContextJson) {
        try {
            // The JSON is decoded first, so a decoding exception returns null without fetching the
            // command.
            CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>(){});

            UnsetCurrentMemberCommand command = (UnsetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            UnsetCurrentMemberCommand result = command.setCallbackContext(callbackContext);
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    public static String getCallbackContext___CallbackContext(long handle) {
        try {
            UnsetCurrentMemberCommand command = (UnsetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            CallbackContext result = command.getCallbackContext();
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    /**
     * Returns an empty string if validate() completes, or the thrown exception in serialized form.
     */
    public static String validate___void(long handle) {
        try {
            UnsetCurrentMemberCommand command = (UnsetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            command.validate();
            return "";

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return SerializationHelper.serializeThrownException(ex);
        }
    }

}

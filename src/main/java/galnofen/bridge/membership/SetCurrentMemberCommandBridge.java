/*
 * Lets a foreign caller drive a SetCurrentMemberCommand that ObjectManager holds under a long
 * handle. Each static method fetches the command again by handle, calls one accessor or action on
 * it and serializes the outcome, so the class keeps no state of its own. A callback arrives as an
 * int id and is wrapped in a ChangeCurrentMemberCallbackProxy that later reports back across the
 * bridge. Every method catches and logs exceptions and returns a fixed value instead: null, 0,
 * false, or, for validate, a serialized exception.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.ChangeCurrentMemberCallback;
import galnofen.android.membership.SetCurrentMemberCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class SetCurrentMemberCommandBridge {

    public static String getMember___Member(long handle) {
        try {
            SetCurrentMemberCommand command = (SetCurrentMemberCommand) ObjectManager.getObject(handle);
            // The assert is skipped when assertions are disabled; a null command then throws
            // NullPointerException at the next call and ends in the catch below.
            assert command != null;

            return SerializationHelper.serialize(command.getMember(), String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    /**
     * Returns an empty string when validate() completes and the serialized exception when it
     * throws, so the caller gets the reason for a failure rather than a bare null.
     */
    public static String validate___void(long handle) {
        try {
            SetCurrentMemberCommand command = (SetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            command.validate();
            return "";

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return SerializationHelper.serializeThrownException(ex);
        }
    }

    /**
     * Nothing about the outcome comes back through this method; an exception from execute() is
     * only logged.
     */
    public static void execute___Void(long handle) {
        try {
            SetCurrentMemberCommand command = (SetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            command.execute();

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
        }
    }

    public static String setCallback___SetCurrentMemberCommand_ChangeCurrentMemberCallback(long handle, int callbackId) {
        try {
            // The proxy is built from the id before the command is looked up, so a failing id
            // never reaches the command; the setter's result is returned serialized, or null on
            // any exception.
            ChangeCurrentMemberCallbackProxy modifiedCallback = SerializationHelper.deserialize(callbackId, new TypeToken<ChangeCurrentMemberCallbackProxy>(){});

            SetCurrentMemberCommand command = (SetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            SetCurrentMemberCommand result = command.setCallback(modifiedCallback);
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    public static int getCallback___ChangeCurrentMemberCallback(long handle) {
        try {
            SetCurrentMemberCommand command = (SetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            ChangeCurrentMemberCallback result = command.getCallback();
            // The installed callback is serialized to an int; because a failure also returns 0, a
            // 0 result does not by itself show that the call succeeded.
            return (int)SerializationHelper.serialize(result, int.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return 0;
        }
    }

    public static String setInvokeAllCallbacks___SetCurrentMemberCommand_boolean(long handle, boolean invokeAllCallbacks) {
        try {
            SetCurrentMemberCommand command = (SetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            SetCurrentMemberCommand result = command.setInvokeAllCallbacks(invokeAllCallbacks);
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    /**
     * False comes back both when the flag is off and when the lookup or call throws.
     */
    public static boolean isInvokeAllCallbacks___boolean(long handle) {
        try {
            SetCurrentMemberCommand command = (SetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            boolean result = command.isInvokeAllCallbacks();
            return result;

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return false;
        }
    }

    public static String setCallbackContext___SetCurrentMemberCommand_CallbackContext(long handle, String callbackContextJson) {
        try {
            // The context is decoded before the command is fetched; an exception in either step
            // makes the method return null.
            CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>(){});

            SetCurrentMemberCommand command = (SetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            SetCurrentMemberCommand result = command.setCallbackContext(callbackContext);
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    public static String getCallbackContext___CallbackContext(long handle) {
        try {
            SetCurrentMemberCommand command = (SetCurrentMemberCommand) ObjectManager.getObject(handle);
            assert command != null;

            CallbackContext result = command.getCallbackContext();
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

}

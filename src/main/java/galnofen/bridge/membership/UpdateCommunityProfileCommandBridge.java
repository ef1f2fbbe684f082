/*
 * Bridges an UpdateCommunityProfileCommand, kept in ObjectManager under a long handle, to a
 * foreign caller. Two getters return the command's community and community profile as serialized
 * strings, validate___void and execute___Void run the command, and the remaining methods read or
 * set its callback, its invokeAllCallbacks flag and its CallbackContext. Each call fetches the
 * command again, so the handle must stay registered for as long as the caller uses it. A callback
 * id is wrapped in an UpdateCommunityProfileCallbackProxy, and every exception is logged and
 * replaced by a fixed return value.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.UpdateCommunityProfileCallback;
import galnofen.android.membership.UpdateCommunityProfileCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class UpdateCommunityProfileCommandBridge {

    /**
     * Returns the command's community, serialized, or null if anything throws.
     */
    public static String getCommunity___Community(long handle) {
        try {
            UpdateCommunityProfileCommand command = (UpdateCommunityProfileCommand) ObjectManager.getObject(handle);
            assert command != null;

            return SerializationHelper.serialize(command.getCommunity(), String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    /**
     * Serializes the profile held by the command; as with the community getter, a failure returns
     * null.
     */
    public static String getCommunityProfile___CommunityProfile(long handle) {
        try {
            UpdateCommunityProfileCommand command = (UpdateCommunityProfileCommand) ObjectManager.getObject(handle);
            // The assert has effect only with assertions enabled; without it a missing command
            // throws at the call below and is caught.
            assert command != null;

            return SerializationHelper.serialize(command.getCommunityProfile(), String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    /**
     * Success is an empty string; a thrown exception comes back serialized, which is the only path
     * in this class that passes error details to the caller.
     */
    public static String validate___void(long handle) {
        try {
            UpdateCommunityProfileCommand command = (UpdateCommunityProfileCommand) ObjectManager.getObject(handle);
            assert command != null;

            command.validate();
            return "";

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return SerializationHelper.serializeThrownException(ex);
        }
    }

    /**
     * No result is returned, and an exception from execute() is only logged.
     */
    public static void execute___Void(long handle) {
        try {
            UpdateCommunityProfileCommand command = (UpdateCommunityProfileCommand) ObjectManager.getObject(handle);
            assert command != null;

            command.execute();

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
        }
    }

    public static String setCallback___UpdateCommunityProfileCommand_UpdateCommunityProfileCallback(long handle, int callbackId) {
        try {
            // The callback id is deserialized into the proxy that will deliver the update result;
            // this happens before the command lookup, so a failure here leaves the command as it
            // was.
            UpdateCommunityProfileCallbackProxy modifiedCallback = SerializationHelper.deserialize(callbackId, new TypeToken<UpdateCommunityProfileCallbackProxy>(){});

            UpdateCommunityProfileCommand command = (UpdateCommunityProfileCommand) ObjectManager.getObject(handle);
            assert command != null;

            UpdateCommunityProfileCommand result = command.setCallback(modifiedCallback);
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    public static int getCallback___UpdateCommunityProfileCallback(long handle) {
        try {
            UpdateCommunityProfileCommand command = (UpdateCommunityProfileCommand) ObjectManager.getObject(handle);
            assert command != null;

            UpdateCommunityProfileCallback result = command.getCallback();
            // The callback is serialized to an int for the caller; 0 also stands for a logged
            // failure.
            return (int)SerializationHelper.serialize(result, int.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return 0;
        }
    }

    /**
     * Hands back the setter's result in serialized form, or null on any exception.
     */
    public static String setInvokeAllCallbacks___UpdateCommunityProfileCommand_boolean(long handle, boolean invokeAllCallbacks) {
        try {
            UpdateCommunityProfileCommand command = (UpdateCommunityProfileCommand) ObjectManager.getObject(handle);
            assert command != null;

            UpdateCommunityProfileCommand result = command.setInvokeAllCallbacks(invokeAllCallbacks);
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    /**
     * A logged exception returns false, which cannot be told apart from the flag being off.
     */
    public static boolean isInvokeAllCallbacks___boolean(long handle) {
        try {
            UpdateCommunityProfileCommand command = (UpdateCommunityProfileCommand) ObjectManager.getObject(handle);
            assert command != null;

            boolean result = command.isInvokeAllCallbacks();
            return result;

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return false;
        }
    }

    public static String setCallbackContext___UpdateCommunityProfileCommand_CallbackContext(long handle, String callbackContextJson) {
        try {
            // Decoding comes first; an exception there or in the lookup returns null and leaves
            // the command's context unchanged.
            CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>(){});

            UpdateCommunityProfileCommand command = (UpdateCommunityProfileCommand) ObjectManager.getObject(handle);
            assert command != null;

            UpdateCommunityProfileCommand result = command.setCallbackContext(callbackContext);
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

    /**
     * Returns the stored context serialized to a string, or null after a logged exception.
     */
    public static String getCallbackContext___CallbackContext(long handle) {
        try {
            UpdateCommunityProfileCommand command = (UpdateCommunityProfileCommand) ObjectManager.getObject(handle);
            assert command != null;

            CallbackContext result = command.getCallbackContext();
            return SerializationHelper.serialize(result, String.class);

        } catch (Exception ex) {
            LogUtil.e("Exception:", ex);
            return null;
        }
    }

}

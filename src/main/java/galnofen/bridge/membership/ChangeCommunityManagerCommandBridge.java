package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.ChangeCommunityManagerCallback;
import galnofen.android.membership.ChangeCommunityManagerCommand;
import galnofen.android.membership.Community;
import galnofen.android.membership.Member;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Static entry points called across the bridge for a ChangeCommunityManagerCommand held in
 * ObjectManager by handle.
 */
public class ChangeCommunityManagerCommandBridge {

    /**
     * Returns null if the handle is unknown or serialization fails.
     */
    public static String getCommunity___Community(final long command) {
        try {

            final ChangeCommunityManagerCommand command_casted = (ChangeCommunityManagerCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final Community returnValue_cast = command_casted.getCommunity();
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Returns the serialized new manager, or null on failure.
     */
    public static String getManager___Member(final long command) {
        try {

            final ChangeCommunityManagerCommand command_casted = (ChangeCommunityManagerCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final Member returnValue_cast = command_casted.getManager();
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * An empty string means validation passed; otherwise the serialized exception is returned for
     * the caller to rethrow.
     */
    public static String validate___void(final long command) {
        String result = "";
        try {

            final ChangeCommunityManagerCommand command_casted = (ChangeCommunityManagerCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            command_casted.validate();
            result = "";

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            result = SerializationHelper.serializeThrownException(e);
        }
        return result;
    }

    /**
     * Failures are only logged; the outcome arrives through the callback proxy.
     */
    public static void execute___Void(final long command) {
        try {

            final ChangeCommunityManagerCommand command_casted = (ChangeCommunityManagerCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            command_casted.execute();

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    /**
     * The callback arrives as an int id and is turned back into a callback proxy.
     */
    public static String setCallback___ChangeCommunityManagerCommand_ChangeCommunityManagerCallback(final long command, final int callback) {
        try {
            final ChangeCommunityManagerCallbackProxy callback_deserialized = SerializationHelper.deserialize(callback, new TypeToken<ChangeCommunityManagerCallbackProxy>() {});

            final ChangeCommunityManagerCommand command_casted = (ChangeCommunityManagerCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final ChangeCommunityManagerCommand returnValue_cast = command_casted.setCallback(callback_deserialized);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Returns 0 on failure, the same value as a missing callback.
     */
    public static int getCallback___ChangeCommunityManagerCallback(final long command) {
        try {

            final ChangeCommunityManagerCommand command_casted = (ChangeCommunityManagerCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final ChangeCommunityManagerCallback returnValue_cast = command_casted.getCallback();
            final int returnValue_serialized = SerializationHelper.serialize(returnValue_cast, int.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }

    /**
     * Returns the serialized command, or null on failure.
     */
    public static String setInvokeAllCallbacks___ChangeCommunityManagerCommand_boolean(final long command, final boolean invokeAllCallbacks) {
        try {

            final ChangeCommunityManagerCommand command_casted = (ChangeCommunityManagerCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final ChangeCommunityManagerCommand returnValue_cast = command_casted.setInvokeAllCallbacks(invokeAllCallbacks);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Returns false on failure, so false cannot be told apart from an error.
     */
    public static boolean isInvokeAllCallbacks___boolean(final long command) {
        try {

            final ChangeCommunityManagerCommand command_casted = (ChangeCommunityManagerCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final boolean returnValue_cast = command_casted.isInvokeAllCallbacks();
            return returnValue_cast;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return false;
    }

    /**
     * The serialized context is stored on the command and handed back with the callback.
     */
    public static String setCallbackContext___ChangeCommunityManagerCommand_CallbackContext(final long command, final String callbackContext) {
        try {
            final CallbackContext callbackContext_deserialized = SerializationHelper.deserialize(callbackContext, new TypeToken<CallbackContext>() {});

            final ChangeCommunityManagerCommand command_casted = (ChangeCommunityManagerCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final ChangeCommunityManagerCommand returnValue_cast = command_casted.setCallbackContext(callbackContext_deserialized);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Returns null on failure.
     */
    public static String getCallbackContext___CallbackContext(final long command) {
        try {

            final ChangeCommunityManagerCommand command_casted = (ChangeCommunityManagerCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final CallbackContext returnValue_cast = command_casted.getCallbackContext();
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
}

/*
 * Gives string-based callers access to a RemoveFriendsCommand stored in ObjectManager under a long
 * handle. Each static method resolves the handle and then reads the friend ids, validates,
 * executes, or gets or sets the callback, callback context or invokeAllCallbacks flag. Values are
 * converted with SerializationHelper. The setters return the command produced by the setter,
 * serialized. All exceptions are caught and logged: readers and setters fall back to null, 0 or
 * false, while validate returns the exception as JSON.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.RemoveFriendsCallback;
import galnofen.android.membership.RemoveFriendsCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class RemoveFriendsCommandBridge
{
    /**
     * The String[] from getFriendIds() is serialized as a whole with String.class as the target,
     * so the caller receives one string for the entire array. Null means an exception was caught.
     */
    public static String getFriendIds___String(long removeFriendsCommandHandle) {
        String friendIdArrayJson = null;
        try {
            RemoveFriendsCommand removeFriendsCommand = (RemoveFriendsCommand) ObjectManager.getObject(removeFriendsCommandHandle);
            assert removeFriendsCommand != null;
            String[] friendIdArray = removeFriendsCommand.getFriendIds();
            friendIdArrayJson = SerializationHelper.serialize(friendIdArray, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return friendIdArrayJson;
    }

    /**
     * An unchanged empty string means validate() finished without throwing. Otherwise the caught
     * exception, serialized by serializeThrownException, is the result.
     */
    public static String validate___void(long removeFriendsCommandHandle) {
        String validationErrorsJson = "";
        try {
            RemoveFriendsCommand removeFriendsCommand = (RemoveFriendsCommand) ObjectManager.getObject(removeFriendsCommandHandle);
            // Enforced only when assertions are enabled; without them, a null command throws on
            // validate() and the error JSON is returned.
            assert removeFriendsCommand != null;
            removeFriendsCommand.validate();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            validationErrorsJson = SerializationHelper.serializeThrownException(e);
        }
        return validationErrorsJson;
    }

    /**
     * No return value: any exception from the lookup or from execute() is logged and not passed to
     * the caller.
     */
    public static void execute___Void(long removeFriendsCommandHandle) {
        try {
            RemoveFriendsCommand removeFriendsCommand = (RemoveFriendsCommand) ObjectManager.getObject(removeFriendsCommandHandle);
            assert removeFriendsCommand != null;
            removeFriendsCommand.execute();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    /**
     * The int is deserialized into a RemoveFriendsCallbackProxy before the command is fetched, so
     * a failed conversion changes nothing and returns null. The command returned by setCallback is
     * cast and serialized.
     */
    public static String setCallback___RemoveFriendsCommand_RemoveFriendsCallback(long removeFriendsCommandHandle, int removeFriendsCallbackJson) {
        String removeFriendsCommandJson = null;
        try {
            RemoveFriendsCallback removeFriendsCallback = SerializationHelper.deserialize(removeFriendsCallbackJson, new TypeToken<RemoveFriendsCallbackProxy>() {
            });
            RemoveFriendsCommand removeFriendsCommand = (RemoveFriendsCommand) ObjectManager.getObject(removeFriendsCommandHandle);
            assert removeFriendsCommand != null;
            removeFriendsCommand = (RemoveFriendsCommand) removeFriendsCommand.setCallback(removeFriendsCallback);
            removeFriendsCommandJson = SerializationHelper.serialize(removeFriendsCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeFriendsCommandJson;
    }

    /**
     * Serializes the stored callback to an int; 0 comes back when any step throws.
     */
    public static int getCallback___RemoveFriendsCallback(long removeFriendsCommandHandle) {
        int removeFriendsCallbackJson = 0;
        try {
            RemoveFriendsCommand removeFriendsCommand = (RemoveFriendsCommand) ObjectManager.getObject(removeFriendsCommandHandle);
            assert removeFriendsCommand != null;
            RemoveFriendsCallback removeFriendsCallback = removeFriendsCommand.getCallback();
            removeFriendsCallbackJson = SerializationHelper.serialize(removeFriendsCallback, int.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeFriendsCallbackJson;
    }

    /**
     * Sets the flag and returns the serialized command that the setter produced, or null on an
     * exception.
     */
    public static String setInvokeAllCallbacks___RemoveFriendsCommand_boolean(long removeFriendsCommandHandle, boolean invokeAllCallbacks) {
        String removeFriendsCommandJson = null;
        try {
            RemoveFriendsCommand removeFriendsCommand = (RemoveFriendsCommand) ObjectManager.getObject(removeFriendsCommandHandle);
            assert removeFriendsCommand != null;
            removeFriendsCommand = (RemoveFriendsCommand) removeFriendsCommand.setInvokeAllCallbacks(invokeAllCallbacks);
            removeFriendsCommandJson = SerializationHelper.serialize(removeFriendsCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeFriendsCommandJson;
    }

    /**
     * Returns false both when the flag is unset and when the lookup or getter throws.
     */
    public static boolean isInvokeAllCallbacks___boolean(long removeFriendsCommandHandle) {
        boolean invokeAllCallbacks = false;
        try {
            RemoveFriendsCommand removeFriendsCommand = (RemoveFriendsCommand) ObjectManager.getObject(removeFriendsCommandHandle);
            assert removeFriendsCommand != null;
            invokeAllCallbacks = removeFriendsCommand.isInvokeAllCallbacks();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return invokeAllCallbacks;
    }

    /**
     * The context is parsed first; a parse error skips the lookup and the setter, and null is
     * returned.
     */
    public static String setCallbackContext___RemoveFriendsCommand_CallbackContext(long removeFriendsCommandHandle, String callbackContextJson) {
        String removeFriendsCommandJson = null;
        try {
            CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>() {
            });
            RemoveFriendsCommand removeFriendsCommand = (RemoveFriendsCommand) ObjectManager.getObject(removeFriendsCommandHandle);
            assert removeFriendsCommand != null;
            removeFriendsCommand = (RemoveFriendsCommand) removeFriendsCommand.setCallbackContext(callbackContext);
            removeFriendsCommandJson = SerializationHelper.serialize(removeFriendsCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeFriendsCommandJson;
    }

    /**
     * Serializes the command's current CallbackContext, giving null if the lookup, the getter or
     * serialization throws.
     */
    public static String getCallbackContext___CallbackContext(long removeFriendsCommandHandle) {
        String callbackContextJson = null;
        try {
            RemoveFriendsCommand removeFriendsCommand = (RemoveFriendsCommand) ObjectManager.getObject(removeFriendsCommandHandle);
            assert removeFriendsCommand != null;
            CallbackContext callbackContext = removeFriendsCommand.getCallbackContext();
            callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return callbackContextJson;
    }

}

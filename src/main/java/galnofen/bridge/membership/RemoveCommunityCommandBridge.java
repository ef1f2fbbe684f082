/*
 * Lets string-based callers drive a RemoveCommunityCommand that ObjectManager keeps under a long
 * handle. Each static method looks up the command by its handle, then reads a property, sets one,
 * validates it or executes it. Values are converted to and from JSON with SerializationHelper. The
 * setters return whatever command the setter produced, serialized. Every method catches all
 * exceptions and logs them; it then falls back to null, 0 or false, except validate, which returns
 * the serialized exception.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.RemoveCommunityCallback;
import galnofen.android.membership.RemoveCommunityCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class RemoveCommunityCommandBridge
{
    /**
     * The empty string kept when validate() returns normally signals success. Any exception,
     * including a failed lookup, is turned into JSON by serializeThrownException and returned, so
     * callers read validation failures from the result rather than from a thrown error.
     */
    public static String validate___void(long removeCommunityCommandHandle) {
        String validationErrorsJson = "";
        try {
            RemoveCommunityCommand removeCommunityCommand = (RemoveCommunityCommand) ObjectManager.getObject(removeCommunityCommandHandle);
            // assert only runs when the JVM has assertions enabled. Otherwise a null lookup
            // surfaces as a NullPointerException on the next call and is caught below.
            assert removeCommunityCommand != null;
            removeCommunityCommand.validate();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            validationErrorsJson = SerializationHelper.serializeThrownException(e);
        }
        return validationErrorsJson;
    }

    /**
     * Returns the command's community as JSON, or null if the lookup or serialization throws.
     */
    public static String getCommunity___Community(long removeCommunityCommandHandle) {
        String communityJson = null;
        try {
            RemoveCommunityCommand removeCommunityCommand = (RemoveCommunityCommand) ObjectManager.getObject(removeCommunityCommandHandle);
            assert removeCommunityCommand != null;
            communityJson = SerializationHelper.serialize(removeCommunityCommand.getCommunity(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return communityJson;
    }

    /**
     * Returns nothing, so a failed lookup or an exception from execute() is only logged, and the
     * caller gets no failure signal from this method.
     */
    public static void execute___Void(long removeCommunityCommandHandle) {
        try {
            RemoveCommunityCommand removeCommunityCommand = (RemoveCommunityCommand) ObjectManager.getObject(removeCommunityCommandHandle);
            assert removeCommunityCommand != null;
            removeCommunityCommand.execute();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    /**
     * The callback arrives as an int, which SerializationHelper turns into a
     * RemoveCommunityCallbackProxy. This runs before the lookup, so if it throws the command is
     * left untouched. The setter's return value is cast back to RemoveCommunityCommand and
     * serialized.
     */
    public static String setCallback___RemoveCommunityCommand_RemoveCommunityCallback(long removeCommunityCommandHandle, int removeCommunityCallbackJson) {
        String removeCommunityCommandJson = null;
        try {
            RemoveCommunityCallback removeCommunityCallback = SerializationHelper.deserialize(removeCommunityCallbackJson, new TypeToken<RemoveCommunityCallbackProxy>() {
            });
            RemoveCommunityCommand removeCommunityCommand = (RemoveCommunityCommand) ObjectManager.getObject(removeCommunityCommandHandle);
            assert removeCommunityCommand != null;
            removeCommunityCommand = (RemoveCommunityCommand) removeCommunityCommand.setCallback(removeCommunityCallback);
            removeCommunityCommandJson = SerializationHelper.serialize(removeCommunityCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeCommunityCommandJson;
    }

    /**
     * Reverse of setCallback: the current callback is serialized to an int. 0 is also the result
     * whenever any step throws.
     */
    public static int getCallback___RemoveCommunityCallback(long removeCommunityCommandHandle) {
        int removeCommunityCallbackJson = 0;
        try {
            RemoveCommunityCommand removeCommunityCommand = (RemoveCommunityCommand) ObjectManager.getObject(removeCommunityCommandHandle);
            assert removeCommunityCommand != null;
            RemoveCommunityCallback removeCommunityCallback = removeCommunityCommand.getCallback();
            removeCommunityCallbackJson = SerializationHelper.serialize(removeCommunityCallback, int.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeCommunityCallbackJson;
    }

    /**
     * Applies the flag, then serializes the command that the setter returned. Null means the
     * lookup, the setter or serialization threw.
     */
    public static String setInvokeAllCallbacks___RemoveCommunityCommand_boolean(long removeCommunityCommandHandle, boolean invokeAllCallbacks) {
        String removeCommunityCommandJson = null;
        try {
            RemoveCommunityCommand removeCommunityCommand = (RemoveCommunityCommand) ObjectManager.getObject(removeCommunityCommandHandle);
            assert removeCommunityCommand != null;
            removeCommunityCommand = (RemoveCommunityCommand) removeCommunityCommand.setInvokeAllCallbacks(invokeAllCallbacks);
            removeCommunityCommandJson = SerializationHelper.serialize(removeCommunityCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeCommunityCommandJson;
    }

    /**
     * false is both a real flag value and the fallback after an exception.
     */
    public static boolean isInvokeAllCallbacks___boolean(long removeCommunityCommandHandle) {
        boolean invokeAllCallbacks = false;
        try {
            RemoveCommunityCommand removeCommunityCommand = (RemoveCommunityCommand) ObjectManager.getObject(removeCommunityCommandHandle);
            assert removeCommunityCommand != null;
            invokeAllCallbacks = removeCommunityCommand.isInvokeAllCallbacks();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return invokeAllCallbacks;
    }

    /**
     * The context JSON is parsed before the command is touched, so a parse failure leaves the
     * command unchanged and returns null.
     */
    public static String setCallbackContext___RemoveCommunityCommand_CallbackContext(long removeCommunityCommandHandle, String callbackContextJson) {
        String removeCommunityCommandJson = null;
        try {
            CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>() {
            });
            RemoveCommunityCommand removeCommunityCommand = (RemoveCommunityCommand) ObjectManager.getObject(removeCommunityCommandHandle);
            assert removeCommunityCommand != null;
            removeCommunityCommand = (RemoveCommunityCommand) removeCommunityCommand.setCallbackContext(callbackContext);
            removeCommunityCommandJson = SerializationHelper.serialize(removeCommunityCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeCommunityCommandJson;
    }

    /**
     * Reads the stored CallbackContext and returns it as JSON, or null on any exception.
     */
    public static String getCallbackContext___CallbackContext(long removeCommunityCommandHandle) {
        String callbackContextJson = null;
        try {
            RemoveCommunityCommand removeCommunityCommand = (RemoveCommunityCommand) ObjectManager.getObject(removeCommunityCommandHandle);
            assert removeCommunityCommand != null;
            CallbackContext callbackContext = removeCommunityCommand.getCallbackContext();
            callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return callbackContextJson;
    }

}

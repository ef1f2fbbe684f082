/*
 * Wraps a RemoveCommunityMembersCommand held by ObjectManager, so that callers holding only a long
 * handle can inspect, configure, validate and run it. Each method resolves the handle, performs
 * one operation on the command, and moves values across as JSON through SerializationHelper.
 * Callback values travel as ints and are rebuilt as RemoveCommunityMembersCallbackProxy instances.
 * No method rethrows. Failures are logged and replaced by null, 0 or false, except validate, which
 * reports the exception as JSON. The command keeps all state between calls; this class holds none.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.RemoveCommunityMembersCallback;
import galnofen.android.membership.RemoveCommunityMembersCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class RemoveCommunityMembersCommandBridge
{
    /**
     * Serializes getCommunity() from the looked-up command. A missing command or a serialization
     * error yields null.
     */
    public static String getCommunity___Community(long removeCommunityMembersCommandHandle) {
        String communityJson = null;
        try {
            RemoveCommunityMembersCommand removeCommunityMembersCommand = (RemoveCommunityMembersCommand) ObjectManager.getObject(removeCommunityMembersCommandHandle);
            assert removeCommunityMembersCommand != null;
            communityJson = SerializationHelper.serialize(removeCommunityMembersCommand.getCommunity(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return communityJson;
    }

    /**
     * The members come from getMembers() and are serialized to a single string whatever their
     * count; null only appears when an exception is caught.
     */
    public static String getMembers___Member(long removeCommunityMembersCommandHandle) {
        String membersJson = null;
        try {
            RemoveCommunityMembersCommand removeCommunityMembersCommand = (RemoveCommunityMembersCommand) ObjectManager.getObject(removeCommunityMembersCommandHandle);
            assert removeCommunityMembersCommand != null;
            membersJson = SerializationHelper.serialize(removeCommunityMembersCommand.getMembers(), String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return membersJson;
    }

    /**
     * Starts with the empty string and keeps it when validate() completes. If validate() or the
     * lookup throws, serializeThrownException turns the exception into the returned JSON, so
     * validation errors reach the caller as data.
     */
    public static String validate___void(long removeCommunityMembersCommandHandle) {
        String validationErrorsJson = "";
        try {
            RemoveCommunityMembersCommand removeCommunityMembersCommand = (RemoveCommunityMembersCommand) ObjectManager.getObject(removeCommunityMembersCommandHandle);
            // With assertions disabled this line does nothing; a null command then fails on
            // validate() with a NullPointerException, which the catch turns into the returned
            // error JSON.
            assert removeCommunityMembersCommand != null;
            removeCommunityMembersCommand.validate();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
            validationErrorsJson = SerializationHelper.serializeThrownException(e);
        }
        return validationErrorsJson;
    }

    /**
     * Runs execute() on the stored command. Any exception is logged and swallowed, so nothing
     * reaches the caller.
     */
    public static void execute___Void(long removeCommunityMembersCommandHandle) {
        try {
            RemoveCommunityMembersCommand removeCommunityMembersCommand = (RemoveCommunityMembersCommand) ObjectManager.getObject(removeCommunityMembersCommandHandle);
            assert removeCommunityMembersCommand != null;
            removeCommunityMembersCommand.execute();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    /**
     * The int argument is deserialized into a RemoveCommunityMembersCallbackProxy first. If that
     * throws, the command is never looked up or changed. The setter's return value is cast back
     * and serialized for the caller.
     */
    public static String setCallback___RemoveCommunityMembersCommand_RemoveCommunityMembersCallback(long removeCommunityMembersCommandHandle, int removeCommunityMembersCallbackJson) {
        String removeCommunityMembersCommandJson = null;
        try {
            RemoveCommunityMembersCallback removeCommunityMembersCallback = SerializationHelper.deserialize(removeCommunityMembersCallbackJson, new TypeToken<RemoveCommunityMembersCallbackProxy>() {
            });
            RemoveCommunityMembersCommand removeCommunityMembersCommand = (RemoveCommunityMembersCommand) ObjectManager.getObject(removeCommunityMembersCommandHandle);
            assert removeCommunityMembersCommand != null;
            removeCommunityMembersCommand = (RemoveCommunityMembersCommand) removeCommunityMembersCommand.setCallback(removeCommunityMembersCallback);
            removeCommunityMembersCommandJson = SerializationHelper.serialize(removeCommunityMembersCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeCommunityMembersCommandJson;
    }

    /**
     * Serializes the current callback to an int. The initial 0 is returned when the lookup, the
     * getter or serialization throws.
     */
    public static int getCallback___RemoveCommunityMembersCallback(long removeCommunityMembersCommandHandle) {
        int removeCommunityMembersCallbackJson = 0;
        try {
            RemoveCommunityMembersCommand removeCommunityMembersCommand = (RemoveCommunityMembersCommand) ObjectManager.getObject(removeCommunityMembersCommandHandle);
            assert removeCommunityMembersCommand != null;
            RemoveCommunityMembersCallback removeCommunityMembersCallback = removeCommunityMembersCommand.getCallback();
            removeCommunityMembersCallbackJson = SerializationHelper.serialize(removeCommunityMembersCallback, int.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeCommunityMembersCallbackJson;
    }

    /**
     * Applies invokeAllCallbacks through the setter and returns the resulting command as JSON, or
     * null if any step throws.
     */
    public static String setInvokeAllCallbacks___RemoveCommunityMembersCommand_boolean(long removeCommunityMembersCommandHandle, boolean invokeAllCallbacks) {
        String removeCommunityMembersCommandJson = null;
        try {
            RemoveCommunityMembersCommand removeCommunityMembersCommand = (RemoveCommunityMembersCommand) ObjectManager.getObject(removeCommunityMembersCommandHandle);
            assert removeCommunityMembersCommand != null;
            removeCommunityMembersCommand = (RemoveCommunityMembersCommand) removeCommunityMembersCommand.setInvokeAllCallbacks(invokeAllCallbacks);
            removeCommunityMembersCommandJson = SerializationHelper.serialize(removeCommunityMembersCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeCommunityMembersCommandJson;
    }

    /**
     * Returns the stored flag. false is also returned after a caught exception, so the two cases
     * give the same result.
     */
    public static boolean isInvokeAllCallbacks___boolean(long removeCommunityMembersCommandHandle) {
        boolean invokeAllCallbacks = false;
        try {
            RemoveCommunityMembersCommand removeCommunityMembersCommand = (RemoveCommunityMembersCommand) ObjectManager.getObject(removeCommunityMembersCommandHandle);
            assert removeCommunityMembersCommand != null;
            invokeAllCallbacks = removeCommunityMembersCommand.isInvokeAllCallbacks();
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return invokeAllCallbacks;
    }

    /**
     * Parses the CallbackContext before resolving the handle, so a malformed context leaves the
     * command as it was and returns null.
     */
    public static String setCallbackContext___RemoveCommunityMembersCommand_CallbackContext(long removeCommunityMembersCommandHandle, String callbackContextJson) {
        String removeCommunityMembersCommandJson = null;
        try {
            CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>() {
            });
            RemoveCommunityMembersCommand removeCommunityMembersCommand = (RemoveCommunityMembersCommand) ObjectManager.getObject(removeCommunityMembersCommandHandle);
            assert removeCommunityMembersCommand != null;
            removeCommunityMembersCommand = (RemoveCommunityMembersCommand) removeCommunityMembersCommand.setCallbackContext(callbackContext);
            removeCommunityMembersCommandJson = SerializationHelper.serialize(removeCommunityMembersCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeCommunityMembersCommandJson;
    }

    /**
     * Returns the command's current CallbackContext as JSON, or null if the lookup, the getter or
     * serialization fails.
     */
    public static String getCallbackContext___CallbackContext(long removeCommunityMembersCommandHandle) {
        String callbackContextJson = null;
        try {
            RemoveCommunityMembersCommand removeCommunityMembersCommand = (RemoveCommunityMembersCommand) ObjectManager.getObject(removeCommunityMembersCommandHandle);
            assert removeCommunityMembersCommand != null;
            CallbackContext callbackContext = removeCommunityMembersCommand.getCallbackContext();
            callbackContextJson = SerializationHelper.serialize(callbackContext, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return callbackContextJson;
    }

}

/*
 * Lets native or Unity code drive a FindFriendsCommand held in ObjectManager, identified by a long
 * object id. Each static method fetches and casts the command, makes one call on it, and converts
 * the outcome. Objects go out as JSON strings, the invoke-all flag as a plain boolean, and the
 * callback as an int. Every Exception is caught and logged, leaving null, 0 or false as the
 * answer. The exception is validate, which returns the serialized exception.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.FindFriendsCallback;
import galnofen.android.membership.FindFriendsCommand;
import galnofen.android.membership.Member;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class FindFriendsCommandBridge {

    /**
     * Returns the command's member serialized to JSON; a failed lookup, cast, getter or
     * serialization yields null instead.
     */
    public static String getMember___Member(long objectId) {

        String ret = null;
        try {

            // get local object
            FindFriendsCommand self = (FindFriendsCommand) ObjectManager.getObject(objectId);
            // If getObject yields null and assertions are disabled, the next call throws
            // NullPointerException and null is returned. If assertions are enabled, the
            // AssertionError is not caught by the Exception handler.
            assert(self != null);

            // execute method
            Member result = self.getMember();


            // serialize result to json
            String resultJson = SerializationHelper.serialize(result, String.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * Success is signalled by the empty string below. Any Exception, whether from lookup, cast or
     * validate, is instead turned into a serialized exception and returned, so this is the one
     * method whose failures the caller can read.
     */
    public static String validate___void(long objectId) {

        String ret = null;
        try {
            // get local object
            FindFriendsCommand self = (FindFriendsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            self.validate();

            // empty string means no exception
            String exceptionJson = "";

            return exceptionJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);

            // return exception
            ret = SerializationHelper.serializeThrownException(e);
        }

        return ret;
    }

    /**
     * Returns nothing and logs any exception without passing it on, so a failed execute is
     * invisible to the native caller.
     */
    public static void execute___Void(long objectId) {
        try {
            // get local object
            FindFriendsCommand self = (FindFriendsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            self.execute();

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    /**
     * The callback is passed as an int and rebuilt as a FindFriendsCallbackProxy. Anything the
     * command sends to its onFindFriends is therefore relayed back across the bridge by that
     * proxy.
     */
    public static String setCallback___FindFriendsCommand_FindFriendsCallback(long objectId, int callback) {

        String ret = null;
        try {

	        // Deserialized before the command is fetched, so a bad callback value returns null
	        // with the command unchanged.
	        FindFriendsCallback callbackParam = SerializationHelper.deserialize(callback, new TypeToken<FindFriendsCallbackProxy>() { });
            FindFriendsCommand self = (FindFriendsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            FindFriendsCommand result = self.setCallback(callbackParam);


            // serialize result to json
            String resultJson = SerializationHelper.serialize(result, String.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * The callback is serialized to an int, the same type the setter accepts; 0 is also returned
     * when any step throws.
     */
    public static int getCallback___FindFriendsCallback(long objectId) {

        int ret =0;
        try {

            // get local object
            FindFriendsCommand self = (FindFriendsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            FindFriendsCallback result = self.getCallback();


            // serialize result to json
            int resultJson = SerializationHelper.serialize(result, int.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * Returns whatever command the setter hands back, serialized to JSON, or null on failure.
     */
    public static String setInvokeAllCallbacks___FindFriendsCommand_boolean(long objectId, boolean invokeAllCallbacks) {

        String ret = null;
        try {

            // get local object
            FindFriendsCommand self = (FindFriendsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            FindFriendsCommand result = self.setInvokeAllCallbacks(invokeAllCallbacks);


            // serialize result to json
            String resultJson = SerializationHelper.serialize(result, String.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * A false result may mean either that the flag is false or that the lookup or getter threw;
     * the two cannot be distinguished here.
     */
    public static boolean isInvokeAllCallbacks___boolean(long objectId) {

        boolean ret =false;
        try {

            // get local object
            FindFriendsCommand self = (FindFriendsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            boolean result = self.isInvokeAllCallbacks();


            // primitive result is returned as is
            boolean resultJson = result;

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * The JSON context is deserialized first. If that throws, the command's context is not changed
     * and null comes back.
     */
    public static String setCallbackContext___FindFriendsCommand_CallbackContext(long objectId, String callbackContext) {

        String ret = null;
        try {

	        CallbackContext callbackContextParam = SerializationHelper.deserialize(callbackContext, new TypeToken<CallbackContext>() { });
            FindFriendsCommand self = (FindFriendsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            FindFriendsCommand result = self.setCallbackContext(callbackContextParam);


            // serialize result to json
            String resultJson = SerializationHelper.serialize(result, String.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * Returns the command's current context as JSON, or null if any step throws.
     */
    public static String getCallbackContext___CallbackContext(long objectId) {

        String ret = null;
        try {

            // get local object
            FindFriendsCommand self = (FindFriendsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            CallbackContext result = self.getCallbackContext();


            // serialize result to json
            String resultJson = SerializationHelper.serialize(result, String.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

}

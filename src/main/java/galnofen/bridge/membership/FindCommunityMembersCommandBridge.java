/*
 * Exposes a FindCommunityMembersCommand to native or Unity code as static methods that take an
 * object id. Each method fetches the command from ObjectManager, makes one call on it, and
 * converts the result for the caller. Objects become JSON strings, the boolean flag passes through
 * unchanged, and the callback becomes an int. Every Exception is caught and logged, and the caller
 * gets the return type's default (null, 0 or false) in its place. validate alone returns the
 * serialized exception instead.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.Community;
import galnofen.android.membership.FindCommunityMembersCallback;
import galnofen.android.membership.FindCommunityMembersCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class FindCommunityMembersCommandBridge {

    /**
     * Returns the command's community as JSON, or null if the lookup, the cast, the getter or the
     * serialization throws.
     */
    public static String getCommunity___Community(long objectId) {

        String ret = null;
        try {

            // get local object
            FindCommunityMembersCommand self = (FindCommunityMembersCommand) ObjectManager.getObject(objectId);
            // If getObject yields null and assertions are off, the call below throws
            // NullPointerException, which the catch turns into a null return. With assertions on,
            // the AssertionError is not an Exception and escapes this method. A wrong object type
            // fails at the cast above with ClassCastException, which is caught.
            assert(self != null);

            // execute method
            Community result = self.getCommunity();


            // serialize result to json
            String resultJson = SerializationHelper.serialize(result, String.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * Unlike the other bridge methods, this one reports a failure to the caller. Any thrown
     * Exception, including a failed lookup or cast, is serialized and returned in place of the
     * empty success string.
     */
    public static String validate___void(long objectId) {

        String ret = null;
        try {
            // get local object
            FindCommunityMembersCommand self = (FindCommunityMembersCommand) ObjectManager.getObject(objectId);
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
     * Returns nothing and swallows exceptions, so the native caller gets no sign from this call
     * that execute failed; a failure shows only in the log.
     */
    public static void execute___Void(long objectId) {
        try {
            // get local object
            FindCommunityMembersCommand self = (FindCommunityMembersCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            self.execute();

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    /**
     * The callback arrives as an int rather than JSON and is deserialized as a
     * FindCommunityMembersCallbackProxy. Whatever the command passes to that callback's
     * onFindCommunityMembers is then forwarded back across the bridge by the proxy.
     */
    public static String setCallback___FindCommunityMembersCommand_FindCommunityMembersCallback(long objectId, int findCommunityMembersCallback) {

        String ret = null;
        try {

	        // The callback is deserialized before the command is fetched, so a bad value makes the
	        // method return null without the command being touched.
	        FindCommunityMembersCallback findCommunityMembersCallbackParam = SerializationHelper.deserialize(findCommunityMembersCallback, new TypeToken<FindCommunityMembersCallbackProxy>() { });
            FindCommunityMembersCommand self = (FindCommunityMembersCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            FindCommunityMembersCommand result = self.setCallback(findCommunityMembersCallbackParam);


            // serialize result to json
            String resultJson = SerializationHelper.serialize(result, String.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * The callback comes back as an int, matching the setter's int parameter; 0 is also what the
     * caller gets when anything throws.
     */
    public static int getCallback___FindCommunityMembersCallback(long objectId) {

        int ret =0;
        try {

            // get local object
            FindCommunityMembersCommand self = (FindCommunityMembersCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            FindCommunityMembersCallback result = self.getCallback();


            // serialize result to json
            int resultJson = SerializationHelper.serialize(result, int.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * Returns the command that the setter hands back, serialized to JSON, or null if any step
     * fails.
     */
    public static String setInvokeAllCallbacks___FindCommunityMembersCommand_boolean(long objectId, boolean invokeAllCallbacks) {

        String ret = null;
        try {

            // get local object
            FindCommunityMembersCommand self = (FindCommunityMembersCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            FindCommunityMembersCommand result = self.setInvokeAllCallbacks(invokeAllCallbacks);


            // serialize result to json
            String resultJson = SerializationHelper.serialize(result, String.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * false is returned both when the flag is false and when the lookup or getter throws, so the
     * caller cannot tell those two cases apart.
     */
    public static boolean isInvokeAllCallbacks___boolean(long objectId) {

        boolean ret =false;
        try {

            // get local object
            FindCommunityMembersCommand self = (FindCommunityMembersCommand) ObjectManager.getObject(objectId);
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
     * The context arrives as JSON and is deserialized first. If that throws, setCallbackContext is
     * never called, the command keeps its current context, and null is returned.
     */
    public static String setCallbackContext___FindCommunityMembersCommand_CallbackContext(long objectId, String callbackContext) {

        String ret = null;
        try {

	        CallbackContext callbackContextParam = SerializationHelper.deserialize(callbackContext, new TypeToken<CallbackContext>() { });
            FindCommunityMembersCommand self = (FindCommunityMembersCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            FindCommunityMembersCommand result = self.setCallbackContext(callbackContextParam);


            // serialize result to json
            String resultJson = SerializationHelper.serialize(result, String.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * Returns the stored context serialized to JSON, or null on any failure.
     */
    public static String getCallbackContext___CallbackContext(long objectId) {

        String ret = null;
        try {

            // get local object
            FindCommunityMembersCommand self = (FindCommunityMembersCommand) ObjectManager.getObject(objectId);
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

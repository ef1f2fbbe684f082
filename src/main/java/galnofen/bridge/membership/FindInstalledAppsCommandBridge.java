/*
 * Bridges a FindInstalledAppsCommand to native or Unity callers through static methods that take
 * the object's long id. Each method fetches and casts the command from ObjectManager and performs
 * one call. It then returns objects as JSON strings, the invoke-all flag as a raw boolean, or the
 * callback as an int. Exceptions are logged and replaced by null, 0 or false, except in validate,
 * which hands back the serialized exception so the caller can see why validation failed.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.FindInstalledAppsCallback;
import galnofen.android.membership.FindInstalledAppsCommand;
import galnofen.android.membership.Member;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class FindInstalledAppsCommandBridge {

    /**
     * Returns the command's member as JSON, or null if the lookup, the cast, the getter or the
     * serialization throws.
     */
    public static String getMember___Member(long objectId) {

        String ret = null;
        try {

            // get local object
            FindInstalledAppsCommand self = (FindInstalledAppsCommand) ObjectManager.getObject(objectId);
            // If getObject yields null with assertions off, the next line throws
            // NullPointerException and the method returns null. With assertions on, an
            // AssertionError escapes, because the catch handles only Exception.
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
     * Reports failure by content: the empty string below means validate passed. A serialized
     * exception is returned when the lookup, the cast or validate itself throws.
     */
    public static String validate___void(long objectId) {

        String ret = null;
        try {
            // get local object
            FindInstalledAppsCommand self = (FindInstalledAppsCommand) ObjectManager.getObject(objectId);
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
     * Returns nothing and does not rethrow, so the native caller cannot learn from this call
     * whether execute failed; only the log records it.
     */
    public static void execute___Void(long objectId) {
        try {
            // get local object
            FindInstalledAppsCommand self = (FindInstalledAppsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            self.execute();

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    /**
     * The callback is received as an int and deserialized as a FindInstalledAppsCallbackProxy.
     * Results the command passes to its onFindInstalledApps therefore travel back over the bridge
     * through that proxy.
     */
    public static String setCallback___FindInstalledAppsCommand_FindInstalledAppsCallback(long objectId, int callback) {

        String ret = null;
        try {

	        // Deserializing before fetching the command means an invalid callback value returns
	        // null and leaves the command's callback as it was.
	        FindInstalledAppsCallback callbackParam = SerializationHelper.deserialize(callback, new TypeToken<FindInstalledAppsCallbackProxy>() { });
            FindInstalledAppsCommand self = (FindInstalledAppsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            FindInstalledAppsCommand result = self.setCallback(callbackParam);


            // serialize result to json
            String resultJson = SerializationHelper.serialize(result, String.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * Serializes the current callback to an int, the same type as the setter's argument; a thrown
     * exception also produces 0.
     */
    public static int getCallback___FindInstalledAppsCallback(long objectId) {

        int ret =0;
        try {

            // get local object
            FindInstalledAppsCommand self = (FindInstalledAppsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            FindInstalledAppsCallback result = self.getCallback();


            // serialize result to json
            int resultJson = SerializationHelper.serialize(result, int.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * Returns the command that the setter hands back, serialized to JSON, or null if anything
     * throws.
     */
    public static String setInvokeAllCallbacks___FindInstalledAppsCommand_boolean(long objectId, boolean invokeAllCallbacks) {

        String ret = null;
        try {

            // get local object
            FindInstalledAppsCommand self = (FindInstalledAppsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            FindInstalledAppsCommand result = self.setInvokeAllCallbacks(invokeAllCallbacks);


            // serialize result to json
            String resultJson = SerializationHelper.serialize(result, String.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * false comes back both for a false flag and for a failed lookup or getter, so the caller
     * cannot tell which happened.
     */
    public static boolean isInvokeAllCallbacks___boolean(long objectId) {

        boolean ret =false;
        try {

            // get local object
            FindInstalledAppsCommand self = (FindInstalledAppsCommand) ObjectManager.getObject(objectId);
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
     * The context is parsed from JSON before anything else. If parsing throws, setCallbackContext
     * is skipped, the old context stays, and null is returned.
     */
    public static String setCallbackContext___FindInstalledAppsCommand_CallbackContext(long objectId, String callbackContext) {

        String ret = null;
        try {

	        CallbackContext callbackContextParam = SerializationHelper.deserialize(callbackContext, new TypeToken<CallbackContext>() { });
            FindInstalledAppsCommand self = (FindInstalledAppsCommand) ObjectManager.getObject(objectId);
            assert(self != null);

            // execute method
            FindInstalledAppsCommand result = self.setCallbackContext(callbackContextParam);


            // serialize result to json
            String resultJson = SerializationHelper.serialize(result, String.class);

            return resultJson;

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return ret;
    }

    /**
     * Returns the current context as JSON, or null on any failure.
     */
    public static String getCallbackContext___CallbackContext(long objectId) {

        String ret = null;
        try {

            // get local object
            FindInstalledAppsCommand self = (FindInstalledAppsCommand) ObjectManager.getObject(objectId);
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

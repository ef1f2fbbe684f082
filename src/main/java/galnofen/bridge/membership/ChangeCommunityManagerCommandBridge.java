/*
 * Exposes a ChangeCommunityManagerCommand stored in ObjectManager to native callers as static
 * methods keyed by a long handle. Each method looks the command up, casts it, calls one getter,
 * setter or action, and returns the result serialized by SerializationHelper. The community and
 * manager can only be read here; the command itself is produced by Community.changeManager through
 * CommunityBridge. Exceptions are logged and leave null, 0, false or nothing as the result, except
 * in validate, which returns the serialized exception.
 */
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

public class ChangeCommunityManagerCommandBridge {

    public static String getCommunity___Community(final long handle) {
        try {

            final ChangeCommunityManagerCommand command = (ChangeCommunityManagerCommand) ObjectManager.getObject(handle);
            // The assert runs only when JVM assertions are enabled. Otherwise a null lookup or a
            // handle of another type fails on the next line, and the catch logs it and returns
            // null.
            assert command != null;
            final Community result = command.getCommunity();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String getManager___Member(final long handle) {
        try {

            final ChangeCommunityManagerCommand command = (ChangeCommunityManagerCommand) ObjectManager.getObject(handle);
            assert command != null;
            // The manager is serialized as a single Member, not an array as in the add-members
            // command.
            final Member result = command.getManager();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String validate___void(final long handle) {
        // An empty string signals that validate completed. On any exception, the string from
        // serializeThrownException is returned instead, so the caller never receives null from
        // this method.
        String result = "";
        try {

            final ChangeCommunityManagerCommand command = (ChangeCommunityManagerCommand) ObjectManager.getObject(handle);
            assert command != null;
            command.validate();
            result = "";

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            result = SerializationHelper.serializeThrownException(e);
        }
        return result;
    }

    public static void execute___Void(final long handle) {
        try {

            final ChangeCommunityManagerCommand command = (ChangeCommunityManagerCommand) ObjectManager.getObject(handle);
            assert command != null;
            // The return type is void, so an exception here is only logged and nothing reaches the
            // caller from this method.
            command.execute();

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    public static String setCallback___ChangeCommunityManagerCommand_ChangeCommunityManagerCallback(final long handle, final int callbackJson) {
        try {
            // The int is deserialized into a ChangeCommunityManagerCallbackProxy. That proxy's
            // onChangeCommunityManager serializes the community, context and exception to JSON. It
            // then sends them to native_onChangeCommunityManager on CPP or to the registered
            // UnityProxy on Unity.
            final ChangeCommunityManagerCallbackProxy callback = SerializationHelper.deserialize(callbackJson, new TypeToken<ChangeCommunityManagerCallbackProxy>() {});

            final ChangeCommunityManagerCommand command = (ChangeCommunityManagerCommand) ObjectManager.getObject(handle);
            assert command != null;
            final ChangeCommunityManagerCommand result = command.setCallback(callback);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static int getCallback___ChangeCommunityManagerCallback(final long handle) {
        try {

            final ChangeCommunityManagerCommand command = (ChangeCommunityManagerCommand) ObjectManager.getObject(handle);
            assert command != null;
            final ChangeCommunityManagerCallback result = command.getCallback();
            // The callback is serialized to an int, matching what setCallback takes; 0 is returned
            // on failure.
            return SerializationHelper.serialize(result, int.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }

    public static String setInvokeAllCallbacks___ChangeCommunityManagerCommand_boolean(final long handle, final boolean invokeAllCallbacks) {
        try {

            final ChangeCommunityManagerCommand command = (ChangeCommunityManagerCommand) ObjectManager.getObject(handle);
            assert command != null;
            // The command returned by setInvokeAllCallbacks is serialized back;
            // isInvokeAllCallbacks reads the flag and returns false when the lookup or call
            // throws.
            final ChangeCommunityManagerCommand result = command.setInvokeAllCallbacks(invokeAllCallbacks);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static boolean isInvokeAllCallbacks___boolean(final long handle) {
        try {

            final ChangeCommunityManagerCommand command = (ChangeCommunityManagerCommand) ObjectManager.getObject(handle);
            assert command != null;
            return command.isInvokeAllCallbacks();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return false;
    }

    public static String setCallbackContext___ChangeCommunityManagerCommand_CallbackContext(final long handle, final String callbackContextJson) {
        try {
            // The context is deserialized before the lookup, so malformed JSON returns null
            // without touching the command.
            final CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>() {});

            final ChangeCommunityManagerCommand command = (ChangeCommunityManagerCommand) ObjectManager.getObject(handle);
            assert command != null;
            final ChangeCommunityManagerCommand result = command.setCallbackContext(callbackContext);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String getCallbackContext___CallbackContext(final long handle) {
        try {

            final ChangeCommunityManagerCommand command = (ChangeCommunityManagerCommand) ObjectManager.getObject(handle);
            assert command != null;
            final CallbackContext result = command.getCallbackContext();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
}

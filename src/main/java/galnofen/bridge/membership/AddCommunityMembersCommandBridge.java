/*
 * Exposes an AddCommunityMembersCommand stored in ObjectManager to native callers as static
 * methods keyed by a long handle. Each method deserializes its arguments first, then fetches and
 * casts the command, calls one getter, setter or action on it, and returns the result serialized
 * by SerializationHelper. Exceptions are caught and logged, and the caller gets a fixed fallback:
 * null for String results, 0 for int, false for boolean and nothing for void. validate is the
 * exception: it returns the thrown exception in serialized form.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.AddCommunityMembersCallback;
import galnofen.android.membership.AddCommunityMembersCommand;
import galnofen.android.membership.Community;
import galnofen.android.membership.Member;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class AddCommunityMembersCommandBridge {

    public static String setMembers___AddCommunityMembersCommand_Member(final long handle, final String membersJson) {
        try {
            // The anonymous TypeToken subclass keeps the Member[] type available at runtime for
            // Gson. If deserialization throws, the command is never looked up and the method
            // returns null.
            final Member[] members = SerializationHelper.deserialize(membersJson, new TypeToken<Member[]>() {});

            final AddCommunityMembersCommand command = (AddCommunityMembersCommand) ObjectManager.getObject(handle);
            // The assert runs only when JVM assertions are enabled. Without them, a null lookup
            // fails as a NullPointerException on the next call, and a handle that names another
            // type fails the cast with a ClassCastException. Both are logged by the catch and
            // turned into the fallback return.
            assert command != null;
            // The setter returns an AddCommunityMembersCommand, and that returned object is what
            // gets serialized back.
            final AddCommunityMembersCommand result = command.setMembers(members);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        // Reached only after an exception was logged; null is the failure result for every
        // String-returning method in this class.
        return null;
    }

    public static String addMembers___AddCommunityMembersCommand_Member(final long handle, final String membersJson) {
        try {
            final Member[] members = SerializationHelper.deserialize(membersJson, new TypeToken<Member[]>() {});

            final AddCommunityMembersCommand command = (AddCommunityMembersCommand) ObjectManager.getObject(handle);
            assert command != null;
            final AddCommunityMembersCommand result = command.addMembers(members);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String getCommunity___Community(final long handle) {
        try {

            final AddCommunityMembersCommand command = (AddCommunityMembersCommand) ObjectManager.getObject(handle);
            assert command != null;
            final Community result = command.getCommunity();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String getMembers___Member(final long handle) {
        try {

            final AddCommunityMembersCommand command = (AddCommunityMembersCommand) ObjectManager.getObject(handle);
            assert command != null;
            final Member[] result = command.getMembers();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String validate___void(final long handle) {
        // Failure comes back as data here. An empty string means the lookup and validate both
        // completed. Any exception from either is passed to serializeThrownException, and that
        // string is returned instead of null.
        String result = "";
        try {

            final AddCommunityMembersCommand command = (AddCommunityMembersCommand) ObjectManager.getObject(handle);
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

            final AddCommunityMembersCommand command = (AddCommunityMembersCommand) ObjectManager.getObject(handle);
            assert command != null;
            // execute returns nothing, so an exception from it is only logged and this method
            // gives the caller no signal. The reporting path this package defines is the callback
            // proxy installed through setCallback.
            command.execute();

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    public static String setCallback___AddCommunityMembersCommand_AddCommunityMembersCallback(final long handle, final int callbackJson) {
        try {
            // The callback arrives as an int and is deserialized into an
            // AddCommunityMembersCallbackProxy. When that proxy's onAddCommunityMembers runs, it
            // serializes the context and exception to JSON. It then forwards them to
            // native_onAddCommunityMembers on the CPP platform or to the registered UnityProxy on
            // Unity, and does nothing on any other platform.
            final AddCommunityMembersCallbackProxy callback = SerializationHelper.deserialize(callbackJson, new TypeToken<AddCommunityMembersCallbackProxy>() {});

            final AddCommunityMembersCommand command = (AddCommunityMembersCommand) ObjectManager.getObject(handle);
            assert command != null;
            final AddCommunityMembersCommand result = command.setCallback(callback);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static int getCallback___AddCommunityMembersCallback(final long handle) {
        try {

            final AddCommunityMembersCommand command = (AddCommunityMembersCommand) ObjectManager.getObject(handle);
            assert command != null;
            final AddCommunityMembersCallback result = command.getCallback();
            // The stored callback is serialized to an int, the same form setCallback accepts; 0
            // comes back on failure.
            return SerializationHelper.serialize(result, int.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }

    public static String setInvokeAllCallbacks___AddCommunityMembersCommand_boolean(final long handle, final boolean invokeAllCallbacks) {
        try {

            final AddCommunityMembersCommand command = (AddCommunityMembersCommand) ObjectManager.getObject(handle);
            assert command != null;
            final AddCommunityMembersCommand result = command.setInvokeAllCallbacks(invokeAllCallbacks);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static boolean isInvokeAllCallbacks___boolean(final long handle) {
        try {

            final AddCommunityMembersCommand command = (AddCommunityMembersCommand) ObjectManager.getObject(handle);
            assert command != null;
            // The flag is returned directly without serialization; false is also the result when
            // the lookup or the call throws.
            return command.isInvokeAllCallbacks();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return false;
    }

    public static String setCallbackContext___AddCommunityMembersCommand_CallbackContext(final long handle, final String callbackContextJson) {
        try {
            // The context is deserialized before the lookup, so bad JSON returns null without
            // touching the command.
            final CallbackContext callbackContext = SerializationHelper.deserialize(callbackContextJson, new TypeToken<CallbackContext>() {});

            final AddCommunityMembersCommand command = (AddCommunityMembersCommand) ObjectManager.getObject(handle);
            assert command != null;
            final AddCommunityMembersCommand result = command.setCallbackContext(callbackContext);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String getCallbackContext___CallbackContext(final long handle) {
        try {

            final AddCommunityMembersCommand command = (AddCommunityMembersCommand) ObjectManager.getObject(handle);
            assert command != null;
            final CallbackContext result = command.getCallbackContext();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
}

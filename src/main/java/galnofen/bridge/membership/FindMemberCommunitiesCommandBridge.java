/*
 * Exposes a FindMemberCommunitiesCommand to native callers as static functions that take a long
 * handle. Each call fetches the live command from ObjectManager, casts it, calls one command
 * method and hands the result back through SerializationHelper. Nothing is kept between calls, and
 * the handle is the only shared state. Any exception is caught and logged, and the caller gets
 * null, 0, false or, for validate, a serialized exception instead of a thrown error.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.FindMemberCommunitiesCallback;
import galnofen.android.membership.FindMemberCommunitiesCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Bridge class used for interacting with the {@link FindMemberCommunitiesCommand} class
 */
public class FindMemberCommunitiesCommandBridge {

    /**
     * Every method here takes a handle handed out by ObjectManager and looks up the live command;
     * a stale or wrong handle fails the cast or the lookup and is only logged.
     */
    @SuppressWarnings("unused")
    public static String getMember___Member(long handle) {
        // The assert only runs when the JVM has assertions enabled. Otherwise a null command makes
        // the getMember call below throw a NullPointerException, which the catch logs and turns
        // into a null return.
        try {
            FindMemberCommunitiesCommand command = (FindMemberCommunitiesCommand)ObjectManager.getObject(handle);
            assert command != null;

            return SerializationHelper.serialize(command.getMember(), String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * Reports validation as a string instead of an exception. The empty string means validate()
     * returned normally; any other result is the serialized exception it threw, which is also
     * logged.
     */
    @SuppressWarnings("unused")
    public static String validate___void(long handle) {
        try {
            FindMemberCommunitiesCommand command = (FindMemberCommunitiesCommand)ObjectManager.getObject(handle);
            assert command != null;

            command.validate();
            return "";
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return SerializationHelper.serializeThrownException(e);
        }
    }

    /**
     * Runs the command and returns nothing, so an exception from execute is only logged and the
     * caller gets no sign of it.
     */
    @SuppressWarnings("unused")
    public static void execute___Void(long handle) {
        try {
            FindMemberCommunitiesCommand command = (FindMemberCommunitiesCommand)ObjectManager.getObject(handle);
            assert command != null;

            command.execute();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    @SuppressWarnings("unused")
    public static String setCallback___FindMemberCommunitiesCommand_FindMemberCommunitiesCallback(long handle, int serializedHandler) {
        try {

            // The handler int is decoded into a proxy before the command is looked up. If decoding
            // throws, the command is never touched and null is returned.
            FindMemberCommunitiesCallbackProxy handler = SerializationHelper.deserialize(serializedHandler, new TypeToken<FindMemberCommunitiesCallbackProxy>(){});
            FindMemberCommunitiesCommand command = (FindMemberCommunitiesCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindMemberCommunitiesCommand result = command.setCallback(handler);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * The callback read back is serialized to an int, the opposite direction of setCallback's int
     * argument. Any failure also returns 0.
     */
    @SuppressWarnings("unused")
    public static int getCallback___FindMemberCommunitiesCallback(long handle) {
        try {

            FindMemberCommunitiesCommand command = (FindMemberCommunitiesCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindMemberCommunitiesCallback result = command.getCallback();

            return SerializationHelper.serialize(result, int.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return 0;
    }

    @SuppressWarnings("unused")
    public static String setInvokeAllCallbacks___FindMemberCommunitiesCommand_boolean(long handle, boolean flag) {
        try {

            FindMemberCommunitiesCommand command = (FindMemberCommunitiesCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindMemberCommunitiesCommand result = command.setInvokeAllCallbacks(flag);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * False is returned both when the flag is false and when the lookup or the call fails, so the
     * caller cannot tell the two apart.
     */
    @SuppressWarnings("unused")
    public static boolean isInvokeAllCallbacks___boolean(long handle) {
        try {
            FindMemberCommunitiesCommand command = (FindMemberCommunitiesCommand)ObjectManager.getObject(handle);
            assert command != null;

            return command.isInvokeAllCallbacks();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return false;
    }

    /**
     * contextString is turned into a CallbackContext through a Gson TypeToken before the command
     * is fetched. If decoding throws, setCallbackContext is never called and null is returned.
     */
    @SuppressWarnings("unused")
    public static String setCallbackContext___FindMemberCommunitiesCommand_CallbackContext(long handle, String contextString) {
        try {

            CallbackContext context = SerializationHelper.deserialize(contextString, new TypeToken<CallbackContext>(){});
            FindMemberCommunitiesCommand command = (FindMemberCommunitiesCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindMemberCommunitiesCommand result = command.setCallbackContext(context);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    @SuppressWarnings("unused")
    public static String getCallbackContext___CallbackContext(long handle) {
        try {

            FindMemberCommunitiesCommand command = (FindMemberCommunitiesCommand)ObjectManager.getObject(handle);
            assert command != null;

            CallbackContext result = command.getCallbackContext();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }
}

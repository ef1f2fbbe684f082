/*
 * Lets native callers configure and run a FindMembersCommand through static functions keyed by a
 * long ObjectManager handle. Each call looks the command up afresh, casts it, runs one method and
 * returns the outcome through SerializationHelper. Member id and identity arrays come in as
 * strings decoded with Gson TypeTokens; setter results go back as strings and the callback goes
 * back as an int. Exceptions never reach the caller: they are logged and replaced by null, 0,
 * false, or a serialized exception from validate. The command is the only state, shared by every
 * call that passes the same handle.
 */
package galnofen.bridge.membership;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.membership.FindMembersCallback;
import galnofen.android.membership.FindMembersCommand;
import galnofen.android.membership.Identity;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Bridge class used for interacting with the {@link FindMembersCommand} class
 */
public class FindMembersCommandBridge {

    /**
     * idsString is decoded into a String[] through an anonymous TypeToken subclass, which keeps
     * the array type at runtime for SerializationHelper. Decoding happens first, so a string that
     * fails to decode returns null without the command being touched.
     */
    @SuppressWarnings({"unused", "unchecked"})
    public static String setMemberIds___FindMembersCommand_String(long handle, String idsString) {
        try {

            String[] ids = SerializationHelper.deserialize(idsString, new TypeToken<String[]>(){});
            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindMembersCommand result = command.setMemberIds(ids);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * Decodes ids exactly as setMemberIds does and differs only in calling addMemberIds on the
     * command. Both return the command's result serialized as a String.
     */
    @SuppressWarnings({"unused", "unchecked"})
    public static String addMemberIds___FindMembersCommand_String(long handle, String idsString) {
        try {

            String[] ids = SerializationHelper.deserialize(idsString, new TypeToken<String[]>(){});
            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindMembersCommand result = command.addMemberIds(ids);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * identitiesString becomes an Identity[] the same way the id arrays are decoded, then goes to
     * setIdentities. A failure at any step yields null.
     */
    @SuppressWarnings({"unused", "unchecked"})
    public static String setIdentities___FindMembersCommand_Identity(long handle, String identitiesString) {
        try {

            Identity[] identities = SerializationHelper.deserialize(identitiesString, new TypeToken<Identity[]>(){});
            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindMembersCommand result = command.setIdentities(identities);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * Uses the same decoding as setIdentities, but passes the array to addIdentities.
     */
    @SuppressWarnings({"unused", "unchecked"})
    public static String addIdentities___FindMembersCommand_Identity(long handle, String identitiesString) {
        try {

            Identity[] identities = SerializationHelper.deserialize(identitiesString, new TypeToken<Identity[]>(){});
            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindMembersCommand result = command.addIdentities(identities);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * The String[] from getMemberIds is returned serialized as one String rather than as a Java
     * array.
     */
    @SuppressWarnings("unused")
    public static String getMemberIds___String(long handle) {
        try {
            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;

            String[] result = command.getMemberIds();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    @SuppressWarnings("unused")
    public static String getIdentities___Identity(long handle) {
        try {
            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;

            Identity[] result = command.getIdentities();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * The empty string means validate() returned normally. Otherwise the caller gets the
     * serialized exception, which is also logged.
     */
    @SuppressWarnings("unused")
    public static String validate___void(long handle) {
        try {
            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;
            command.validate();
            return "";
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return SerializationHelper.serializeThrownException(e);
        }
    }

    /**
     * Any exception from execute is only logged; the void return gives the caller no way to learn
     * of it.
     */
    @SuppressWarnings("unused")
    public static void execute___Void(long handle) {
        try {
            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;

            command.execute();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    @SuppressWarnings("unused")
    public static String setCallback___FindMembersCommand_FindMembersCallback(long handle, int serializedHandler) {
        try {

            // serializedHandler is an int turned into a FindMembersCallbackProxy, whose
            // onFindMembers forwards results back across the bridge. It is decoded before the
            // command is fetched, so a bad handler leaves the command's callback unchanged.
            FindMembersCallbackProxy handler = SerializationHelper.deserialize(serializedHandler, new TypeToken<FindMembersCallbackProxy>(){});
            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;


            FindMembersCommand result = command.setCallback(handler);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    @SuppressWarnings("unused")
    public static int getCallback___FindMembersCallback(long handle) {
        try {

            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindMembersCallback result = command.getCallback();

            // The callback is serialized to an int, the same kind of value setCallback takes. Any
            // failure also returns 0.
            return (int)SerializationHelper.serialize(result, int.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return 0;
    }

    /**
     * Passes the flag straight to setInvokeAllCallbacks. Unlike the array setters there is nothing
     * to decode, so only a lookup or call failure returns null.
     */
    @SuppressWarnings("unused")
    public static String setInvokeAllCallbacks___FindMembersCommand_boolean(long handle, boolean flag) {
        try {

            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindMembersCommand result = command.setInvokeAllCallbacks(flag);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * False covers both a false flag and a failed lookup or call.
     */
    @SuppressWarnings("unused")
    public static boolean isInvokeAllCallbacks___boolean(long handle) {
        try {
            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;

            return command.isInvokeAllCallbacks();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return false;
    }

    /**
     * The context string is decoded before the lookup. If decoding throws, setCallbackContext is
     * never called and null is returned.
     */
    @SuppressWarnings("unused")
    public static String setCallbackContext___FindMembersCommand_CallbackContext(long handle, String contextString) {
        try {

            CallbackContext context = SerializationHelper.deserialize(contextString, new TypeToken<CallbackContext>(){});
            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindMembersCommand result = command.setCallbackContext(context);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * Returns the command's context serialized as a String, or null on failure.
     */
    @SuppressWarnings("unused")
    public static String getCallbackContext___CallbackContext(long handle) {
        try {

            FindMembersCommand command = (FindMembersCommand)ObjectManager.getObject(handle);
            assert command != null;

            CallbackContext result = command.getCallbackContext();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }
}

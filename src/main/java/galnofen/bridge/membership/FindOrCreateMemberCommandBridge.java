/*
 * Exposes a FindOrCreateMemberCommand to native callers as static functions that take a long
 * ObjectManager handle. Each call fetches and casts the command, invokes one method and returns
 * the result through SerializationHelper. Setters hand back a serialized command string, and
 * getters return serialized identity, profile or context strings. Failures are logged and turned
 * into null, 0 or false, while validate returns the serialized exception instead. Only the handle
 * links one call to the next.
 */
package galnofen.bridge.membership;

import galnofen.android.CallbackContext;
import galnofen.android.membership.FindOrCreateMemberCallback;
import galnofen.android.membership.FindOrCreateMemberCommand;
import galnofen.android.membership.Identity;
import galnofen.android.membership.MemberProfile;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Bridge class used for interacting with the {@link FindOrCreateMemberCommand} class
 */
public class FindOrCreateMemberCommandBridge {

    /**
     * The bridge does no range check on age, so whatever setAge does with 0 or a negative value
     * stands. If setAge throws, the caller gets null.
     */
    @SuppressWarnings("unused")
    public static String setAge___FindOrCreateMemberCommand_int(long handle, int age) {
        try {

            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindOrCreateMemberCommand result = command.setAge(age);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * The gender arrives as an int ordinal and is turned into a MemberProfile.Gender by
     * SerializationHelper before the command is fetched. A value whose conversion throws ends the
     * call with null and no change to the command.
     */
    @SuppressWarnings("unused")
    public static String setGender___FindOrCreateMemberCommand_MemberProfile_Gender(long handle, int genderOrdinal) {
        try {

            MemberProfile.Gender gender = SerializationHelper.deserialize(genderOrdinal, new TypeToken<MemberProfile.Gender>(){});
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindOrCreateMemberCommand result = command.setGender(gender);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * Returns the command's identity serialized as a String, or null if the lookup or the
     * serialization throws.
     */
    @SuppressWarnings("unused")
    public static String getIdentity___Identity(long handle) {
        try {
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(handle);
            assert command != null;

            Identity result = command.getIdentity();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * Returns the profile serialized as a String, or null if the lookup or the call throws.
     */
    @SuppressWarnings("unused")
    public static String getProfile___MemberProfile(long handle) {
        try {
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(handle);
            assert command != null;

            MemberProfile result = command.getProfile();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * Returns the empty string when validate() returns normally, or else the logged exception in
     * serialized form.
     */
    @SuppressWarnings("unused")
    public static String validate___void(long handle) {
        try {
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(handle);
            assert command != null;

            command.validate();
            return "";
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return SerializationHelper.serializeThrownException(e);
        }
    }

    /**
     * The outcome of execute is not reported here; an exception it throws is only logged.
     */
    @SuppressWarnings("unused")
    public static void execute___Void(long handle) {
        try {
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(handle);
            assert command != null;

            command.execute();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    /**
     * The int handler is decoded into a FindOrCreateMemberCallbackProxy, which forwards
     * onFindOrCreateMember to the native or UNITY side, and then set on the command. Decoding
     * comes first, so a handler that fails to decode leaves the command unchanged.
     */
    @SuppressWarnings("unused")
    public static String setCallback___FindOrCreateMemberCommand_FindOrCreateMemberCallback(long handle, int serializedHandler) {
        try {

            FindOrCreateMemberCallbackProxy handler = SerializationHelper.deserialize(serializedHandler, new TypeToken<FindOrCreateMemberCallbackProxy>(){});
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindOrCreateMemberCommand result = command.setCallback(handler);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * The callback is serialized to an int, mirroring the int that setCallback takes. Failures
     * also return 0.
     */
    @SuppressWarnings("unused")
    public static int getCallback___FindOrCreateMemberCallback(long handle) {
        try {

            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindOrCreateMemberCallback result = command.getCallback();

            return SerializationHelper.serialize(result, int.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return 0;
    }

    /**
     * The flag goes straight to setInvokeAllCallbacks; only a lookup or call failure gives null.
     */
    @SuppressWarnings("unused")
    public static String setInvokeAllCallbacks___FindOrCreateMemberCommand_boolean(long handle, boolean flag) {
        try {

            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindOrCreateMemberCommand result = command.setInvokeAllCallbacks(flag);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * False is returned both for a false flag and for any failure.
     */
    @SuppressWarnings("unused")
    public static boolean isInvokeAllCallbacks___boolean(long handle) {
        try {
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(handle);
            assert command != null;

            return command.isInvokeAllCallbacks();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return false;
    }

    /**
     * Decodes the context string first, then sets it. If decoding throws, setCallbackContext is
     * not called and null is returned.
     */
    @SuppressWarnings("unused")
    public static String setCallbackContext___FindOrCreateMemberCommand_CallbackContext(long handle, String contextString) {
        try {

            CallbackContext context = SerializationHelper.deserialize(contextString, new TypeToken<CallbackContext>(){});
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(handle);
            assert command != null;

            FindOrCreateMemberCommand result = command.setCallbackContext(context);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * Returns the context as a serialized String, or null on failure.
     */
    @SuppressWarnings("unused")
    public static String getCallbackContext___CallbackContext(long handle) {
        try {

            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(handle);
            assert command != null;

            CallbackContext result = command.getCallbackContext();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }
}

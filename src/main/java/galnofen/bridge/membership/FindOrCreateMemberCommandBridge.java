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
     * The age goes straight to the command; any range check happens in validate, not here.
     */
    @SuppressWarnings("unused")
    public static String setAge___FindOrCreateMemberCommand_int(long pointer, int age) {
        try {

            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(pointer);
            assert command != null;

            FindOrCreateMemberCommand result = (FindOrCreateMemberCommand)command.setAge(age);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * The gender comes in as an int and is deserialized into the enum before being applied.
     */
    @SuppressWarnings("unused")
    public static String setGender___FindOrCreateMemberCommand_MemberProfile_Gender(long pointer, int gender) {
        try {

            MemberProfile.Gender gen = SerializationHelper.deserialize(gender, new TypeToken<MemberProfile.Gender>(){});
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(pointer);
            assert command != null;

            FindOrCreateMemberCommand result = (FindOrCreateMemberCommand)command.setGender(gen);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    @SuppressWarnings("unused")
    public static String getIdentity___Identity(long pointer) {
        try {
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(pointer);
            assert command != null;

            Identity result = command.getIdentity();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    @SuppressWarnings("unused")
    public static String getProfile___MemberProfile(long pointer) {
        try {
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(pointer);
            assert command != null;

            MemberProfile result = command.getProfile();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * An empty string means valid; otherwise the serialized exception is returned.
     */
    @SuppressWarnings("unused")
    public static String validate___void(long pointer) {
        try {
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(pointer);
            assert command != null;

            command.validate();
            return "";
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            return SerializationHelper.serializeThrownException(e);
        }
    }

    /**
     * Errors are only logged; results come back through the callback.
     */
    @SuppressWarnings("unused")
    public static void execute___Void(long pointer) {
        try {
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(pointer);
            assert command != null;

            command.execute();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    /**
     * Rebuilds a proxy from the int handle so onFindOrCreateMember events reach the caller.
     */
    @SuppressWarnings("unused")
    public static String setCallback___FindOrCreateMemberCommand_FindOrCreateMemberCallback(long pointer, int serializedHandler) {
        try {

            FindOrCreateMemberCallbackProxy handler = SerializationHelper.deserialize(serializedHandler, new TypeToken<FindOrCreateMemberCallbackProxy>(){});
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(pointer);
            assert command != null;

            FindOrCreateMemberCommand result = (FindOrCreateMemberCommand)command.setCallback(handler);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * Returns the callback as an int handle, or 0 on failure.
     */
    @SuppressWarnings("unused")
    public static int getCallback___FindOrCreateMemberCallback(long pointer) {
        try {

            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(pointer);
            assert command != null;

            FindOrCreateMemberCallback result = command.getCallback();

            return SerializationHelper.serialize(result, int.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return 0;
    }

    @SuppressWarnings("unused")
    public static String setInvokeAllCallbacks___FindOrCreateMemberCommand_boolean(long pointer, boolean flag) {
        try {

            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(pointer);
            assert command != null;

            FindOrCreateMemberCommand result = (FindOrCreateMemberCommand)command.setInvokeAllCallbacks(flag);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    /**
     * A failed lookup reads as false.
     */
    @SuppressWarnings("unused")
    public static boolean isInvokeAllCallbacks___boolean(long pointer) {
        try {
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(pointer);
            assert command != null;

            return command.isInvokeAllCallbacks();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return false;
    }

    /**
     * A malformed context string fails the call before the command lookup.
     */
    @SuppressWarnings("unused")
    public static String setCallbackContext___FindOrCreateMemberCommand_CallbackContext(long pointer, String contextString) {
        try {

            CallbackContext context = SerializationHelper.deserialize(contextString, new TypeToken<CallbackContext>(){});
            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(pointer);
            assert command != null;

            FindOrCreateMemberCommand result = (FindOrCreateMemberCommand)command.setCallbackContext(context);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }

    @SuppressWarnings("unused")
    public static String getCallbackContext___CallbackContext(long pointer) {
        try {

            FindOrCreateMemberCommand command = (FindOrCreateMemberCommand)ObjectManager.getObject(pointer);
            assert command != null;

            CallbackContext result = command.getCallbackContext();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }

        return null;
    }
}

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

/**
 * Static entry points called across the bridge; each takes a handle to an
 * AddCommunityMembersCommand held in ObjectManager.
 */
public class AddCommunityMembersCommandBridge {

    /**
     * Replaces the member list; the members arrive as a serialized Member array. Returns the
     * serialized command, or null on any failure.
     */
    public static String setMembers___AddCommunityMembersCommand_Member(final long command, final String members) {
        try {
            // Deserialization happens before the handle lookup, so malformed input fails without
            // touching the command.
            final Member[] members_deserialized = SerializationHelper.deserialize(members, new TypeToken<Member[]>() {});

            final AddCommunityMembersCommand command_casted = (AddCommunityMembersCommand) ObjectManager.getObject(command);
            // Only checked when assertions are enabled; otherwise an unknown handle fails at the
            // call below and is caught, returning null.
            assert command_casted != null;
            final AddCommunityMembersCommand returnValue_cast = command_casted.setMembers(members_deserialized);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Appends to the member list, unlike setMembers which replaces it.
     */
    public static String addMembers___AddCommunityMembersCommand_Member(final long command, final String members) {
        try {
            final Member[] members_deserialized = SerializationHelper.deserialize(members, new TypeToken<Member[]>() {});

            final AddCommunityMembersCommand command_casted = (AddCommunityMembersCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final AddCommunityMembersCommand returnValue_cast = command_casted.addMembers(members_deserialized);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Returns the serialized Community, or null if the handle is unknown or serialization fails.
     */
    public static String getCommunity___Community(final long command) {
        try {

            final AddCommunityMembersCommand command_casted = (AddCommunityMembersCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final Community returnValue_cast = command_casted.getCommunity();
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String getMembers___Member(final long command) {
        try {

            final AddCommunityMembersCommand command_casted = (AddCommunityMembersCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final Member[] returnValue_cast = command_casted.getMembers();
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * An empty string means validation passed; otherwise the serialized thrown exception is
     * returned so the caller can rethrow it.
     */
    public static String validate___void(final long command) {
        String result = "";
        try {

            final AddCommunityMembersCommand command_casted = (AddCommunityMembersCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            command_casted.validate();
            result = "";

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            result = SerializationHelper.serializeThrownException(e);
        }
        return result;
    }

    /**
     * Returns nothing; any failure is only logged, and results arrive through the callback proxy.
     */
    public static void execute___Void(final long command) {
        try {

            final AddCommunityMembersCommand command_casted = (AddCommunityMembersCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            command_casted.execute();

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
    }

    /**
     * The callback arrives as an int id rather than a string, and is turned back into a callback
     * proxy.
     */
    public static String setCallback___AddCommunityMembersCommand_AddCommunityMembersCallback(final long command, final int callback) {
        try {
            final AddCommunityMembersCallbackProxy callback_deserialized = SerializationHelper.deserialize(callback, new TypeToken<AddCommunityMembersCallbackProxy>() {});

            final AddCommunityMembersCommand command_casted = (AddCommunityMembersCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            // The cast is needed because setCallback's declared return type is not this command
            // type.
            final AddCommunityMembersCommand returnValue_cast = command_casted.setCallback(callback_deserialized);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Returns the callback serialized as an int id, or 0 on failure, so 0 cannot be told apart
     * from an error.
     */
    public static int getCallback___AddCommunityMembersCallback(final long command) {
        try {

            final AddCommunityMembersCommand command_casted = (AddCommunityMembersCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final AddCommunityMembersCallback returnValue_cast = command_casted.getCallback();
            final int returnValue_serialized = SerializationHelper.serialize(returnValue_cast, int.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0;
    }

    /**
     * Returns the serialized command, or null on failure.
     */
    public static String setInvokeAllCallbacks___AddCommunityMembersCommand_boolean(final long command, final boolean invokeAllCallbacks) {
        try {

            final AddCommunityMembersCommand command_casted = (AddCommunityMembersCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final AddCommunityMembersCommand returnValue_cast = command_casted.setInvokeAllCallbacks(invokeAllCallbacks);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Returns false on failure, so false cannot be told apart from an error.
     */
    public static boolean isInvokeAllCallbacks___boolean(final long command) {
        try {

            final AddCommunityMembersCommand command_casted = (AddCommunityMembersCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final boolean returnValue_cast = command_casted.isInvokeAllCallbacks();
            return returnValue_cast;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return false;
    }

    /**
     * The context arrives as a serialized string and is stored on the command for the callback to
     * return.
     */
    public static String setCallbackContext___AddCommunityMembersCommand_CallbackContext(final long command, final String callbackContext) {
        try {
            final CallbackContext callbackContext_deserialized = SerializationHelper.deserialize(callbackContext, new TypeToken<CallbackContext>() {});

            final AddCommunityMembersCommand command_casted = (AddCommunityMembersCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final AddCommunityMembersCommand returnValue_cast = command_casted.setCallbackContext(callbackContext_deserialized);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Returns null on failure.
     */
    public static String getCallbackContext___CallbackContext(final long command) {
        try {

            final AddCommunityMembersCommand command_casted = (AddCommunityMembersCommand) ObjectManager.getObject(command);
            assert command_casted != null;
            final CallbackContext returnValue_cast = command_casted.getCallbackContext();
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
}

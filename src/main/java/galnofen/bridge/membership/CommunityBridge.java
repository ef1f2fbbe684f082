/*
 * Exposes a Community stored in ObjectManager to native callers through static methods keyed by a
 * long handle. Getters return the community's id, creation date, profile and manager id. The other
 * methods deserialize their JSON arguments and call a Community method that yields a command, such
 * as ChangeCommunityManagerCommand or AddCommunityMembersCommand. They return that command
 * serialized by SerializationHelper. Failures are logged and produce null or 0L, except in
 * getManagerId, which returns the thrown exception in serialized form.
 */
package galnofen.bridge.membership;

import java.util.Date;

import galnofen.android.membership.AddCommunityMembersCommand;
import galnofen.android.membership.ChangeCommunityManagerCommand;
import galnofen.android.membership.Community;
import galnofen.android.membership.CommunityProfile;
import galnofen.android.membership.FindCommunityMembersCommand;
import galnofen.android.membership.LeaveCommunityCommand;
import galnofen.android.membership.Member;
import galnofen.android.membership.RemoveCommunityCommand;
import galnofen.android.membership.RemoveCommunityMembersCommand;
import galnofen.android.membership.UpdateCommunityProfileCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class CommunityBridge {

    public static String getCommunityId___String(final long handle) {
        try {

            final Community community = (Community) ObjectManager.getObject(handle);
            assert community != null;
            // The id is returned as the raw String with no SerializationHelper step, unlike
            // getManagerId below.
            return community.getCommunityId();
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static long getCreationDate___Date(final long handle) {
        try {

            final Community community = (Community) ObjectManager.getObject(handle);
            assert community != null;
            final Date result = community.getCreationDate();
            // The Date is serialized to a long by SerializationHelper; 0L is returned if anything
            // throws.
            return SerializationHelper.serialize(result, long.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0L;
    }

    public static String getProfile___CommunityProfile(final long handle) {
        try {

            final Community community = (Community) ObjectManager.getObject(handle);
            assert community != null;
            final CommunityProfile result = community.getProfile();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String getManagerId___String(final long handle) {
        // Success and failure both produce a string here. The value goes through
        // serializeAsBridgeResult, and an exception goes through serializeThrownException, so the
        // caller never gets null from this method.
        String bridgeResult = "";
        try {

            final Community community = (Community) ObjectManager.getObject(handle);
            assert community != null;
            final String result = community.getManagerId();
            bridgeResult = SerializationHelper.serializeAsBridgeResult(result);

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            bridgeResult = SerializationHelper.serializeThrownException(e);
        }
        return bridgeResult;
    }

    public static String changeManager___ChangeCommunityManagerCommand_Member(final long handle, final String newManagerJson) {
        try {
            // The new manager arrives as one Member object rather than an array.
            final Member newManager = SerializationHelper.deserialize(newManagerJson, new TypeToken<Member>() {});

            final Community community = (Community) ObjectManager.getObject(handle);
            // The assert runs only when JVM assertions are enabled. Otherwise a null lookup or a
            // handle of another type fails on the next line, and the catch logs it and returns
            // null.
            assert community != null;
            final ChangeCommunityManagerCommand result = community.changeManager(newManager);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String addMembers___AddCommunityMembersCommand_Member(final long handle, final String membersJson) {
        try {
            final Member[] members = SerializationHelper.deserialize(membersJson, new TypeToken<Member[]>() {});

            final Community community = (Community) ObjectManager.getObject(handle);
            assert community != null;
            // Returns an AddCommunityMembersCommand, the type whose getters and setters
            // AddCommunityMembersCommandBridge exposes.
            final AddCommunityMembersCommand result = community.addMembers(members);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String removeMembers___RemoveCommunityMembersCommand_Member(final long handle, final String membersJson) {
        try {
            final Member[] members = SerializationHelper.deserialize(membersJson, new TypeToken<Member[]>() {});

            final Community community = (Community) ObjectManager.getObject(handle);
            assert community != null;
            // Takes the same Member[] input as addMembers but builds a
            // RemoveCommunityMembersCommand. No length or duplicate check is made here, so the
            // array is passed on as deserialized.
            final RemoveCommunityMembersCommand result = community.removeMembers(members);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String findMembers___FindCommunityMembersCommand(final long handle) {
        try {

            final Community community = (Community) ObjectManager.getObject(handle);
            assert community != null;
            final FindCommunityMembersCommand result = community.findMembers();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String remove___RemoveCommunityCommand(final long handle) {
        try {

            final Community community = (Community) ObjectManager.getObject(handle);
            assert community != null;
            // Builds a RemoveCommunityCommand from the handle alone; leave below follows the same
            // shape with LeaveCommunityCommand.
            final RemoveCommunityCommand result = community.remove();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String leave___LeaveCommunityCommand(final long handle) {
        try {

            final Community community = (Community) ObjectManager.getObject(handle);
            assert community != null;
            final LeaveCommunityCommand result = community.leave();
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String updateProfile___UpdateCommunityProfileCommand_CommunityProfile(final long handle, final String profileJson) {
        try {
            // The profile is deserialized before the lookup, so malformed profile JSON returns
            // null without touching the community.
            final CommunityProfile profile = SerializationHelper.deserialize(profileJson, new TypeToken<CommunityProfile>() {});

            final Community community = (Community) ObjectManager.getObject(handle);
            assert community != null;
            final UpdateCommunityProfileCommand result = community.updateProfile(profile);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
}

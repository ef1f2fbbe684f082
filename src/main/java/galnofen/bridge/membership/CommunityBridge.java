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

/**
 * Static bridge entry points for a Community held in ObjectManager by handle.
 */
public class CommunityBridge {

    /**
     * The id is returned as is, without serialization; null on failure.
     */
    public static String getCommunityId___String(final long community) {
        try {

            final Community community_casted = (Community) ObjectManager.getObject(community);
            assert community_casted != null;
            final String returnValue_cast = community_casted.getCommunityId();
            return returnValue_cast;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * The date crosses the bridge as a long; 0 on failure, which cannot be told apart from a zero
     * date.
     */
    public static long getCreationDate___Date(final long community) {
        try {

            final Community community_casted = (Community) ObjectManager.getObject(community);
            assert community_casted != null;
            final Date returnValue_cast = community_casted.getCreationDate();
            final long returnValue_serialized = SerializationHelper.serialize(returnValue_cast, long.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return 0L;
    }

    public static String getProfile___CommunityProfile(final long community) {
        try {

            final Community community_casted = (Community) ObjectManager.getObject(community);
            assert community_casted != null;
            final CommunityProfile returnValue_cast = community_casted.getProfile();
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Unlike the other getters, this one returns a bridge result string even on failure, holding
     * the serialized exception instead of null.
     */
    public static String getManagerId___String(final long community) {
        String returnValue_serialized = "";
        try {

            final Community community_casted = (Community) ObjectManager.getObject(community);
            assert community_casted != null;
            final String returnValue_cast = community_casted.getManagerId();
            returnValue_serialized = SerializationHelper.serializeAsBridgeResult(returnValue_cast);

        } catch (Exception e) {
            LogUtil.e("Exception:", e);
            returnValue_serialized = SerializationHelper.serializeThrownException(e);
        }
        return returnValue_serialized;
    }

    /**
     * The new manager arrives as a serialized Member; returns the serialized command, or null on
     * failure.
     */
    public static String changeManager___ChangeCommunityManagerCommand_Member(final long community, final String newManager) {
        try {
            final Member newManager_deserialized = SerializationHelper.deserialize(newManager, new TypeToken<Member>() {});

            final Community community_casted = (Community) ObjectManager.getObject(community);
            assert community_casted != null;
            final ChangeCommunityManagerCommand returnValue_cast = community_casted.changeManager(newManager_deserialized);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Same contract as the command-level addMembers: a serialized Member array goes in, and the
     * serialized command, or null, comes out.
     */
    public static String addMembers___AddCommunityMembersCommand_Member(final long community, final String members) {
        try {
            final Member[] members_deserialized = SerializationHelper.deserialize(members, new TypeToken<Member[]>() {});

            final Community community_casted = (Community) ObjectManager.getObject(community);
            assert community_casted != null;
            final AddCommunityMembersCommand returnValue_cast = community_casted.addMembers(members_deserialized);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Returns the serialized removal command, or null on failure.
     */
    public static String removeMembers___RemoveCommunityMembersCommand_Member(final long community, final String members) {
        try {
            final Member[] members_deserialized = SerializationHelper.deserialize(members, new TypeToken<Member[]>() {});

            final Community community_casted = (Community) ObjectManager.getObject(community);
            assert community_casted != null;
            final RemoveCommunityMembersCommand returnValue_cast = community_casted.removeMembers(members_deserialized);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Returns null if the handle is unknown.
     */
    public static String findMembers___FindCommunityMembersCommand(final long community) {
        try {

            final Community community_casted = (Community) ObjectManager.getObject(community);
            assert community_casted != null;
            final FindCommunityMembersCommand returnValue_cast = community_casted.findMembers();
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Builds the command only; nothing is removed until that command is executed.
     */
    public static String remove___RemoveCommunityCommand(final long community) {
        try {

            final Community community_casted = (Community) ObjectManager.getObject(community);
            assert community_casted != null;
            final RemoveCommunityCommand returnValue_cast = community_casted.remove();
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * Builds the command only; returns null on failure.
     */
    public static String leave___LeaveCommunityCommand(final long community) {
        try {

            final Community community_casted = (Community) ObjectManager.getObject(community);
            assert community_casted != null;
            final LeaveCommunityCommand returnValue_cast = community_casted.leave();
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * The profile arrives as serialized JSON; returns null if it fails to parse.
     */
    public static String updateProfile___UpdateCommunityProfileCommand_CommunityProfile(final long community, final String profile) {
        try {
            final CommunityProfile profile_deserialized = SerializationHelper.deserialize(profile, new TypeToken<CommunityProfile>() {});

            final Community community_casted = (Community) ObjectManager.getObject(community);
            assert community_casted != null;
            final UpdateCommunityProfileCommand returnValue_cast = community_casted.updateProfile(profile_deserialized);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
}

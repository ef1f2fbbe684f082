package galnofen.bridge.membership;

import galnofen.android.membership.Communities;
import galnofen.android.membership.CommunityProfile;
import galnofen.android.membership.CreateCommunityCommand;
import galnofen.android.membership.FindCommunitiesCommand;
import galnofen.android.membership.Member;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Static bridge entry points for Communities; no handle is needed because the calls are static.
 */
public class CommunitiesBridge {

    /**
     * Both arguments are serialized JSON; returns the serialized create command, or null if either
     * fails to parse.
     */
    public static String create___CreateCommunityCommand_CommunityProfile_Member(final String profile, final String members) {
        try {
            final CommunityProfile profile_deserialized = SerializationHelper.deserialize(profile, new TypeToken<CommunityProfile>() {});
            final Member[] members_deserialized = SerializationHelper.deserialize(members, new TypeToken<Member[]>() {});

            final CreateCommunityCommand returnValue_cast = Communities.create(profile_deserialized, members_deserialized);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    /**
     * The ids arrive as a serialized String array; returns null on failure.
     */
    public static String find___FindCommunitiesCommand_String(final String communityIds) {
        try {
            final String[] communityIds_deserialized = SerializationHelper.deserialize(communityIds, new TypeToken<String[]>() {});

            final FindCommunitiesCommand returnValue_cast = Communities.find(communityIds_deserialized);
            final String returnValue_serialized = SerializationHelper.serialize(returnValue_cast, String.class);
            return returnValue_serialized;
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
}

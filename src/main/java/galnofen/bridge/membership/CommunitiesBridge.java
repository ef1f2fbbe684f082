/*
 * Exposes the static Communities entry points to native callers. Each method deserializes its JSON
 * arguments, calls Communities.create or Communities.find, and returns the resulting command
 * serialized by SerializationHelper, or null after logging if any step throws.
 */
package galnofen.bridge.membership;

import galnofen.android.membership.Communities;
import galnofen.android.membership.CommunityProfile;
import galnofen.android.membership.CreateCommunityCommand;
import galnofen.android.membership.FindCommunitiesCommand;
import galnofen.android.membership.Member;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class CommunitiesBridge {

    public static String create___CreateCommunityCommand_CommunityProfile_Member(final String profileJson, final String membersJson) {
        try {
            final CommunityProfile profile = SerializationHelper.deserialize(profileJson, new TypeToken<CommunityProfile>() {});
            // Both arguments are deserialized before create is called, so malformed JSON in either
            // one returns null without creating a command.
            final Member[] members = SerializationHelper.deserialize(membersJson, new TypeToken<Member[]>() {});

            final CreateCommunityCommand result = Communities.create(profile, members);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }

    public static String find___FindCommunitiesCommand_String(final String communityIdsJson) {
        try {
            // The ids arrive as one JSON array of strings, and the whole array is passed to find
            // in a single call.
            final String[] communityIds = SerializationHelper.deserialize(communityIdsJson, new TypeToken<String[]>() {});

            final FindCommunitiesCommand result = Communities.find(communityIds);
            return SerializationHelper.serialize(result, String.class);
        } catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return null;
    }
}

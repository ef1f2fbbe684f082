/*
 * Exposes the Members factory calls to callers that pass and receive only strings. Each static
 * method parses its JSON arguments into Identity, MemberProfile or String[] values with
 * SerializationHelper and a Gson TypeToken. It then calls the matching Members method and returns
 * that result serialized back to a string. The methods share no state, and the code enforces no
 * order between them. Every method catches any exception, logs it through LogUtil and returns
 * null, so null is the only sign that parsing, the Members call or serialization failed.
 */
package galnofen.bridge.membership;

import galnofen.android.membership.CreateMemberCommand;
import galnofen.android.membership.FindMembersCommand;
import galnofen.android.membership.FindOrCreateMemberCommand;
import galnofen.android.membership.Identity;
import galnofen.android.membership.LinkIdentityCommand;
import galnofen.android.membership.Member;
import galnofen.android.membership.MemberProfile;
import galnofen.android.membership.Members;
import galnofen.android.membership.RemoveFriendsCommand;
import galnofen.android.membership.UnlinkIdentityCommand;
import galnofen.android.membership.UnsetCurrentMemberCommand;
import galnofen.android.membership.UpdateMemberProfileCommand;
import galnofen.bridgehelper.LogUtil;
import galnofen.bridgehelper.SerializationHelper;
import com.google.gson.reflect.TypeToken;

public class MembersBridge
{
    /**
     * The identity is parsed first, then the profile, then Members.create runs. If either JSON is
     * malformed, no command is built and null comes back. On success the caller gets the
     * serialized command object that Members.create returned.
     */
    public static String create___CreateMemberCommand_Identity_MemberProfile(String identityJson, String profileJson) {
        String memberCommandJson = null;
        try {
            // The empty anonymous TypeToken subclass keeps the full target type available at
            // runtime, which Gson needs to know which class to build from the JSON.
            Identity identity = SerializationHelper.deserialize(identityJson, new TypeToken<Identity>() {
            });
            MemberProfile profile = SerializationHelper.deserialize(profileJson,
                    new TypeToken<MemberProfile>() {
                    });
            CreateMemberCommand memberCommand = Members.create(identity, profile);
            memberCommandJson = SerializationHelper.serialize(memberCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return memberCommandJson;
    }

    /**
     * Takes no input, so the only failures are Members.unsetCurrent or serialization throwing;
     * both give null.
     */
    public static String unsetCurrent___UnsetCurrentMemberCommand() {
        String unsetCurrentMemberCommandJson = null;
        try {
            UnsetCurrentMemberCommand unsetCurrentMemberCommand = Members.unsetCurrent();
            unsetCurrentMemberCommandJson = SerializationHelper.serialize(unsetCurrentMemberCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return unsetCurrentMemberCommandJson;
    }

    /**
     * Same shape as unsetCurrent: no arguments, the command from Members.find is serialized, and
     * null means an exception was logged.
     */
    public static String find___FindMembersCommand() {
        String findMembersCommandJson = null;
        try {
            FindMembersCommand findMembersCommand = Members.find();
            findMembersCommandJson = SerializationHelper.serialize(findMembersCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return findMembersCommandJson;
    }

    /**
     * Unlike its neighbours, this returns a serialized Member rather than a command object. If
     * Members.getCurrent throws, the result is null.
     */
    public static String getCurrent___Member() {
        String memberJson = null;
        try {
            Member member = Members.getCurrent();
            memberJson = SerializationHelper.serialize(member, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return memberJson;
    }

    /**
     * Follows the same flow as create: identity, then profile, then Members.findOrCreate. An
     * exception at any step skips the later steps and returns null.
     */
    public static String findOrCreate___FindOrCreateMemberCommand_Identity_MemberProfile(String identityJson, String profileJson) {
        String findOrCreateMemberCommandJson = null;
        try {
            Identity identity = SerializationHelper.deserialize(identityJson, new TypeToken<Identity>() {
            });
            MemberProfile profile = SerializationHelper.deserialize(profileJson,
                    new TypeToken<MemberProfile>() {
                    });
            FindOrCreateMemberCommand findOrCreateMemberCommand = Members.findOrCreate(identity, profile);
            findOrCreateMemberCommandJson = SerializationHelper.serialize(findOrCreateMemberCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return findOrCreateMemberCommandJson;
    }

    /**
     * Parses only an Identity; Members.linkIdentity builds the command without any profile.
     */
    public static String linkIdentity___LinkIdentityCommand_Identity(String identityJson) {
        String linkIdentityCommandJson = null;
        try {
            Identity identity = SerializationHelper.deserialize(identityJson, new TypeToken<Identity>() {
            });
            LinkIdentityCommand linkIdentityCommand = Members.linkIdentity(identity);
            linkIdentityCommandJson = SerializationHelper.serialize(linkIdentityCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return linkIdentityCommandJson;
    }

    /**
     * Mirror of linkIdentity: a single Identity goes to Members.unlinkIdentity, and its command
     * comes back as JSON.
     */
    public static String unlinkIdentity___UnlinkIdentityCommand_Identity(String identityJson) {
        String unlinkIdentityCommandJson = null;
        try {
            Identity identity = SerializationHelper.deserialize(identityJson, new TypeToken<Identity>() {
            });
            UnlinkIdentityCommand unlinkIdentityCommand = Members.unlinkIdentity(identity);
            unlinkIdentityCommandJson = SerializationHelper.serialize(unlinkIdentityCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return unlinkIdentityCommandJson;
    }

    /**
     * Parses only a MemberProfile and hands it to Members.updateProfile; no identity is involved.
     */
    public static String updateProfile___UpdateMemberProfileCommand_MemberProfile(String profileJson) {
        String updateMemberProfileCommandJson = null;
        try {
            MemberProfile profile = SerializationHelper.deserialize(profileJson,
                    new TypeToken<MemberProfile>() {
                    });
            UpdateMemberProfileCommand updateMemberProfileCommand = Members.updateProfile(profile);
            updateMemberProfileCommandJson = SerializationHelper.serialize(updateMemberProfileCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return updateMemberProfileCommandJson;
    }

    /**
     * friendIdsJson must hold a JSON array of strings, because it is parsed into String[] before
     * Members.removeFriends runs. For example, a two-element array becomes a two-element friendIds
     * array, which is passed on unchanged.
     */
    public static String removeFriends___RemoveFriendsCommand_String(String friendIdsJson) {
        String removeFriendsCommandJson = null;
        try {
            String[] friendIds = SerializationHelper.deserialize(friendIdsJson,
                    new TypeToken<String[]>() {
                    });
            RemoveFriendsCommand removeFriendsCommand = Members.removeFriends(friendIds);
            removeFriendsCommandJson = SerializationHelper.serialize(removeFriendsCommand, String.class);
        }
        catch (Exception e) {
            LogUtil.e("Exception:", e);
        }
        return removeFriendsCommandJson;
    }
}

package galnofen.android.membership;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.modules.MembershipModule;
import galnofen.android.impl.util.Logger;

/**
 * Factory of member commands, and the current member.
 */
public class Members
{
    private static final Logger LOGGER = new Logger(Members.class);

    /**
     * @param identity the new member's identity
     * @param profile  the new member's profile
     * @return the command object
     */
    public static CreateMemberCommand create(Identity identity, MemberProfile profile)
    {
        // Each factory takes the shared instance at call time and returns a new command each call.
        return new CreateMemberCommand(GalnofenInternal.getInstance(), identity, profile);
    }

    /**
     * @return a command that finds the member of this identity, or creates it with this profile
     */
    public static FindOrCreateMemberCommand findOrCreate(Identity identity, MemberProfile profile)
    {
        return new FindOrCreateMemberCommand(GalnofenInternal.getInstance(), identity, profile);
    }

    /**
     * @return a command that finds members by their ids or identities
     */
    public static FindMembersCommand find()
    {
        return new FindMembersCommand(GalnofenInternal.getInstance());
    }

    /**
     * @return the current member, or null when there is none or the SDK is not booted
     */
    public static Member getCurrent()
    {
        try {
            // Any exception, including an SDK that is not booted, is logged at debug level and
            // becomes null. Callers cannot tell "no member" from a failure.
            return GalnofenInternal.getInstance().getModule(MembershipModule.class).getCurrentMember();
        } catch (Exception e) {
            LOGGER.d(e);
            return null;
        }
    }

    /**
     * @return a command after which there is no current member
     */
    public static UnsetCurrentMemberCommand unsetCurrent()
    {
        return new UnsetCurrentMemberCommand(GalnofenInternal.getInstance());
    }

    /**
     * @return a command that updates the current member's profile
     */
    public static UpdateMemberProfileCommand updateProfile(MemberProfile profile)
    {
        return new UpdateMemberProfileCommand(GalnofenInternal.getInstance(), profile);
    }

    public static LinkIdentityCommand linkIdentity(Identity identity)
    {
        return new LinkIdentityCommand(GalnofenInternal.getInstance(), identity);
    }

    public static UnlinkIdentityCommand unlinkIdentity(Identity identity)
    {
        return new UnlinkIdentityCommand(GalnofenInternal.getInstance(), identity);
    }

    /**
     * @return a command that ends the current member's friendship with these members
     */
    public static RemoveFriendsCommand removeFriends(String... friendIds)
    {
        return new RemoveFriendsCommand(GalnofenInternal.getInstance(), friendIds);
    }
}

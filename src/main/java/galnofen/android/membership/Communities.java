package galnofen.android.membership;

import galnofen.android.impl.GalnofenInternal;
import galnofen.android.membership.impl.FindOneCommunityCommand;

/**
 * Factory of community commands.
 */
public class Communities
{
	/**
     * Create a CreateCommunityCommand command.
     *
     * @param profile community profile.
     * @param members Members who want to join this community.
     * @return the command object
     */
    public static CreateCommunityCommand create(CommunityProfile profile, Member... members)
    {
        // Each factory takes the shared GalnofenInternal instance at call time; arguments are not
        // checked until the command executes.
        return new CreateCommunityCommand(GalnofenInternal.getInstance(), profile, members);
    }

    /**
     * Create a FindCommunitiesCommand command.
     *
     * @param communityIds Community ids you want to query.
     * @return the command object
     */
    public static FindCommunitiesCommand find(String... communityIds)
    {
        // Passing no ids builds a command with an empty id list; whether that is valid is decided
        // by the command.
        return new FindCommunitiesCommand(GalnofenInternal.getInstance(), communityIds);
    }

    /**
     * Create a FindOneCommunityCommand command.
     *
     * @param communityId community id you want to query.
     * @return the command object
     */
    public static FindOneCommunityCommand findOne(String communityId)
    {
        // A null id is accepted here and left to the command to handle.
        return new FindOneCommunityCommand(GalnofenInternal.getInstance(), communityId);
    }
}

/*
 * Replaces a community's profile. validate requires both the community and the new profile, and
 * execute binds the community to the cargo. It then sends the community id, the current member's
 * id, the profile's JSON form and the cargo as the "hadesSetCommunityProfile" request. Exceptions
 * from any step are wrapped and delivered to onUpdateCommunityProfile with a null community.
 */
package galnofen.android.membership;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.impl.MembershipCommand;

import org.json.JSONObject;

/**
 * Command to set a Community's profile.
 */
public final class UpdateCommunityProfileCommand extends MembershipCommand<UpdateCommunityProfileCommand, UpdateCommunityProfileCallback, Void> {
    private final Logger LOGGER = new Logger(UpdateCommunityProfileCommand.class);

    /**
     * Either field may be null at construction because the check is deferred to validate, so an
     * invalid command can still be built and inspected through its getters.
     */
    private final Community community;
    private final CommunityProfile communityProfile;

    /**
     * Protected constructor.
     * 
     * @param galnofen
     * @param community {@link Community}
     * @param profile {@link CommunityProfile}
     */
    protected UpdateCommunityProfileCommand(GalnofenInternal galnofen, Community community, CommunityProfile profile) {
        super(galnofen, UpdateCommunityProfileCallback.class);

        this.community = community;
        this.communityProfile = profile;
    }
    
    /**
     * Get target community.
     * 
     * @return {@link Community}
     */
    public Community getCommunity() {
        return community;
    }

    /**
     * Get {@link CommunityProfile} to be set.
     * 
     * @return {@link CommunityProfile}
     */
    public CommunityProfile getCommunityProfile() {
        return communityProfile;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();
        // The community is checked first, so when both values are null the error reported names
        // 'community'.
        if (community == null) {
            throw ExceptionManager.newException(IllegalCommandStateException.class
                    , "Argument 'community' cannot be null");
        }
        // The message says 'profile', matching the constructor parameter rather than this field's
        // name.
        if (this.communityProfile == null) {
            throw ExceptionManager.newException(IllegalCommandStateException.class
                    , "Argument 'profile' cannot be null");
        }
    }

    /**
     * @see galnofen.android.impl.Command#execute()
     */
    @Override
    public Void execute() {
        try {
            validate();
            // Bound before the params are built; only the community is bound here, not the current
            // member.
            bindCommunityToCargo(community);

            JSONObject params = new JSONObject();
            params.put("communityId", community.getCommunityId());
            params.put("memberId", getCurrentMemberOrThrow().getMemberId());
            params.put("profile", this.communityProfile.toJson());
            // Comes after the other parameters but before getCargo, and that second order is the
            // one that matters.
            attachInferredCallbackToCargo();
            params.put("cargo", getCargo());
            executed();
            getApiManager().execute("hadesSetCommunityProfile", params);
        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onUpdateCommunityProfile(null, getCallbackContext()
                    , ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            LOGGER.e(e);
        }
        return null;
    }
}

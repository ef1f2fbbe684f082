/*
 * Sets the current member's profile. validate requires a non-null profile, and execute sends the
 * current member's id, the profile's JSON form and the cargo with its callback as the
 * "hadesSetProfile" request. Unlike the community command, it binds no member or community to the
 * cargo first. Exceptions are reported through onUpdateMemberProfile.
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
 * Command to set a Member's profile.
 */
public class UpdateMemberProfileCommand extends MembershipCommand<UpdateMemberProfileCommand, UpdateMemberProfileCallback, Void> {
    private final Logger LOGGER = new Logger(UpdateMemberProfileCommand.class);

    /**
     * The profile is not tied to a particular member; it goes to whichever member is current when
     * execute runs.
     */
    private final MemberProfile memberProfile;

    /**
     * Protected constructor.
     * 
     * @param galnofen
     * @param profile {@link MemberProfile}
     */
    protected UpdateMemberProfileCommand(GalnofenInternal galnofen, MemberProfile profile) {
        super(galnofen, UpdateMemberProfileCallback.class);
        this.memberProfile = profile;
    }

    /**
     * Get {@link MemberProfile} to be set.
     * 
     * @return {@link MemberProfile}
     */
    public MemberProfile getMemberProfile() {
        return memberProfile;
    }

    /**
     * @see galnofen.android.membership.impl.MembershipCommand#validate()
     */
    @Override
    public void validate() throws GalnofenException {
        super.validate();

        if (memberProfile == null) {
            throw ExceptionManager.newException(
                    IllegalCommandStateException.class, "Argument 'profile' cannot be null");
        }
    }

    /**
     * @see galnofen.android.impl.Command#execute()
     */
    @Override
    public Void execute() {
        try {
            validate();
            JSONObject params = new JSONObject();
            // Looked up when execute runs, so changing the current member between construction and
            // execution changes which member is updated.
            params.put("memberId", getCurrentMemberOrThrow().getMemberId());
            params.put("profile", memberProfile.toJson());
            attachInferredCallbackToCargo();
            params.put("cargo", getCargo());
            // Reached only when every parameter was built; an exception above skips this call and
            // the request.
            executed();
            getApiManager().execute("hadesSetProfile", params);
        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onUpdateMemberProfile(getCallbackContext(),
                    ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            LOGGER.e(e);
        }
        return null;
    }
}

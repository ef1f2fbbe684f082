package galnofen.android.membership;

import java.util.Collections;
import java.util.HashSet;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.impl.MembershipCommand;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Command to create community. A created community will belong to the current member specified in Galnofen instance.
 * <p/>
 * Call {@link #execute(galnofen.android.membership.CreateCommunityCallback)} method to invoke this command.
 * <p/>
 * Check {@link galnofen.android.membership.CreateCommunityCallback#onCreateCommunity(galnofen.android.membership.Community, galnofen.android.CallbackContext, galnofen.android.GalnofenException)}
 * for its callback details.
 */
public class CreateCommunityCommand extends MembershipCommand<CreateCommunityCommand, CreateCommunityCallback, Void>
{
    /**
     * Instance logger, created per command object.
     */
    private final Logger LOGGER = new Logger(CreateCommunityCommand.class);
    /**
     * A HashSet, so duplicate members collapse and the order of memberIds is not fixed.
     */
    private final HashSet<Member> members = new HashSet<Member>();
    private final CommunityProfile communityProfile;

    protected CreateCommunityCommand(GalnofenInternal galnofen, CommunityProfile communityProfile, Member... members)
    {
        super(galnofen, CreateCommunityCallback.class);
        this.communityProfile = communityProfile;
        // A null varargs array throws here; individual null members are kept and would fail when
        // getMemberId is called.
        Collections.addAll(this.members, members);
    }

    /**
     * Get the community profile.
     *
     * @return The community profile.
     */
    public CommunityProfile getCommunityProfile()
    {
        return communityProfile;
    }

    /**
     * Get the list of members provided to join this community.
     *
     * @return The list of members provided to join this community.
     */
    public Member[] getMembers()
    {
        return members.toArray(new Member[members.size()]);
    }

    @Override
    public void validate() throws GalnofenException
    {
        super.validate();
        if (this.communityProfile == null) throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'communityProfile' cannot be null");
        // At least one member must be given, in addition to the creating current member sent as
        // memberId.
        if (members.size() == 0) throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'members' cannot be empty");
    }

    @Override
    public Void execute()
    {
        try {
            validate();
            JSONObject params = new JSONObject();
            attachInferredCallbackToCargo();
            params.put("cargo", getCargo());
            // Serialised at execute time, so profile changes made after building the command are
            // still sent.
            params.put("profile", this.communityProfile.toJson());
            // Requires a current member; without one this throws and the callback gets the error
            // with a null community.
            params.put("memberId", getCurrentMemberOrThrow().getMemberId());
            JSONArray memberIds = new JSONArray();
            for (Member m : members)
            {
                memberIds.put(m.getMemberId());
            }
            params.put("memberIds", memberIds);
            // Marked executed before sending; a throw from the API call still goes to the catch
            // and the callback.
            executed();
            getApiManager().execute("hadesCreateCommunity", params);
        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onCreateCommunity(null, getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        } catch(Throwable e) {
            // Non-Exception throwables are logged only, with no callback.
            LOGGER.e(e);
        }
        return null;
    }
}

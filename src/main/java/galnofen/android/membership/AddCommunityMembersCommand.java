package galnofen.android.membership;

import java.util.ArrayList;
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
 * Command to add a list of members to the specified community.
 * <p/>
 * Call {@link #execute(galnofen.android.membership.AddCommunityMembersCallback)} method to invoke this command.
 * <p/>
 * Check {@link galnofen.android.membership.AddCommunityMembersCallback#onAddCommunityMembers(galnofen.android.CallbackContext, galnofen.android.GalnofenException)}
 * for its callback details.
 */
public class AddCommunityMembersCommand extends MembershipCommand<AddCommunityMembersCommand, AddCommunityMembersCallback, Void>
{
    /**
     * Instance logger rather than static, so each command object builds its own.
     */
    private final Logger LOGGER = new Logger(AddCommunityMembersCommand.class);

    /**
     * A member list you want to add.
     */
    public final HashSet<Member> members = new HashSet<Member>();

    /**
     * The community you want to add members.
     */
    public final Community community;

    protected AddCommunityMembersCommand(GalnofenInternal galnofen, Community community, Member... members)
    {
        super(galnofen, AddCommunityMembersCallback.class);
        this.community = community;
        // Throws NullPointerException if the varargs array itself is null; null elements are added
        // and kept.
        Collections.addAll(this.members, members);
    }



    /**
     * Set a member list you want to add.
     *
     * @param members A member list you want to add.
     * @return This command object
     */
    public AddCommunityMembersCommand setMembers(Member... members)
    {
        // Replaces the whole set; with no arguments it leaves the set empty, which validate() then
        // rejects.
        this.members.clear();
        Collections.addAll(this.members, members);
        return this;
    }

    /**
     * Add member(s) to the member list you want to add.
     *
     * @param members Member list you want to add.
     * @return This command object
     */
    public AddCommunityMembersCommand addMembers(Member... members)
    {
        Collections.addAll(this.members, members);
        return this;
    }

    /**
     * Get the community you want to add members.
     *
     * @return The community you want to add members.
     */
    public Community getCommunity()
    {
        return community;
    }

    /**
     * Get the member list you want to add.
     *
     * @return The member list you want to add.
     */
    public Member[] getMembers()
    {
        return members.toArray(new Member[members.size()]);
    }

    @Override
    public void validate() throws GalnofenException
    {
        super.validate();

        // Checked here rather than in the constructor, so a bad command can be built and fails
        // only on execute.
        if (community == null) throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'community' cannot be null");
        if (members.size() == 0) throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'members' cannot be empty");
    }

    @Override
    public Void execute()
    {
        try {
            validate();
            // Cargo is bound before attaching the callback and copying it into params, so the
            // cargo sent already holds the community and members.
            bindCommunityToCargo(community);
            bindMembersToCargo(new ArrayList<Member>(members));
            JSONObject params = new JSONObject();
            attachInferredCallbackToCargo();
            params.put("cargo", getCargo());
            params.put("communityId", community.getCommunityId());
            JSONArray memberIds = new JSONArray();
            for (Member m : members)
            {
                memberIds.put(m.getMemberId());
            }
            params.put("memberIds", memberIds);
            // Marked executed before the API call; if that call throws, the catch still reports
            // the error through the callback.
            executed();
            getApiManager().execute("hadesAddCommunityMembers", params);

        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onAddCommunityMembers(getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        } catch(Throwable e) {
            LOGGER.e(e);
        }
        // Always null: the result arrives only through the callback.
        return null;
    }
}

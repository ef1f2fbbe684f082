/*
 * Removes a set of members from a community by building a JSON request and passing it to the API
 * manager as the "hadesRemoveCommunityMembers" operation. The constructor copies the given members
 * into a list, and validate checks both the community and that list. execute then validates, binds
 * the community and members into the inherited cargo, and attaches the callback. It sends the
 * community id, the current member's id and the ids being removed. Any Exception along the way is
 * wrapped and reported through onRemoveCommunityMembers instead of being thrown.
 */
package galnofen.android.membership;

import java.util.ArrayList;
import java.util.Collections;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.impl.MembershipCommand;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoveCommunityMembersCommand extends MembershipCommand<RemoveCommunityMembersCommand, RemoveCommunityMembersCallback, Void> {

    private final Logger LOGGER = new Logger(RemoveCommunityMembersCommand.class);

    /**
     * Filled once by the constructor and not changed afterwards; the order and any duplicates from
     * the varargs are kept.
     */
    private final ArrayList<Member> members = new ArrayList<Member>();
    private final Community community;

    /**
     * Command constructor
     * 
     * @param galnofen
     * @param community {@link Community}
     * @param members List of {@link Member}
     */
    protected RemoveCommunityMembersCommand(GalnofenInternal galnofen, Community community, Member... members) {
        super(galnofen, RemoveCommunityMembersCallback.class);
        this.community = community;

        // A null varargs array makes Collections.addAll throw NullPointerException here in the
        // constructor, not later in validate.
        Collections.addAll(this.members, members);
    }

    /**
     * Get community.
     * 
     * @return {@link Community}
     */
    public Community getCommunity() {
        return community;
    }

    /**
     * Get members
     * 
     * @return An array of {@link Member}
     */
    public Member[] getMembers() {
        // Returns a new array on each call, so a caller that edits it does not alter the list that
        // execute sends.
        return members.toArray(new Member[members.size()]);
    }

    /**
     * @see galnofen.android.membership.impl.MembershipCommand#validate()
     */
    @Override
    public void validate() throws GalnofenException {
        super.validate();
        if (community == null) {
            throw ExceptionManager.newException(
                    IllegalCommandStateException.class, "Argument 'community' cannot be null");
        }
        // An empty list is rejected here, so a call with no members never reaches the API.
        if (members.size() == 0) {
            throw ExceptionManager.newException(
                    IllegalCommandStateException.class, "Argument 'members' cannot be empty");
        }
    }

    /**
     * @see galnofen.android.impl.Command#execute()
     */
    @Override
    public Void execute() {
        try {
            validate();
            bindCommunityToCargo(community);
            bindMembersToCargo(members);

            // Prepare request parameters.
            JSONObject params = new JSONObject();
            // Must run before getCargo is read, so that the cargo placed in params already carries
            // the callback.
            attachInferredCallbackToCargo();
            params.put("cargo", getCargo());
            params.put("communityId", community.getCommunityId());
            params.put("memberId", getCurrentMemberOrThrow().getMemberId());

            JSONArray memberIds = new JSONArray();
            // Ids go out in list order. For example, members A then B with ids "7" and "9" give
            // memberIds ["7","9"], while memberId holds the current member's own id.
            for (Member m : members) {
                memberIds.put(m.getMemberId());
            }
            params.put("memberIds", memberIds);
            // Execute
            executed();
            getApiManager().execute("hadesRemoveCommunityMembers", params);
        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onRemoveCommunityMembers(getCallbackContext(),
                    ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            LOGGER.e(e);
        }
        return null;
    }
}

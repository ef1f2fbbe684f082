/*
 * Removes friends of the current member. The constructor copies the given friend id strings, and
 * validate requires at least one of them. execute binds the current member to the cargo, attaches
 * the callback, and sends the ids with the member's own id as the "hadesRemoveFriends" request.
 * Failures in any of these steps are reported through onRemoveFriends rather than thrown.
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

/**
 * Command to remove friends from current Member.
 */
public class RemoveFriendsCommand extends MembershipCommand<RemoveFriendsCommand, RemoveFriendsCallback, Void> {
    private final Logger LOGGER = new Logger(RemoveFriendsCommand.class);

    /**
     * Ids are kept exactly as given, including duplicates; nothing filters them before they are
     * sent.
     */
    private final ArrayList<String> friendIds = new ArrayList<String>();

    /**
     * Protected constructor.
     * 
     * @param galnofen
     * @param friendIds List of friendIds to be removed
     */
    protected RemoveFriendsCommand(GalnofenInternal galnofen, String... friendIds) {
        super(galnofen, RemoveFriendsCallback.class);
        Collections.addAll(this.friendIds, friendIds);
    }

    /**
     * Get friendIds as array of string
     * 
     * @return friendIds array
     */
    public String[] getFriendIds() {
        // Returns a fresh array on each call, separate from the stored list.
        return friendIds.toArray(new String[friendIds.size()]);
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();

        // A call made with no ids fails here with IllegalCommandStateException, before the current
        // member is looked up.
        if (friendIds.size() == 0) {
            throw ExceptionManager.newException(
                    IllegalCommandStateException.class, "Argument 'friendIds' cannot be empty");
        }
    }

    /**
     * @see galnofen.android.impl.Command#execute()
     */
    @Override
    public Void execute() {
        try {
            validate();
            // Throws when there is no current member, and the catch below turns that into a
            // callback error.
            Member currentMember = getCurrentMemberOrThrow();
            bindMemberToCargo(currentMember);

            // The local JSONArray shadows the field, which is why this.friendIds is used. For
            // example, ids "a" and "b" become the JSON array ["a","b"].
            JSONArray friendIds = new JSONArray(this.friendIds);

            JSONObject params = new JSONObject();
            attachInferredCallbackToCargo();
            params.put("cargo", getCargo());
            params.put("friendMemberIds", friendIds);
            params.put("memberId", currentMember.getMemberId());
            executed();
            getApiManager().execute("hadesRemoveFriends", params);
        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onRemoveFriends(
                    getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            LOGGER.e(e);
        }
        return null;
    }
}

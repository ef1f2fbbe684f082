/*
 * Asks the server for the members of one community. It sends the community id, an optional
 * pagination object and the command's cargo under the API name hadesFindMembersByCommunityId. The
 * command is attached to the cargo before the cargo is added to the parameters. A validation
 * failure, or any other Exception raised while building or sending the request, reaches the
 * inferred callback with a null list and a GalnofenException. Other Throwables are only logged.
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
 * <i>查找指定社群内的成员。</i>
 * 
 * <p>
 * 本指令在 <b>Hades </b> 内查找隶属于指定社群的所有成员。
 * </p>
 */
public class FindCommunityMembersCommand
        extends
        MembershipCommand<FindCommunityMembersCommand, FindCommunityMembersCallback, Void> {

    private final Logger LOGGER = new Logger(
            FindCommunityMembersCommand.class);
    private final Community community;
    private final JSONObject pagination;

    protected FindCommunityMembersCommand(GalnofenInternal galnofen,
            Community community) {
        super(galnofen, FindCommunityMembersCallback.class);
        this.community = community;
        this.pagination = null;
    }

    /**
     * Used for a further page: copies the callback, context, invokeAllCallbacks and community from
     * the earlier command and adds the new pagination.
     */
    protected FindCommunityMembersCommand(GalnofenInternal galnofen,
            FindCommunityMembersCommand command, JSONObject pagination) {
        super(galnofen, FindCommunityMembersCallback.class);

        this.callback = command.getCallback();
        this.callbackContext = command.getCallbackContext();
        this.invokeAllCallbacks = command.isInvokeAllCallbacks();
        this.community = command.getCommunity();
        this.pagination = pagination;
    }

    /**
     * 用以获取社群对象。
     * 
     * @return 本查找使用的社群对象。
     */
    public Community getCommunity() {
        return this.community;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();

        // The community is required only for an unpaged request.
        if (this.pagination == null) {
            if (this.community == null) {
                throw ExceptionManager.newException(
                        IllegalCommandStateException.class,
                        "Argument 'community' cannot be null");
            }
        }
    }

    @Override
    public Void execute() {
        try {
            this.validate();

            JSONObject params = new JSONObject();
            if (this.pagination != null) {
                params.put("pagination", this.pagination);
            }
            // The community id is read even when the command is paged, so a paged command with a
            // null community throws here and the callback receives the failure.
            params.put("communityId", this.community.getCommunityId());

            this.attachCommandToCargo();

            params.put("cargo", this.getCargo());

            this.executed();
            this.getApiManager().execute("hadesFindMembersByCommunityId",
                    params);
        } catch (Exception e) {
            LOGGER.w(e);

            this.<FindCommunityMembersCallback> getInferredCallback()
                    .onFindCommunityMembers(
                            null,
                            null,
                            this.getCallbackContext(),
                            ExceptionManager.newException(
                                    GalnofenException.class, e));
        } catch (Throwable e) {
            // Errors and other non-Exception throwables are logged without invoking the callback.
            LOGGER.e(e);
        }

        return null;
    }

}

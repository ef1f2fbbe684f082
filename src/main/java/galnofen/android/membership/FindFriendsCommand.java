/*
 * Asks the server for one member's friends under the API name hadesFindFriends. The request
 * carries the member id, an optional pagination object and the cargo, and the command is attached
 * to the cargo first. The first command for a member has no pagination; each later page is a new
 * command built from the earlier one, which keeps its callback and member. An Exception anywhere
 * in execute goes to the inferred callback as a GalnofenException with a null list, while other
 * Throwables are only logged.
 */
package galnofen.android.membership;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;
import galnofen.android.impl.validation.Validation;
import galnofen.android.membership.impl.MembershipCommand;

import org.json.JSONObject;

/**
 * <i>在 <b>Hades</b> 中查找朋友。</i>
 * 
 * <p>
 * 本指令在 <b>Hades</b> 内查找指定用户的朋友。
 * </p>
 */
public class FindFriendsCommand extends
        MembershipCommand<FindFriendsCommand, FindFriendsCallback, Void> {

    private final Logger LOGGER = new Logger(FindFriendsCommand.class);
    private final Validation<GalnofenException> validation = new Validation<GalnofenException>(
            GalnofenException.class);

    private final Member member;
    private final JSONObject pagination;

    /**
     * Builds a page-follow-up command: the callback, callback context, invokeAllCallbacks and
     * member are taken from the earlier command, and the new pagination is added.
     */
    protected FindFriendsCommand(GalnofenInternal galnofen,
            FindFriendsCommand command, JSONObject pagination) {
        super(galnofen, FindFriendsCallback.class);

        this.callback = command.getCallback();
        this.callbackContext = command.getCallbackContext();
        this.invokeAllCallbacks = command.isInvokeAllCallbacks();
        this.member = command.getMember();
        this.pagination = pagination;
    }

    protected FindFriendsCommand(GalnofenInternal galnofen, Member member) {
        super(galnofen, FindFriendsCallback.class);

        this.member = member;
        this.pagination = null;
    }

    /**
     * 用以获取朋友的拥有者。
     * 
     * @return 朋友的拥有者。
     */
    public Member getMember() {
        return this.member;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();

        // Only an unpaged command must name a member; with pagination a null member passes
        // validate.
        if (this.pagination == null) {
            if (this.member == null) {
                throw ExceptionManager.newException(
                        IllegalCommandStateException.class,
                        "Argument 'member' cannot be null");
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

            // If the member is null this throws, and the failure reaches the callback as a
            // GalnofenException.
            params.put("memberId", this.member.getMemberId());

            // The command is attached to the cargo before the cargo is placed in the parameters
            // and sent.
            this.attachCommandToCargo();

            params.put("cargo", this.getCargo());

            this.executed();
            this.getApiManager().execute("hadesFindFriends", params);
        } catch (Exception e) {
            LOGGER.w(e);

            this.<FindFriendsCallback> getInferredCallback().onFindFriends(
                    null,
                    null,
                    this.getCallbackContext(),
                    ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            // Non-Exception throwables are logged and the callback is not called.
            LOGGER.e(e);
        }

        return null;
    }

}

/*
 * Finds the communities a member belongs to. When offline and the member is the current member, it
 * answers from the membership store. In every other case it calls hadesFindCommunitiesByMemberId
 * with the member id, an optional pagination object and the cargo, to which the command is
 * attached first. Either way executed() runs before the callback or the request. Exceptions reach
 * the inferred callback as a GalnofenException with a null list, and other Throwables are only
 * logged.
 */
package galnofen.android.membership;

import java.util.ArrayList;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.impl.MembershipCommand;

import org.json.JSONObject;

/**
 * <i>查询用户相关的社群。</i>
 * 
 * <p>
 * 本指令在 <b>Hades</b> 内查找指定用户相关的社群。
 * </p>
 */
public class FindMemberCommunitiesCommand
        extends
        MembershipCommand<FindMemberCommunitiesCommand, FindMemberCommunitiesCallback, Void> {

    private final Logger LOGGER = new Logger(FindMemberCommunitiesCommand.class);

    private final JSONObject pagination;
    private final Member member;

    /**
     * Constructor for another page: copies the callback, context, invokeAllCallbacks and member
     * from the earlier command.
     */
    protected FindMemberCommunitiesCommand(GalnofenInternal galnofen,
            FindMemberCommunitiesCommand command, JSONObject pagination) {
        super(galnofen, FindMemberCommunitiesCallback.class);
        this.pagination = pagination;

        this.callback = command.getCallback();
        this.callbackContext = command.getCallbackContext();
        this.invokeAllCallbacks = command.isInvokeAllCallbacks();
        this.member = command.getMember();
    }

    protected FindMemberCommunitiesCommand(GalnofenInternal galnofen,
            Member member) {
        super(galnofen, FindMemberCommunitiesCallback.class);

        this.member = member;
        this.pagination = null;
    }

    /**
     * 用以获取用户。
     * 
     * @return 本查找使用的成员对象。
     */
    public Member getMember() {
        return this.member;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();

        // A member is required unless the command is paged.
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

            // The network check comes first, so the member is dereferenced here only when offline.
            // Offline with any member other than the current one falls through to the request path
            // instead of answering locally.
            if (!this.galnofen
                    .getGalnofenServices()
                    .getNetworkStatusHandler()
                    .getNetworkStatus().isOnline()
                    && this.member.getMemberId().equals(
                            this.membershipModule.getCurrentMember()
                                    .getMemberId())) {
                // The stored list goes to the callback as returned, with no pagination applied.
                ArrayList<Community> communities = this.membershipModule
                        .getMembershipStore().getMemberCommunities(
                                this.member.getMemberId());
                FindMemberCommunitiesCallback cb = this.getInferredCallback();

                this.executed();
                cb.onFindMemberCommunities(communities, null,
                        this.callbackContext, null);
            } else {
                JSONObject params = new JSONObject();
                if (this.pagination != null) {
                    params.put("pagination", this.pagination);
                }
                // A null member, which validate allows only for a paged command, throws here, and
                // the failure reaches the callback.
                params.put("memberId", this.member.getMemberId());

                this.attachCommandToCargo();

                params.put("cargo", this.getCargo());

                this.executed();
                this.getApiManager().execute(
                        "hadesFindCommunitiesByMemberId", params);
            }
        } catch (Exception e) {
            LOGGER.w(e);

            this.<FindMemberCommunitiesCallback> getInferredCallback()
                    .onFindMemberCommunities(
                            null,
                            null,
                            this.getCallbackContext(),
                            ExceptionManager.newException(
                                    GalnofenException.class, e));
        } catch (Throwable e) {
            // Non-Exception throwables are logged only, and the callback is not called.
            LOGGER.e(e);
        }

        return null;
    }

}

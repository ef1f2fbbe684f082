/*
 * Requests the installed apps of a member from the server as hadesFindInstalledApps. The request
 * sends the member id, the pagination when present and the cargo, to which the command is attached
 * beforehand. A further page is a separate command made from the earlier one, which carries over
 * its callback settings and member. Exceptions from validation or from the request end up in the
 * inferred callback with a null app list and a GalnofenException, and other Throwables are only
 * logged.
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
 * <i>在 <b>Hades</b> 中查找已安装的应用程序。</i>
 * 
 * <p>
 * 本指令在 <b>Hades</b> 内查找指定用户拥有的已安装应用程序。
 * </p>
 */
public class FindInstalledAppsCommand
        extends
        MembershipCommand<FindInstalledAppsCommand, FindInstalledAppsCallback, Void> {

    private final Logger LOGGER = new Logger(FindInstalledAppsCommand.class);

    private final JSONObject pagination;
    private final Member member;

    /**
     * Follow-up constructor for another page: reuses the earlier command's callback, callback
     * context, invokeAllCallbacks and member, with the given pagination.
     */
    protected FindInstalledAppsCommand(GalnofenInternal galnofen,
            FindInstalledAppsCommand command, JSONObject pagination) {
        super(galnofen, FindInstalledAppsCallback.class);

        this.callback = command.getCallback();
        this.callbackContext = command.getCallbackContext();
        this.invokeAllCallbacks = command.isInvokeAllCallbacks();
        this.pagination = pagination;
        this.member = command.getMember();
    }

    protected FindInstalledAppsCommand(GalnofenInternal galnofen, Member member) {
        super(galnofen, FindInstalledAppsCallback.class);

        this.member = member;
        this.pagination = null;
    }

    /**
     * 用以获取已安装应用程序的拥有者。
     * 
     * @return 已安装应用程序的拥有者。
     */
    public Member getMember() {
        return this.member;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();

        // The member check applies only without pagination, so a paged command passes validate
        // with a null member.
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

            final JSONObject params = new JSONObject();

            if (this.pagination != null) {
                params.put("pagination", this.pagination);
            }

            // If the member is null this throws, and the failure reaches the callback as a
            // GalnofenException.
            params.put("memberId", this.member.getMemberId());

            // The command is attached to the cargo before the cargo is added to the request
            // parameters.
            this.attachCommandToCargo();

            params.put("cargo", this.getCargo());

            this.executed();
            this.getApiManager().execute("hadesFindInstalledApps", params);
        } catch (final Exception e) {
            LOGGER.w(e);

            this.<FindInstalledAppsCallback> getInferredCallback()
                    .onFindInstalledApps(
                            null,
                            null,
                            this.getCallbackContext(),
                            ExceptionManager.newException(
                                    GalnofenException.class, e));
        } catch (final Throwable e) {
            // A non-Exception throwable is logged and no callback is made.
            LOGGER.e(e);
        }

        return null;
    }

}

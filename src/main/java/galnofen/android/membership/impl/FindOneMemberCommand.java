/*
 * Looks up one member by id and hands it to a FindOneMemberCallback. Offline it reads only the
 * membership store and reports a MemberNotFoundException on a miss. Online it checks the object
 * cache and, on a miss, sends a "hadesFindMember" request whose params hold the cargo with the
 * callback attached. Exceptions end in the callback with a null member and a wrapped
 * GalnofenException; other Throwables are only logged.
 */
package galnofen.android.membership.impl;

import galnofen.android.IllegalCommandStateException;
import galnofen.android.GalnofenException;
import galnofen.android.impl.ExceptionManager;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.util.Logger;
import galnofen.android.membership.Member;
import galnofen.android.membership.MemberNotFoundException;

import org.json.JSONObject;

public class FindOneMemberCommand extends MembershipCommand<FindOneMemberCommand, FindOneMemberCallback, Void> {

    private final Logger LOGGER = new Logger(FindOneMemberCommand.class);
    private final String memberId;

    public FindOneMemberCommand(GalnofenInternal galnofen, String memberId) {
        super(galnofen, FindOneMemberCallback.class);
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    @Override
    public void validate() throws GalnofenException {
        super.validate();
        if (memberId == null) {
            throw ExceptionManager.newException(IllegalCommandStateException.class, "Argument 'memberId' cannot be null");
        }

    }

    @Override
    public Void execute() {
        try {
            validate();

            final FindOneMemberCallback cb = getInferredCallback();

            // The status handler is taken from the services on each execute rather than kept in a
            // field.
            if (!galnofen.getGalnofenServices().getNetworkStatusHandler().getNetworkStatus().isOnline()) {
                Member member = membershipModule.getMembershipStore().getMember(memberId);

                executed();
                if (member != null) {
                    cb.onFindOneMember(member, callbackContext, null);
                } else {
                    // No cache or network fallback is tried offline; the id becomes the
                    // exception's argument.
                    cb.onFindOneMember(member, callbackContext, ExceptionManager.newException(MemberNotFoundException.class, memberId));
                }
            } else {
                Member member = objectCache.getValue(Member.class, memberId);

                if (member != null) {
                    executed();
                    cb.onFindOneMember(member, callbackContext, null);
                } else {
                    JSONObject params = new JSONObject();

                    // Attaching the callback before placing the cargo in params ensures the cargo
                    // sent includes it.
                    attachInferredCallbackToCargo();
                    params.put("cargo", this.getCargo());
                    params.put("memberId", memberId);

                    executed();
                    getApiManager().execute("hadesFindMember", params);
                }
            }
        } catch (Exception e) {
            LOGGER.w(e);
            getInferredCallback().onFindOneMember(null, this.getCallbackContext(), ExceptionManager.newException(GalnofenException.class, e));
        } catch (Throwable e) {
            // Errors that are not Exceptions reach no callback.
            LOGGER.e(e);
        }
        return null;
    }

}

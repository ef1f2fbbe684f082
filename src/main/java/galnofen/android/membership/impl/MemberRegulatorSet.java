/*
 * Resolves members by id for the inherited regulator. When known to be offline it draws on the
 * membership store, and on every execute it adds the current member from onChangeCurrentMember.
 * The gathered members go straight to the collector. Any key the collector still lists as missing
 * gets its own FindOneMemberCommand, whose outcome comes back through InternalFindMemberCallback
 * to report or reportError. Each member passed to report is upserted into the store first.
 */
package galnofen.android.membership.impl;

import java.util.ArrayList;

import galnofen.android.CallbackContext;
import galnofen.android.GalnofenException;
import galnofen.android.impl.GalnofenInternal;
import galnofen.android.impl.NetworkStatus;
import galnofen.android.impl.UpdateNetworkStatusCallback;
import galnofen.android.impl.api.ApiManager;
import galnofen.android.impl.cache.ObjectCache;
import galnofen.android.impl.util.regulator.ApiObjectCacheRegulator;
import galnofen.android.impl.util.regulator.Collector;
import galnofen.android.impl.util.regulator.CollectorListener;
import galnofen.android.membership.ChangeCurrentMemberCallback;
import galnofen.android.membership.Member;

public class MemberRegulatorSet extends ApiObjectCacheRegulator<String, Member> implements UpdateNetworkStatusCallback,
        ChangeCurrentMemberCallback {

    private final MembershipStore membershipStore;
    /**
     * Null until onUpdateNetworkStatus is first called, which execute treats as online.
     */
    private NetworkStatus networkStatus;
    private Member currentMember;

    public MemberRegulatorSet(ObjectCache cache, ApiManager apiManager, MembershipStore membershipStore) {
        super(apiManager, cache, Member.class);
        this.membershipStore = membershipStore;
    }

    public final void findMemberByMemberId(String memberId, CollectorListener<String, Member> listener) throws Exception {
        // Wraps the single id because regulatesApi works on batches of keys.
        ArrayList<String> ids = new ArrayList<String>(1);
        ids.add(memberId);
        regulatesApi(ids, listener);
    }

    @Override
    public String getKey(Member obj) {
        return obj.getMemberId();
    }

    @Override
    public void onChangeCurrentMember(Member to, CallbackContext callbackContext, GalnofenException exception) {
        // The exception argument is ignored; a null to clears the current member.
        currentMember = to;
    }

    @Override
    public void execute(ArrayList<String> keysMissing, Collector<String, Member> collector) throws Exception {
        ArrayList<Member> members = new ArrayList<Member>();
        if (networkStatus != null && !networkStatus.isOnline()) {
            for (String memberId : keysMissing) {
                Member member = membershipStore.getMember(memberId);
                if (member != null) {
                    members.add(member);
                }
            }
        }
        // Example: the current member is "cur" and "x" is requested online. The list holds only
        // "cur", and if the collector then lists "x" as missing, one command is started for "x".
        if (currentMember != null) {
            members.add(currentMember);
        }
        // Store and current-member hits go to the collector before it is asked what is still
        // missing, so those ids get no command.
        collector.add(members);
        for (String id : collector.getListOfKeysMissing()) {
            new FindOneMemberCommand(GalnofenInternal.getInstance(), id).setCallback(
                    new InternalFindMemberCallback(this, id)).execute();
        }
    }

    @Override
    public void onUpdateNetworkStatus(NetworkStatus newStatus) {
        networkStatus = newStatus;
    }

    @Override
    public synchronized void report(Member obj) {
        this.membershipStore.upsertMember(obj);
        super.report(obj);
    }

    private static class InternalFindMemberCallback implements FindOneMemberCallback {

        private final MemberRegulatorSet memberRegulator;
        private final String id;

        private InternalFindMemberCallback(MemberRegulatorSet memberRegulator, String id) {
            this.memberRegulator = memberRegulator;
            this.id = id;
        }

        @Override
        public void onFindOneMember(Member member, CallbackContext callbackContext, GalnofenException exception) {
            // A null exception marks success; otherwise the error is filed under the id captured
            // at construction.
            if (exception == null) {
                memberRegulator.report(member);
            } else {
                memberRegulator.reportError(id, exception);
            }
        }

    }
}
